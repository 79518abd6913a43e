package com.vallanex.brow.utils;

import com.vallanex.kcdlan.utils.NetWorkHelper;

/**
 * 网络请求
 */
public class HttpRequestUtil {

    /**
     * The m3u8 playlist at the address, or null when it can't be had.
     */
    public static String getResponseM3U8String(String url) {
        return NetWorkHelper.getInstance().requestNetByOkhttpGet(url);
    }
}

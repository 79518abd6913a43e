package com.vallanex.brow.utils;

import android.content.Context;

import com.vallanex.projection.act.SearchTvAct;

/**
 * 投屏
 */
public class ClingUtils {

    /**
     * Casts an m3u8 address through the app's casting screen.
     */
    public static void startM3U8DLAN(Context context, String url) {
        SearchTvAct.startBrow(context, url);
    }
}

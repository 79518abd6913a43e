package com.vallanex.brow.utils;

import android.net.Uri;

/**
 * 浏览器工具
 */
public class BrowUtils {

    /**
     * Whether the browser should not open an address: anything but a web, file or about page, such
     * as another app's "xxx://" link.
     */
    public static boolean isInterceptUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return scheme == null || !(scheme.equals("http") || scheme.equals("https") || scheme.equals("file")
                || scheme.equals("about") || scheme.equals("javascript"));
    }
}

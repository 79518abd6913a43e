/*
 * Compares Build.MANUFACTURER, ignoring case, against xiaomi or vivo.
 */
package com.vallanex.tools;

import android.os.Build;

/**
 * 手机系统判断
 */
public class OSUtils {

    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}

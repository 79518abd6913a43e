/*
 * Sends a named, labelled event with a count of 1 to Baidu's StatService.
 */
package com.vallanex.kcdlan.utils;

import android.content.Context;

import com.baidu.mobstat.StatService;

/**
 * 百度统计
 */
public class BaiduMTJUtils {

    public static void add(Context context, String eventId, String label) {
        StatService.onEvent(context, eventId, label, 1);
    }
}

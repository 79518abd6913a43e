package com.vallanex.brow.utils;

import com.vallanex.projection.util.CommUtils;

/**
 * 时间格式
 */
public class TimeUtil {

    /**
     * 秒数显示为时长，如 59 为 "00:59"
     */
    public static String formatTime(int seconds) {
        return CommUtils.convertTime(seconds);
    }
}

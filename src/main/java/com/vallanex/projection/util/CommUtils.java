/*
 * Static helpers that open a one-video Matisse gallery picker and format a seconds count as a
 * clock-style string.
 */
package com.vallanex.projection.util;

import android.content.pm.ActivityInfo;

import com.vallanex.projection.R;
import com.vallanex.projection.view.MyGlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class CommUtils {


    /**
     * Offers only video MIME types, allows one pick and no camera capture, and delivers the result
     * to the caller's onActivityResult under requestCode.
     */
    public static void callGallery(Matisse matisse, int requestCode) {
        matisse.choose(MimeType.of(MimeType.MPEG,
                        MimeType.MP4,
                        MimeType.QUICKTIME,
                        MimeType.THREEGPP,
                        MimeType.THREEGPP2,
                        MimeType.MKV,
                        MimeType.AVI,
                        MimeType.WEBM,
                        MimeType.TS))
                        .countable(true)
                        .maxSelectable(1)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .theme(R.style.Matisse_Dracula)
                        .imageEngine(new MyGlideEngine())
                        .capture(false)
                        .showSingleMediaType(true)
                        .captureStrategy(new CaptureStrategy(true, "com.vallanex.kcdlan.fileprovider"))
                        .forResult(requestCode);
    }

    /**
     * Splits seconds into days, hours mod 24, minutes and seconds. For example, 3725 gives
     * "1:02:05", 65 gives "01:05", 90000 (one day, one hour, zero minutes) gives "1天1小时", and
     * 86400 gives "1天0:00:00".
     */
    public static String convertTime(long sec){
        long day = sec/86400;
        long hour = (sec/3600) % 24;
        long min = (sec/60) % 60;
        long second = sec % 60;
        //判断天的0
        String dayTime = "";
        if(day > 0){
            if (hour > 0) {
                if(min > 0){
                    dayTime = day+"天"+hour+":"+pad(min)+":"+pad(second);
                }else{
                    dayTime = day+"天"+hour+"小时";
                }
            } else {
                dayTime = day+"天"+hour+":"+pad(min)+":"+pad(second);
            }
            return dayTime;
        }else{
            String hourTime = "";
            if (hour > 0) {
                hourTime = hour+":"+pad(min)+":"+pad(second);
            } else {
                hourTime = pad(min)+":"+pad(second);
            }
            return hourTime;

        }
    }
    /**
     * Values 0 through 9 get a leading zero, so 5 becomes "05".
     */
    public static String pad(long t){
        if(t >= 10) return String.valueOf(t);
        return "0" + String.valueOf(t);
    }
}

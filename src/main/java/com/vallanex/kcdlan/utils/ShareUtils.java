/*
 * Opens the system chooser to send a piece of plain text to another app; no file is attached,
 * whatever the method's name says.
 */
package com.vallanex.kcdlan.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * 分享
 */
public class ShareUtils {

    /**
     * 系统分享：分享一段文字
     */
    public static void shareFile(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}

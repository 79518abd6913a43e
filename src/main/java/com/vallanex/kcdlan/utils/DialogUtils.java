/*
 * Builds dialogs for activities: a two-button AlertDialog whose left button can be coloured, and a
 * LoadDialog showing the given text.
 */
package com.vallanex.kcdlan.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

import com.vallanex.kcdlan.dialog.LoadDialog;

/**
 * 对话框
 */
public class DialogUtils {

    /**
     * A message with two buttons; the left one in leftColor. Each button closes the dialog and runs
     * its action.
     */
    public static AlertDialog getCommonDialog(Activity activity, String leftColor, boolean cancelable,
                                              boolean cancelOnTouchOutside, String message, String leftText,
                                              String rightText, Runnable leftAction, Runnable rightAction) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setNegativeButton(leftText, (d, which) -> leftAction.run())
                .setPositiveButton(rightText, (d, which) -> rightAction.run())
                .create();
        // This is set on the dialog itself, because the builder's setCancelable covers only the
        // back button.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // Buttons exist only once the dialog is shown, so the colour is applied in the show
        // listener. leftColor must be a string Color.parseColor accepts, such as #FF0000, or
        // showing throws.
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(Color.parseColor(leftColor)));
        return dialog;
    }

    public static LoadDialog getLoadDialog(Activity activity, String text) {
        return new LoadDialog(activity, text);
    }
}

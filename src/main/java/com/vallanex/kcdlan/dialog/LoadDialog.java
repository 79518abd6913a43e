/*
 * Builds its content in code: a LinearLayout, horizontal by default, holding a spinning
 * ProgressBar followed by the given text, both centred vertically.
 */
package com.vallanex.kcdlan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载框
 */
public class LoadDialog extends Dialog {

    public LoadDialog(Context context, String text) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        // setPadding takes raw pixels. The text's 32-pixel left padding separates it from the
        // spinner.
        content.setPadding(48, 48, 48, 48);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setPadding(32, 0, 0, 0);
        content.addView(new ProgressBar(context));
        content.addView(textView);
        setContentView(content);
    }
}

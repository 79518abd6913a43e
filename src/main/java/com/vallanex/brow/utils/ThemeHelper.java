package com.vallanex.brow.utils;

import android.content.Context;

/**
 * 主题
 */
public class ThemeHelper {

    /**
     * The theme number (1 to 8) the app keeps under "theme" in its preferences; 3 (blue) when none is kept.
     */
    public static int getTheme(Context context) {
        return context.getSharedPreferences("initData", Context.MODE_PRIVATE).getInt("theme", 3);
    }
}

/*
 * A lazily created single instance writes exceptions, strings and ints to Logcat at error level
 * under "KT_RUN", each preceded by a separator line.
 */
package com.vallanex.tools;

import android.util.Log;

/**
 * 显示详细的异常
 */

public class LogcatHelper {

    //调试 TAG
    public static final String BT_RUN_TAG = "KT_RUN";

    //单例化
    private static LogcatHelper INSTANCE = null;
    public static LogcatHelper getInstance() {
        if (INSTANCE == null)
            INSTANCE = new LogcatHelper();
        return INSTANCE;
    }

    public void log(Exception e) {
        if (e == null)
            return;
        Log.e(BT_RUN_TAG, "---");
        Log.e(BT_RUN_TAG, "err:",e );
    }

    public void log(String e) {
        if (e == null)
            return;
        Log.e(BT_RUN_TAG, "-------------------  ");
        Log.e(BT_RUN_TAG, e );
    }

    public void log(int e) {
        Log.e(BT_RUN_TAG, "-------------------  ");
        Log.e(BT_RUN_TAG, "" + e);
    }

    /**
     * Logs both strings on separate lines, and logs nothing if either is null.
     */
    public void log(String str, String e) {
        if (e == null || str == null)
            return;
        Log.e(BT_RUN_TAG, "-------------------  ");
        Log.e(BT_RUN_TAG, str );
        Log.e(BT_RUN_TAG, e );
    }
}

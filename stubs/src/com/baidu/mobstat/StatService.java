/*
 * Plain stand-in for Baidu's analytics service (com.baidu.mobstat, not served here): events are only
 * written to the log.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class StatService {

    public static void onEvent(Context context, String eventId, String label, int acc) {
        Log.d("StatService", eventId + " " + label + " " + acc);
    }

    public static void onEvent(Context context, String eventId, String label, int acc, Map<String, String> attributes) {
        Log.d("StatService", eventId + " " + label + " " + acc + " " + attributes);
    }
}

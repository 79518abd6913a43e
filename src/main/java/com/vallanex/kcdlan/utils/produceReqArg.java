/*
 * Builds signed request parameters: tm is the current Unix time in seconds, and key is the MD5 of
 * the input, a salt and tm, so the two go together.
 */
package com.vallanex.kcdlan.utils;

import com.vallanex.kcdlan.ConstantsBean;

import java.util.HashMap;
import java.util.Map;

public class produceReqArg {

    public static Map<String, String> generate(String in) {
        Map<String, String> map = new HashMap<>();
        int tm = (int) (System.currentTimeMillis() / 1000);
        String str = in + ConstantsBean.MD5_CODE + tm;
        map.put("tm", tm + "");
        map.put("key", MD5Utils.MD5(str));
        return map;
    }

    public static Map<String, String> generateFeedback(String src) {
        Map<String, String> map = new HashMap<>();
        int tm = (int) (System.currentTimeMillis() / 1000);
        // Uses the literal feedback as the salt in place of ConstantsBean.MD5_CODE.
        String str = src + "feedback" + tm;
        map.put("tm", tm + "");
        map.put("key", MD5Utils.MD5(str));
        return map;
    }
}

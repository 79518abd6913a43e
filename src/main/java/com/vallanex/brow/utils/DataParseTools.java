package com.vallanex.brow.utils;

import com.google.gson.Gson;

/**
 * JSON 解析
 */
public class DataParseTools {

    public static final Gson gson = new Gson();
}

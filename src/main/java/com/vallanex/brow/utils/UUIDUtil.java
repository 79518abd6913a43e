package com.vallanex.brow.utils;

import java.util.UUID;

/**
 * 唯一名称
 */
public class UUIDUtil {

    public static String genUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

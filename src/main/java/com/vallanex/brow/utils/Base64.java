package com.vallanex.brow.utils;

/**
 * Base64 解码
 */
public class Base64 {

    /**
     * The bytes of a Base64 text, or null when it is not Base64.
     */
    public static byte[] decode(String text) {
        try {
            return java.util.Base64.getDecoder().decode(text.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

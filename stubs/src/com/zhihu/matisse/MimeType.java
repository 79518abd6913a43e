/*
 * Stand-in for Matisse's MimeType (not served here): the video types the app offers, by file suffix.
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    MPEG("mpeg", "mpg"),
    MP4("mp4", "m4v"),
    QUICKTIME("mov"),
    THREEGPP("3gp", "3gpp"),
    THREEGPP2("3g2", "3gpp2"),
    MKV("mkv"),
    AVI("avi"),
    WEBM("webm"),
    TS("ts");

    final String[] suffixes;

    MimeType(String... suffixes) {
        this.suffixes = suffixes;
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }
}

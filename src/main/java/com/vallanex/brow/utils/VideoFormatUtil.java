package com.vallanex.brow.utils;

import android.net.Uri;

import com.vallanex.brow.bean.VideoFormat;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 视频格式判断
 */
public class VideoFormatUtil {

    private static final List<VideoFormat> FORMATS = Arrays.asList(
            new VideoFormat("m3u8", "application/vnd.apple.mpegurl", "application/x-mpegurl", "audio/mpegurl", "audio/x-mpegurl"),
            new VideoFormat("mp4", "video/mp4"),
            new VideoFormat("flv", "video/x-flv"),
            new VideoFormat("webm", "video/webm"),
            new VideoFormat("mkv", "video/x-matroska"),
            new VideoFormat("mov", "video/quicktime"),
            new VideoFormat("avi", "video/x-msvideo"));

    /**
     * Suffixes of what a page loads that is never a video or a picture.
     */
    private static final String NOT_MEDIA = " js css ico woff woff2 ttf otf html htm json xml txt php ";

    /**
     * Whether an address a page loads is worth a look: a web address other than a script, style,
     * font or page.
     */
    public static boolean isCheckUrl(String url) {
        return url != null && url.startsWith("http") && !NOT_MEDIA.contains(" " + suffix(url) + " ");
    }

    /**
     * The video format by the content type, or by the address's suffix when the type names none;
     * null when it is not a video. A stream's segments (.ts) are not videos of their own.
     */
    public static VideoFormat detectVideoFormat(String url, String mime) {
        String type = mime == null ? "" : mime.split(";")[0].trim().toLowerCase(Locale.ROOT);
        String suffix = suffix(url);
        for (VideoFormat format : FORMATS) {
            if (format.getMimeList().contains(type)) {
                return format;
            }
        }
        if (type.startsWith("image/") || type.startsWith("text/") || type.equals("video/mp2t")) {
            return null;
        }
        for (VideoFormat format : FORMATS) {
            if (format.getName().equals(suffix)) {
                return format;
            }
        }
        return null;
    }

    private static String suffix(String url) {
        String path = Uri.parse(url).getPath();
        if (path == null || path.lastIndexOf('.') < path.lastIndexOf('/')) {
            return "";
        }
        return path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }
}

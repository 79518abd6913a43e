package com.vallanex.brow.bean;

/**
 * 嗅探到的视频
 */
public class VideoInfo {

    private final String url;

    private final String fileName;

    private final VideoFormat videoFormat;

    private final long size;

    /**
     * 时长（秒），m3u8 才有
     */
    private final double duration;

    private final String sourcePageUrl;

    private final String sourcePageTitle;

    public VideoInfo(String url, String fileName, VideoFormat videoFormat, long size, double duration,
                     String sourcePageUrl, String sourcePageTitle) {
        this.url = url;
        this.fileName = fileName;
        this.videoFormat = videoFormat;
        this.size = size;
        this.duration = duration;
        this.sourcePageUrl = sourcePageUrl;
        this.sourcePageTitle = sourcePageTitle;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public VideoFormat getVideoFormat() {
        return videoFormat;
    }

    public long getSize() {
        return size;
    }

    public double getDuration() {
        return duration;
    }

    public String getSourcePageTitle() {
        return sourcePageTitle;
    }
}

package com.vallanex.brow.bean;

import java.util.Arrays;
import java.util.List;

/**
 * 视频格式：名称与其 MIME 类型
 */
public class VideoFormat {

    private final String name;

    private final List<String> mimeList;

    public VideoFormat(String name, String... mimeList) {
        this.name = name;
        this.mimeList = Arrays.asList(mimeList);
    }

    public String getName() {
        return name;
    }

    public List<String> getMimeList() {
        return mimeList;
    }
}

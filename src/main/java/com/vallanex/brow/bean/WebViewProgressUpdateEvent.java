package com.vallanex.brow.bean;

/**
 * 网页加载进度的事件
 */
public class WebViewProgressUpdateEvent {

    private final int progress;

    public WebViewProgressUpdateEvent(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}

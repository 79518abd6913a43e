/*
 * A plain holder for a duration and a position, both longs. Nothing checks that the position stays
 * within the duration.
 */
package com.vallanex.projection.view;

/**
 * 播放进度：总时长与当前位置（秒）
 */
public class HandlerParm {

    private long duration;

    private long position;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}

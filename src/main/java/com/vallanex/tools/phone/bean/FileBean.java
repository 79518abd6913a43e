/*
 * Holds a file's modification time as a long, which is 0 until set.
 */
package com.vallanex.tools.phone.bean;

/**
 * 文件信息
 */
public class FileBean {

    /**
     * 修改时间
     */
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

package com.vallanex.brow.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 投屏记录
 */
public class ScreenRecord extends LitePalSupport {

    private int type;

    private String title;

    private long size;

    private String url;

    private long createtime;

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }
}

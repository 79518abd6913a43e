package com.vallanex.brow.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 书签
 */
public class CollectionWeb extends LitePalSupport {

    private String webName;

    private String webUrl;

    /**
     * 1 为有效书签
     */
    private int state;

    private long createTime;

    public String getWebName() {
        return webName;
    }

    public void setWebName(String webName) {
        this.webName = webName;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}

package com.vallanex.kcdlan.bean;

/**
 * 首页网站
 */
public class WebSites {

    private String name;

    private String webUrl;

    public String getName() {
        return name;
    }

    public String getWebUrl() {
        return webUrl;
    }
}

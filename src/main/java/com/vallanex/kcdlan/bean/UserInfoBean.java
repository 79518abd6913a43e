package com.vallanex.kcdlan.bean;

/**
 * 登录用户，服务器微信登录接口的返回
 */
public class UserInfoBean {

    private int id;

    private String name;

    private String handImg;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHandImg() {
        return handImg;
    }
}

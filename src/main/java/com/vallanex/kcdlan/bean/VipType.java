package com.vallanex.kcdlan.bean;

/**
 * 会员类型
 */
public class VipType {

    private int id;

    private String name;

    /**
     * 价格
     */
    private String money;

    /**
     * 权益说明
     */
    private String info;

    /**
     * 原价
     */
    private String remark1;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getInfo() {
        return info;
    }

    public String getRemark1() {
        return remark1;
    }
}

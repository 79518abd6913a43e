package com.vallanex.kcdlan.bean;

/**
 * 微信授权的返回
 */
public class WeiXin {

    private final int errCode;

    private final String code;

    private final String state;

    public WeiXin(int errCode, String code, String state) {
        this.errCode = errCode;
        this.code = code;
        this.state = state;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getCode() {
        return code;
    }
}

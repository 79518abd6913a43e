package com.vallanex.kcdlan.bean;

/**
 * 微信授权的返回
 */
public class WeiXin {

    private final int errCode;

    private final String code;

    /**
     * state is what the auth request sent; nothing here reads it back.
     */
    public WeiXin(int errCode, String code, String state) {
        this.errCode = errCode;
        this.code = code;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getCode() {
        return code;
    }
}

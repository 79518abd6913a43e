package com.vallanex.kcdlan;

/**
 * 常量
 */
public class ConstantsBean {

    /**
     * 对话框样式
     */
    public static int mCurrentDialogStyle = R.style.QMUI_Dialog;

    /**
     * 请求签名的密钥
     */
    public static final String MD5_CODE = "kcdlan";
}

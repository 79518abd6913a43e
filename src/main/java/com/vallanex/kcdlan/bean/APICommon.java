/*
 * Holds the server request addresses as string constants; each endpoint from FEED_BACK to
 * GET_WEBSITES is ROOT plus a relative path, so changing host or port in ROOT moves all of them
 * together.
 */
package com.vallanex.kcdlan.bean;

public class APICommon {

    /**
     * ROOT reads the same as SERVER_PATH followed by WEB_APP_PATH, but the three are separate
     * literals, so a host change must be made in both ROOT and SERVER_PATH.
     */
    public static final String ROOT = "http://203.0.113.10:8080/fastpass/";

    /**
     * 反馈接口
     */
    public static final String FEED_BACK = ROOT + "feedback/commit";

    /**
     * 获取配置
     */
    public static final String GET_CONFIG = ROOT + "config/query";

    /**
     * 获取微信登陆
     */
    public static final String WECHATLOGIN = ROOT + "user/wechatlogin";

    /**
     * 获取会员信息
     */
    public static final String GET_VIP_INFO = ROOT + "vip/getvipinfo";

    /**
     * 支付宝支付
     */
    public static final String GET_ALI_PAY = ROOT + "alipay/placeOreder";

    /**
     * 微信支付
     */
    public static final String WECHAT_PAY = ROOT + "wechat/apppay";

    /**
     * 获取会员分类
     */
    public static final String GET_VIP_TYPE = ROOT + "viptype/query";

    /**
     * 获取网站列表
     */
    public static final String GET_WEBSITES = ROOT + "websites/query";

    //相对路径
    public static final String WEB_APP_PATH = "fastpass/";

    //服务器前缀
    public static final String SERVER_PATH = "http://203.0.113.10:8080/";



}

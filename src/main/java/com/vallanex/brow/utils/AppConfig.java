package com.vallanex.brow.utils;

/**
 * 配置
 */
public class AppConfig {

    /**
     * 本地文件服务的端口
     */
    public int webServerPort = 28080;
}

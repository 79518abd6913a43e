package com.vallanex.kcdlan.mvvm.adapter;

/**
 * 消息类型
 */
public enum MsgType {
    /**
     * 文本消息
     */
    TEXT,
    /**
     * 音频消息
     */
    AUDIO,
    /**
     * 视频消息
     */
    VIDEO,
    /**
     * 图片消息
     */
    IMAGE,
    /**
     * 文件消息
     */
    FILE,
    /**
     * 位置消息
     */
    LOCATION;
}

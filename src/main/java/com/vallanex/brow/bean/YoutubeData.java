package com.vallanex.brow.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 当前网页的 YouTube 数据
 */
public class YoutubeData extends LitePalSupport {
}

package com.vallanex.brow.db;

import com.vallanex.brow.bean.YoutubeData;

import org.litepal.LitePal;

/**
 * 当前网页 YouTube 数据的数据库
 */
public class DBYoutubeHelper {

    private static final DBYoutubeHelper INSTANCE = new DBYoutubeHelper();

    public static DBYoutubeHelper getInstance() {
        return INSTANCE;
    }

    public void delete() {
        LitePal.deleteAll(YoutubeData.class);
    }
}

package com.vallanex.brow.db;

import com.vallanex.brow.bean.KeyDataInfo;

import java.util.List;

import org.litepal.LitePal;

/**
 * m3u8 解密 key 的数据库
 */
public class DBKeyHelper {

    private static final DBKeyHelper INSTANCE = new DBKeyHelper();

    public static DBKeyHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The key stored for exactly this address; an empty KeyDataInfo when there is none.
     */
    public KeyDataInfo getData(String url) {
        return first(LitePal.where("url = ?", url).find(KeyDataInfo.class));
    }

    /**
     * A key stored for an address that contains this one; an empty KeyDataInfo when there is none.
     */
    public KeyDataInfo getDataByLike(String url) {
        return first(LitePal.where("url like ?", "%" + url + "%").find(KeyDataInfo.class));
    }

    public void insert(String url, String keyPath, String keyData) {
        new KeyDataInfo(url, keyPath, keyData).save();
    }

    private static KeyDataInfo first(List<KeyDataInfo> list) {
        return list.isEmpty() ? new KeyDataInfo() : list.get(0);
    }
}

package com.vallanex.brow.bean;

import org.litepal.crud.LitePalSupport;

/**
 * m3u8 的解密 key：key 的地址、保存的文件和字节（JSON）
 */
public class KeyDataInfo extends LitePalSupport {

    private String url;

    private String keyPath;

    private String keyData;

    public KeyDataInfo() {
    }

    public KeyDataInfo(String url, String keyPath, String keyData) {
        this.url = url;
        this.keyPath = keyPath;
        this.keyData = keyData;
    }

    public String getKeyPath() {
        return keyPath;
    }

    public String getKeyData() {
        return keyData;
    }
}

package com.vallanex.kcdlan;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.vallanex.brow.DownloadInit;
import com.vallanex.projection.ProjectHelper;

import org.litepal.LitePal;

/**
 * 应用入口：启动数据库、本地文件服务和投屏服务
 */
public class MainApp extends Application {

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        Utils.init(this);
        LitePal.initialize(this);
        new DownloadInit().init(this);
        ProjectHelper.getInstance().init(this);
    }
}

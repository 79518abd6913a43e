/*
 * Holds one shared record of whether the Lelink casting SDK is bound. init starts a bind that
 * completes later, and its callback stores the outcome in bBind; unBind clears the flag. isConnect
 * and getRecentlyTV ask the SDK for its list of connected devices on each call, so their answers
 * do not depend on bBind.
 */
package com.vallanex.projection;

import android.content.Context;

import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.vallanex.tools.LogcatHelper;

import java.util.List;

public class ProjectHelper {
    private static ProjectHelper helper = new ProjectHelper();

    public final String APP_ID = "LELINK_APP_ID_PLACEHOLDER";
    public final String APP_SECRET = "LELINK_APP_SECRET_PLACEHOLDER";
    /**
     * Written by the bind callback and by unBind, and read through isbBind. It stays false until
     * the callback arrives.
     */
    private boolean bBind;

    private ProjectHelper() {
        bBind = false;
    }

    public synchronized static ProjectHelper getInstance() {
        return helper;
    }

    public void init(Context context) {
        //1.绑定投屏服务
        LelinkSourceSDK.getInstance().bindSdk(context, APP_ID, APP_SECRET, new IBindSdkListener() {
            @Override
            public void onBindCallback(boolean bindStatus) {
                // Stores the status as passed in, which may be false. The log line below is
                // written whatever the status is.
                bBind = bindStatus;
                LogcatHelper.getInstance().log("投屏注册成功");
            }
        });
    }

    public boolean isbBind() {
        return bBind;
    }

    public void unBind() {
        //退出投屏通道
        LelinkSourceSDK.getInstance().unBindSdk();
        bBind = false;
    }

    public boolean isConnect() {
        try {
            if (LelinkSourceSDK.getInstance().getConnectInfos().size() == 0) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    public LelinkServiceInfo getRecentlyTV() {
        if (!isConnect()) {
            return null;
        }
        List<LelinkServiceInfo> lelinkServiceInfos = LelinkSourceSDK.getInstance().getConnectInfos();
        // Returns the last entry in the list, e.g. index 2 when three devices are connected.
        return lelinkServiceInfos.get(lelinkServiceInfos.size() - 1);
    }

}

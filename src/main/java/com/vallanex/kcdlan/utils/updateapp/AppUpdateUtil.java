/*
 * Checks the server for a newer app version and offers a dialog whose download button opens the
 * link with ACTION_VIEW. Failure and up-to-date messages appear only when the isUserClick
 * preference is true.
 */
package com.vallanex.kcdlan.utils.updateapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.vallanex.kcdlan.ConstantsBean;
import com.vallanex.kcdlan.utils.NetWorkHelper;

/**
 * 检查更新
 */
public class AppUpdateUtil {

    /**
     * Fetches the latest version's information (versionCode, versionName, content, downloadUrl) from
     * the server. A newer versionCode than the installed one offers the download; otherwise a check
     * the user asked for says the app is up to date.
     */
    public static void updateApp(String url, Activity activity) {
        NetWorkHelper.getInstance().requestByNetwork(activity, NetWorkHelper.getInstance().getXParams(url), result -> {
            // The flag is read inside the callback, so it reflects its value when the answer
            // arrives, not when the check began.
            boolean userClick = SPUtils.getInstance().getBoolean("isUserClick", false);
            // requestByNetwork never passes null. A failed call arrives as an empty Result with a
            // non-200 code and stays silent unless the user asked.
            if (result.getCode() != 200) {
                if (userClick) {
                    ToastUtils.showShort("检查更新失败");
                }
                return;
            }
            JsonObject info = JsonParser.parseString(result.getData()).getAsJsonObject();
            // The server's versionCode must exceed the installed one: 12 against 11 offers the
            // download, while an equal code counts as current.
            if (info.get("versionCode").getAsInt() > AppUtils.getAppVersionCode()) {
                // A missing versionCode, downloadUrl, versionName or content throws here, before
                // any dialog appears.
                String downloadUrl = info.get("downloadUrl").getAsString();
                new QMUIDialog.MessageDialogBuilder(activity)
                        .setTitle("发现新版本 " + info.get("versionName").getAsString())
                        .setMessage(info.get("content").getAsString())
                        .addAction("以后再说", (dialog, index) -> dialog.dismiss())
                        .addAction("下载", (dialog, index) -> {
                            dialog.dismiss();
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                        })
                        .create(ConstantsBean.mCurrentDialogStyle).show();
            } else if (userClick) {
                ToastUtils.showShort("已经是最新版本");
            }
        });
    }
}

/*
 * Startup helpers. A privacy consent gate remembers the answer in the imported SPUtils under
 * pri_agree. A fetch copies the server's enable_site setting into the same preferences. getChannel
 * passes through to the app's own SPUtils class, not the imported one.
 */
package com.vallanex.kcdlan.utils;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.vallanex.kcdlan.ConstantsBean;
import com.vallanex.kcdlan.R;
import com.vallanex.kcdlan.bean.APICommon;

/**
 * 通用工具
 */
public class CommonUtils {

    /**
     * 首次启动时显示隐私政策对话框：同意后执行 runnable，不同意则退出；同意过的不再显示
     */
    public static void showPriDialog(Activity activity, Runnable runnable) {
        // Once the user has agreed, later calls run the action at once and build no dialog.
        if (SPUtils.getInstance().getBoolean("pri_agree", false)) {
            runnable.run();
            return;
        }
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setTitle("隐私政策")
                .setMessage("欢迎使用" + activity.getString(R.string.app_name) + "！我们依据《隐私政策》收集和使用"
                        + "必要的信息，您可以在\"我的-隐私政策\"中查看全文。同意后即可开始使用。")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        // Back presses and outside taps are disabled, so the user must pick a button. Refusing
        // finishes the activity and never runs the action.
        builder.addAction("不同意", (dialog, index) -> {
            dialog.dismiss();
            activity.finish();
        }).addAction(0, "同意", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
            // The flag is saved before the action runs, so consent stays recorded even if the
            // action throws.
            SPUtils.getInstance().put("pri_agree", true);
            dialog.dismiss();
            runnable.run();
        }).create(ConstantsBean.mCurrentDialogStyle).show();
    }

    /**
     * 获取服务器配置，保存 enable_site（首页据此隐藏网站列表）
     */
    public static void requestEnableSite() {
        NetWorkHelper.getInstance().requestByXutilString(NetWorkHelper.getInstance().getXParams(APICommon.GET_CONFIG), result -> {
            // A failed call arrives as null. Null or any non-200 answer leaves the stored value as
            // it was.
            if (result == null || result.getCode() != 200) {
                return;
            }
            JsonObject config = JsonParser.parseString(result.getData()).getAsJsonObject();
            JsonElement enableSite = config.get("enable_site");
            // A missing enable_site key is stored as an empty string rather than skipped.
            SPUtils.getInstance().put("enable_site", enableSite == null ? "" : enableSite.getAsString());
        });
    }

    public static String getChannel() {
        return com.vallanex.kcdlan.utils.SPUtils.getChannel();
    }
}

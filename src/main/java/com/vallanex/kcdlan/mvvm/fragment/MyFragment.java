/*
 * Shows the profile page: login name, avatar, VIP badge, and entries that open the payment,
 * feedback, policy, about and share screens. All displayed state comes from SharedPreferences keys
 * read by reloadUser. "isLogin" holds the user as JSON and counts as logged in when not blank.
 * "vip_info" holds VIP data and counts as VIP when not empty. reloadUser runs on resume, after
 * logout clears those keys, and after a "query_vip" event refreshes the VIP key through PayHelper,
 * and it writes to the view fields that initData copies from the binding.
 */
package com.vallanex.kcdlan.mvvm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.vallanex.kcdlan.R;
import com.vallanex.kcdlan.bean.UserInfoBean;
import com.vallanex.kcdlan.databinding.FragmentMyBinding;
import com.vallanex.kcdlan.mvvm.activity.ContentActivity;
import com.vallanex.kcdlan.mvvm.activity.HelpFeedBackAct;
import com.vallanex.kcdlan.mvvm.activity.LoginActivity;
import com.vallanex.kcdlan.mvvm.activity.PayActivity;
import com.vallanex.kcdlan.mvvm.activity.PriAct;
import com.vallanex.kcdlan.mvvm.activity.StatementAct;
import com.vallanex.kcdlan.mvvm.base.BaseFragment;
import com.vallanex.kcdlan.mvvm.base.anno.UserEvent;
import com.vallanex.kcdlan.utils.PayHelper;
import com.vallanex.kcdlan.utils.ShareUtils;
import com.vallanex.tools.MessageEvent;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@UserEvent
public class MyFragment extends BaseFragment<FragmentMyBinding> {

    /**
     * These view references are copied from the binding in initData and stay null until it has
     * run.
     */
    TextView nickname;
    ImageView iv_head_image;
    TextView closeTv;
    QMUIRoundButton tv_exit_login;
    ImageView ivVip;
    QMUIFrameLayout layoutVip;

    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        mBinding.setFragment(this);
        iv_head_image = mBinding.ivHeadImage;
        nickname = mBinding.nickname;
        closeTv = mBinding.fgMyCloseTv;
        ivVip = mBinding.ivVip;
        layoutVip = mBinding.layoutVip;
        tv_exit_login = mBinding.tvExitLogin;

        // The account-cancellation entry only shows an informational dialog whose single action
        // closes it; no stored data is changed.
        closeTv.setOnClickListener(v -> {
            new QMUIDialog.MessageDialogBuilder(getActivity()).setTitle("提示").setMessage("账号注销请您联系人工QQ:123456789 协助您进行账号的数据留存和注销服务。")
                    .addAction(0, "确认", 0, (dialog, index) -> {
                        dialog.dismiss();
                    }).create(mCurrentDialogStyle).show();
        });//注销

        tv_exit_login.setOnClickListener(v -> {
            new QMUIDialog.MessageDialogBuilder(getActivity()).setTitle("提示").setMessage("是否退出登录")
                    .addAction("否", (dialog, index) -> {
                        dialog.dismiss();
                    }).addAction(0, "是", 0, (dialog, index) -> {
                // Logging out blanks the login JSON, resets user_id to 0 and clears the VIP data,
                // then reloadUser switches the page to its logged-out state before the dialog
                // closes.
                SPUtils.getInstance().put("isLogin", "");
                SPUtils.getInstance().put("user_id" ,0);
                SPUtils.getInstance().put("vip_info" ,"");
                reloadUser();
                dialog.dismiss();
            }).create(mCurrentDialogStyle).show();
        });
    }

    /**
     * Static and non-final, so one value is shared by both dialogs in every instance of this
     * fragment.
     */
    public static int mCurrentDialogStyle = R.style.QMUI_Dialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Only the "query_vip" message is handled; other messages are ignored. The VIP check
        // result overwrites "vip_info" with the response data or an empty string, so the following
        // reloadUser shows either the badge or the purchase layout.
        if (ObjectUtils.equals(messageEvent.getMessage() , "query_vip")){
            PayHelper.getInstance().isVIP(getActivity() ,(isVip,response) -> {
                if (isVip){
                    SPUtils.getInstance().put("vip_info", response.getData());
                }else {
                    SPUtils.getInstance().put("vip_info" , "");
                }
                reloadUser();
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadUser();
    }

    /**
     * Example: "isLogin" holding JSON whose name is "张三" shows that name, the avatar loaded from
     * handImg, and both account buttons; a missing or empty value hides both buttons and shows
     * "登录" with the launcher icon.
     */
    private void reloadUser() {
        String isLogin = SPUtils.getInstance().getString("isLogin", null);
        //处理个人信息数据
        boolean contain = StringUtils.isNotBlank(isLogin);
        Integer image = R.drawable.ic_launcher;
        if (contain) {
            // A non-blank value is read as UserInfoBean JSON; text that is not valid JSON makes
            // Gson throw here.
            UserInfoBean userInfoBean = new Gson().fromJson(isLogin, UserInfoBean.class);
            nickname.setText(userInfoBean.getName());
            // The account named "测试账号" gets the launcher icon instead of a remote avatar.
            if (!ObjectUtils.equals("测试账号" , userInfoBean.getName())) {
                Glide.with(getActivity()).load(userInfoBean.getHandImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_head_image);
            }else{
                Glide.with(getActivity()).load(image).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_head_image);
            }
            tv_exit_login.setVisibility(View.VISIBLE);
            closeTv.setVisibility(View.VISIBLE);
        } else {
            tv_exit_login.setVisibility(View.GONE);
            closeTv.setVisibility(View.GONE);
            nickname.setText("登录");
            Glide.with(getActivity()).load(image).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_head_image);
        }

        // VIP state is checked apart from login, so any stored "vip_info" shows the badge and
        // hides the purchase layout even while logged out.
        if (ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("vip_info" , null))){
            ivVip.setVisibility(View.VISIBLE);
            layoutVip.setVisibility(View.GONE);
        }else{
            ivVip.setVisibility(View.GONE);
            layoutVip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_my;
    }

    /**
     * Dispatches on the clicked view's id; ids not listed here do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutVip://支付
                String isLogin = SPUtils.getInstance().getString("isLogin", null);
                // Payment opens only when the login value is non-empty, otherwise the login screen
                // opens. This check uses isNotEmpty while reloadUser uses isNotBlank, so a
                // whitespace-only value counts as logged in here but as logged out there.
                if (ObjectUtils.isNotEmpty(isLogin)) {
                    Intent intent = new Intent(getContext(), PayActivity.class);
                    intent.putExtra("PAY_ID" , "genTypeFrag");
                    ActivityUtils.startActivity(intent);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_feedback://用户反馈
                ActivityUtils.startActivity(HelpFeedBackAct.class);
                break;
            case R.id.tv_privacy_1://隐私政策
                ActivityUtils.startActivity(PriAct.class);
                break;
            case R.id.tv_privacy://免责声明
                ActivityUtils.startActivity(StatementAct.class);
                break;
            case R.id.tv_about://关于我们
                Intent about = new Intent(getContext(), ContentActivity.class);
                about.putExtra("key_fragment", 1);
                ActivityUtils.startActivity(about);
                break;
            case R.id.tv_share://用户分享
                // The shared text joins the app name from resources with a fixed download message
                // and address.
                ShareUtils.shareFile(getActivity() ,"快来一起使用" + getContext().getString(R.string.app_name) + "app，" +
                        "下载地址(请用浏览器打开下载):\n" + "https://download.example/cc1.apk");
                break;
        }
    }
}

/*
 * Signs the user in with WeChat. The button sends an authorization request to the WeChat app, and
 * the answer comes back as a "wxentry" EventBus event. Its code is sent to the server through
 * NetWorkHelper. On code 200 the user JSON and id are saved in SPUtils, a "query_vip" event is
 * posted and the screen closes. The activity stays subscribed from onCreate to onDestroy so it can
 * receive that event.
 */
package com.vallanex.kcdlan.mvvm.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vallanex.kcdlan.R;
import com.vallanex.kcdlan.bean.APICommon;
import com.vallanex.kcdlan.bean.UserInfoBean;
import com.vallanex.kcdlan.bean.WeiXin;
import com.vallanex.kcdlan.utils.NetWorkHelper;
import com.vallanex.tools.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * 微信登录：向微信请求授权，WXEntryActivity 收到授权码后交给服务器换取用户信息
 */
public class LoginActivity extends AppCompatActivity {

    public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";

    private IWXAPI wxAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle("登录");
        // Registered before any login can start and unregistered in onDestroy, so an answer is
        // handled only while this screen exists.
        EventBus.getDefault().register(this);
        // registerApp announces WX_APP_ID to WeChat before the button can send a request.
        wxAPI = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxAPI.registerApp(WX_APP_ID);
        findViewById(R.id.btn_wx_login).setOnClickListener(v -> {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // state travels with the request and is returned with the answer.
            req.state = "kcdlan_login";
            // A false result means the request could not be handed to WeChat, and the user is told
            // to install it.
            if (!wxAPI.sendReq(req)) {
                ToastUtils.showShort("请先安装微信");
            }
        });
    }

    /**
     * The "wxentry" event carries WeChat's answer: a code that the server turns into the user, who is
     * then kept as the "isLogin" JSON and "user_id".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Events with any other message are ignored, so this subscriber can share EventBus with
        // other event types.
        if (!"wxentry".equals(messageEvent.getMessage())) {
            return;
        }
        WeiXin weiXin = (WeiXin) messageEvent.getObj();
        // Any non-zero errCode is reported as a cancelled login.
        if (weiXin.getErrCode() != 0) {
            ToastUtils.showShort("登录已取消");
            return;
        }
        RequestParams params = NetWorkHelper.getInstance().getXParams(APICommon.WECHATLOGIN);
        params.addBodyParameter("code", weiXin.getCode());
        // Runs the request through NetWorkHelper with this activity. The callback gets a Result
        // whose data is the user JSON string.
        NetWorkHelper.getInstance().requestByNetwork(this, params, result -> {
            if (result.getCode() != 200) {
                ToastUtils.showShort("登录失败");
                return;
            }
            UserInfoBean user = new Gson().fromJson(result.getData(), UserInfoBean.class);
            // The raw JSON is stored as well as the parsed id, and query_vip is posted only after
            // both are saved, so a subscriber can already read them.
            SPUtils.getInstance().put("isLogin", result.getData());
            SPUtils.getInstance().put("user_id", user.getId());
            MessageEvent queryVip = new MessageEvent();
            queryVip.setMessage("query_vip");
            EventBus.getDefault().post(queryVip);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

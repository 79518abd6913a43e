/*
 * Asks the server for VIP status and creates orders, each request carrying the stored user_id,
 * then hands orders to the Alipay or WeChat SDK. isVIP answers on the main thread through
 * requestByNetwork. Both order methods use requestByXutilString, so their callbacks, PayTask and
 * the WeChat request all run on the network thread. Their results reach the caller's Handler as
 * messages tagged with PayActivity's flags.
 */
package com.vallanex.kcdlan.utils;

import android.app.Activity;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vallanex.kcdlan.bean.APICommon;
import com.vallanex.kcdlan.bean.Result;
import com.vallanex.kcdlan.mvvm.activity.PayActivity;

import java.util.Collections;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.xutils.http.RequestParams;

/**
 * 会员与支付：查询会员，向服务器下单并交给支付 SDK
 */
public class PayHelper {

    private static final PayHelper INSTANCE = new PayHelper();

    public static PayHelper getInstance() {
        return INSTANCE;
    }

    public interface VipCallBack {
        void onResult(boolean isVip, Result result);
    }

    /**
     * Asks the server whether the logged-in user is VIP; the answer reaches the callback on the main
     * thread, VIP when the server answers code 200 with data.
     */
    public void isVIP(Activity activity, VipCallBack callBack) {
        // requestByNetwork never passes null, so getCode can be called directly. A failed call
        // arrives as an empty Result and is reported as not VIP. So is a code-200 answer with
        // blank data.
        NetWorkHelper.getInstance().requestByNetwork(activity, userParams(APICommon.GET_VIP_INFO),
                result -> callBack.onResult(result.getCode() == 200 && StringUtils.isNotBlank(result.getData()), result));
    }

    /**
     * 支付宝：服务器下单后交给支付宝，结果以 SDK_PAY_FLAG 发给 handler
     */
    public void reqZfbOrderInfo(Activity activity, String vipType, Handler handler) {
        RequestParams params = userParams(APICommon.GET_ALI_PAY);
        params.addBodyParameter("vipType", vipType);
        NetWorkHelper.getInstance().requestByXutilString(params, result -> {
            Map<String, String> payResult;
            // On failure the handler still gets a map, with resultStatus 4000, so it reads the
            // same message shape either way.
            if (result == null || result.getCode() != 200) {
                ToastUtils.showShort("创建订单失败");
                payResult = Collections.singletonMap("resultStatus", "4000");
            } else {
                // payV2 blocks until the payment flow ends, so it belongs on this background
                // callback and not on the main thread.
                payResult = new PayTask(activity).payV2(result.getData(), true);
            }
            handler.sendMessage(handler.obtainMessage(PayActivity.SDK_PAY_FLAG, payResult));
        });
    }

    /**
     * 微信支付：服务器下单后交给微信，下单结果以 SDK_WECHAT_FLAG 发给 handler
     */
    public void reqWeChatOrderInfo(Activity activity, String vipType, Handler handler) {
        RequestParams params = userParams(APICommon.WECHAT_PAY);
        params.addBodyParameter("vipType", vipType);
        NetWorkHelper.getInstance().requestByXutilString(params, result -> {
            // A failed call becomes an empty Result, so the handler never receives null.
            if (result == null) {
                result = new Result<String>();
            } else if (result.getCode() == 200) {
                JsonObject order = JsonParser.parseString(result.getData()).getAsJsonObject();
                PayReq req = new PayReq();
                req.appId = order.get("appid").getAsString();
                req.partnerId = order.get("partnerid").getAsString();
                req.prepayId = order.get("prepayid").getAsString();
                req.packageValue = order.get("package").getAsString();
                req.nonceStr = order.get("noncestr").getAsString();
                req.timeStamp = order.get("timestamp").getAsString();
                req.sign = order.get("sign").getAsString();
                // The app id comes from the server's order, and it is registered before the
                // request is sent.
                IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId, false);
                api.registerApp(req.appId);
                // When sendReq returns false, the request could not be handed to WeChat; the user
                // is asked to install it.
                if (!api.sendReq(req)) {
                    ToastUtils.showShort("请先安装微信");
                }
            }
            // The message carries the order Result, whatever its code, not the outcome of the
            // payment.
            handler.sendMessage(handler.obtainMessage(PayActivity.SDK_WECHAT_FLAG, result));
        });
    }

    private RequestParams userParams(String url) {
        RequestParams params = NetWorkHelper.getInstance().getXParams(url);
        // A missing user_id preference is sent as 0.
        params.addBodyParameter("user_id", String.valueOf(SPUtils.getInstance().getInt("user_id", 0)));
        return params;
    }
}

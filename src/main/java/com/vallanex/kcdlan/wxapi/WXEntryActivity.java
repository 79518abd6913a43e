/*
 * Receives the results that the WeChat app sends back to this app. onCreate builds and registers
 * the API object and passes it the intent that started the activity. onNewIntent does the same for
 * an intent that arrives while the activity already exists, so wxAPI must already be set by
 * onCreate. The SDK then calls onResp, which either posts a login result on EventBus or shows a
 * toast for the outcome of a share, and then closes the activity.
 */
package com.vallanex.kcdlan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.vallanex.brow.utils.ToastUtil;
import com.vallanex.kcdlan.bean.WeiXin;
import com.vallanex.tools.MessageEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created once in onCreate and reused by onNewIntent for later intents.
     */
    private IWXAPI wxAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxAPI = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        wxAPI.registerApp("WX_APP_ID_PLACEHOLDER");
        wxAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the intent that is being handled now.
        setIntent(intent);
        wxAPI.handleIntent(intent, this);
    }

    /**
     * Requests that come from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The cast to SendAuth.Resp only holds for the auth command. The errCode and code go out on
        // EventBus to subscribers that filter on "wxentry".
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            String code = ((SendAuth.Resp) baseResp).code;
            WeiXin weiXin = new WeiXin(baseResp.errCode, code, null);
            MessageEvent messageEvent = new MessageEvent();

            messageEvent.setMessage("wxentry");
            messageEvent.setObj(weiXin);
            EventBus.getDefault().post(messageEvent);
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            String message;
            // A share: any code other than ERR_OK is shown as failure.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                message = "分享成功";
            } else {
                message = "分享失败";
            }
            ToastUtil.showToast(WXEntryActivity.this, message);
        }
        // Runs for every response type, including types that match neither branch, so the activity
        // never stays on screen after a response.
        finish();
    }
}

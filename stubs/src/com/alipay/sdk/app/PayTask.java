/*
 * Plain stand-in for the Alipay SDK's PayTask (com.alipay.sdk, a billing service, not served here):
 * every payment answers not paid (resultStatus 6001, cancelled), as no Alipay is here to pay with.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}

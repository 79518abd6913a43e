/*
 * Sends feedback and loads the feedback list through the app's API, with the base class's
 * httpClient delivering success or error callbacks. Submitting only shows a toast on success. The
 * list request parses the response into FeedBacks and publishes it on feedBacksLiveData for
 * observers. Both calls show the server's error message as a short toast on failure.
 */
package com.vallanex.kcdlan.mvvm.viewmodel;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.vallanex.kcdlan.bean.FeedBacks;
import com.vallanex.kcdlan.http.listener.HttpClientListener;
import com.vallanex.kcdlan.mvvm.base.livedata.BaseLiveData;
import com.vallanex.kcdlan.mvvm.base.model.BaseViewModel;

import java.util.Map;

public class FeedBackViewModel extends BaseViewModel {

    public BaseLiveData<FeedBacks> feedBacksLiveData = new BaseLiveData<>();

    public void subMessage(String url , Map<String ,String> params){
        httpClient(api().subFaq(url, params), new HttpClientListener<String>() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showShort("反馈成功");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    public void subGetFeedBackList(Map<String ,String> map){
        httpClient(api().subGetFeedBack(map), new HttpClientListener<String>() {
            @Override
            public void onSuccess(String response) {

                // Date fields in the response JSON are parsed with the pattern yyyy-MM-dd
                // HH:mm:ss, and dates in another format make Gson fail.
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                FeedBacks feedBacks = gson.fromJson(response, new TypeToken<FeedBacks>() {
                }.getType());
                // Each successful load replaces the previous value, so observers always receive
                // the whole parsed result.
                feedBacksLiveData.setValue(feedBacks);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }
}

/*
 * Lazily creates one HttpClient per repository and sends both request execution and service lookup
 * through it, so httpClient and api share the same client. onDispose releases that client but does
 * not clear the field.
 */
package com.vallanex.kcdlan.mvvm.base.repository;

import com.vallanex.kcdlan.bean.Result;
import com.vallanex.kcdlan.http.APIService;
import com.vallanex.kcdlan.http.HttpClient;
import com.vallanex.kcdlan.http.listener.HttpClientListener;

import io.reactivex.Observable;

/**
 * 获取数据统一访问接口，数据都从这里访问
 */
public abstract class BaseRepository {
    /**
     * Created on first use by httpClient or api. It is null until then, and in that case onDispose
     * does nothing.
     */
    private HttpClient mClient;

    /**
     * http 请求 加载
     *
     * @param observable 设置不同参数的observable响应
     * @param listener   返回RxJava 分发的点
     */
    public <T> void httpClient(Observable<Result<T>> observable, HttpClientListener<T> listener) {
        if (mClient == null) {
            mClient = new HttpClient();
        }
        mClient.client(observable, listener);
    }

    /**
     * 获取请求方法的集合，用来请求不同的网络接口
     */
    public APIService api() {
        if (mClient == null) {
            mClient = new HttpClient();
        }
        return mClient.getApiService();
    }

    /**
     * 释放当前的网络请求客户端
     */
    public void onDispose() {
        if (mClient != null) {
            mClient.dispose();
        }
    }
}

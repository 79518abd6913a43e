/*
 * Receives a request's outcome: the parsed data, or an error code with a message.
 */
package com.vallanex.kcdlan.http.listener;

/**
 * 网络请求回调，在主线程中运行
 */
public interface HttpClientListener<T> {

    void onSuccess(T response);

    void onError(int errorCode, String errorMsg);
}

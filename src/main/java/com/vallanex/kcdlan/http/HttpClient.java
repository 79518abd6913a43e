/*
 * Wraps a Retrofit APIService built over NetWorkHelper's server client and runs its Observables.
 * client subscribes on the io scheduler, delivers on the main thread and keeps every subscription
 * in one CompositeDisposable until dispose drops them.
 */
package com.vallanex.kcdlan.http;

import com.vallanex.kcdlan.bean.APICommon;
import com.vallanex.kcdlan.bean.Result;
import com.vallanex.kcdlan.http.listener.HttpClientListener;
import com.vallanex.kcdlan.utils.NetWorkHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 客户端：请求在 io 线程，结果在主线程回调
 */
public class HttpClient {

    private final APIService mApiService;

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public HttpClient() {
        // Relative paths in APIService resolve against APICommon.ROOT. Gson parses response bodies
        // into Result, and the RxJava2 adapter lets service methods return Observable.
        mApiService = new Retrofit.Builder()
                .baseUrl(APICommon.ROOT)
                .client(NetWorkHelper.getInstance().getServerClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(APIService.class);
    }

    public APIService getApiService() {
        return mApiService;
    }

    /**
     * code 200 hands data to onSuccess; any other code, or a failed call, goes to onError.
     */
    @SuppressWarnings("unchecked")
    public <T> void client(Observable<Result<T>> observable, HttpClientListener<T> listener) {
        // Keeping the subscription in mDisposables lets dispose cancel a request still running,
        // after which its listener is not called.
        mDisposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        listener.onSuccess((T) result.getData());
                    } else {
                        listener.onError(result.getCode(), result.getMsg());
                    }
                }, throwable -> listener.onError(-1, "网络异常，请您检查网络")));
    }

    public void dispose() {
        // clear rather than dispose, so the same HttpClient can still start new requests
        // afterwards.
        mDisposables.clear();
    }
}

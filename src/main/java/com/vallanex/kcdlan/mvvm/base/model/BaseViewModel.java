/*
 * Base for the app's ViewModels, giving them a lazily built HTTP client, a slot for the lifecycle
 * owner, and a LiveData of status codes that a screen turns into refresh stops or closing itself.
 * Requests and API lookups share one HttpClient, created on first use by either method and
 * disposed in onCleared along with the owner reference.
 */
package com.vallanex.kcdlan.mvvm.base.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.vallanex.kcdlan.bean.Result;
import com.vallanex.kcdlan.http.APIService;
import com.vallanex.kcdlan.http.HttpClient;
import com.vallanex.kcdlan.http.listener.HttpClientListener;
import com.vallanex.kcdlan.mvvm.base.livedata.BaseLiveData;

import io.reactivex.Observable;

public abstract class BaseViewModel extends ViewModel {

    /**
     * Set by ViewModelFactoryUtils when the ViewModel is obtained, and null again after onCleared.
     */
    private LifecycleOwner mOwner;

    public LifecycleOwner getOwner() {
        return mOwner;
    }

    public void setOwner(LifecycleOwner owner) {
        this.mOwner = owner;
    }

    /**
     * 通用事件 内部业务使用
     */
    public BaseLiveData<ViewModelStatus> mCommonStatusLiveData = new BaseLiveData<>();

    private HttpClient mClient;

    /**
     * 构建请求，返回结果
     * 传入的回调方法在主线程中运行
     *
     * @param call     retrofit接口方法
     * @param listener 结果回调
     * @param <T>      返回值类型
     */
    public <T> void httpClient(Observable<Result<T>> call, HttpClientListener<T> listener) {
        // Both this method and api() create the client on demand, so whichever runs first builds
        // the one instance the other reuses.
        if (mClient == null) {
            mClient = new HttpClient();
        }
        mClient.client(call, listener);
    }

    /**
     * 返回 HTTP API接口对象
     *
     * @return
     */
    public APIService api() {
        if (mClient == null) {
            mClient = new HttpClient();
        }
        return mClient.getApiService();
    }

    /**
     * ViewModel 清除时取消 RxJava观察者，避免内存泄漏
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (mClient != null) {
            mClient.dispose();
        }
        mOwner = null;
    }

    /**
     * A true isNoMoreData posts NO_MORE_DATA (3) and false posts STOP_REFRESH_LOAD (1); a screen
     * wired by ViewModelFactoryUtils maps these to marking no more data or to ending refresh and
     * load.
     */
    public void stopRefreshOrLoad(boolean isNoMoreData) {

        if (isNoMoreData) {

            mCommonStatusLiveData.setValue(new ViewModelStatus(ViewModelStatus.NO_MORE_DATA));
        } else {
            mCommonStatusLiveData.setValue(new ViewModelStatus(ViewModelStatus.STOP_REFRESH_LOAD));
        }

    }

    public void finish() {
        mCommonStatusLiveData.setValue(new ViewModelStatus(ViewModelStatus.FINISH_ACTIVITY));
    }


    public static class ViewModelStatus {

        /**
         * 停止刷新等加载定义
         */
        public final static int STOP_REFRESH_LOAD = 1;

        /**
         * 关闭activity
         */
        public final static int FINISH_ACTIVITY = 2;


        /**
         * 没有数据了
         */
        public final static int NO_MORE_DATA = 3;


        /**
         * Leaves state at 0, which matches no constant and is ignored by the factory's observer.
         */
        public ViewModelStatus() {


        }

        public ViewModelStatus(int state) {
            this.state = state;
        }

        private int state;

        private String message;


        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}

package com.vallanex.kcdlan.mvvm.base.livedata;

/**
 * livedata 传递数据的回调
 * @param <T>
 */
public interface LiveDataAction<T> {

    /**
     * Called once for each value the LiveData delivers.
     */
    void onNext(T t);

}

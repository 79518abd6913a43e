/*
 * Wraps MutableLiveData so doObserver passes each value the owner's lifecycle lets through to a
 * LiveDataAction's onNext.
 */
package com.vallanex.kcdlan.mvvm.base.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

/**
 * LiveData：按 owner 的生命周期把每个值交给 action
 */
public class BaseLiveData<T> extends MutableLiveData<T> {

    public void doObserver(LifecycleOwner owner, LiveDataAction<T> action) {
        observe(owner, action::onNext);
    }
}

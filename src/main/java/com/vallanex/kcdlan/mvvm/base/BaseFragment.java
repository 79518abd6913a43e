/*
 * Gives fragments a shared lifecycle: the layout from getRootViewId is inflated through data
 * binding, initData runs once the view exists, and fragments annotated with @UserEvent are
 * registered on EventBus from onCreate to onDestroy. Helpers at the end reach the host activity's
 * action bar.
 */
package com.vallanex.kcdlan.mvvm.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.vallanex.kcdlan.mvvm.base.anno.UserEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类：绑定 getRootViewId 的布局后调用 initData。带 @UserEvent 的 Fragment 在存活期间接收 EventBus 事件
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    protected B mBinding;

    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for subclasses, and set before onCreate runs.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration lasts until onDestroy, so events can still arrive between onDestroyView
        // and onDestroy, while mBinding's views are detached.
        if (getClass().isAnnotationPresent(UserEvent.class)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, getRootViewId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs after the view exists, so subclasses can use mBinding there.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check lets fragments without the annotation skip unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public abstract int getRootViewId();

    public abstract void initData();

    /**
     * Casts the host to AppCompatActivity, so this and getSupportActionBar throw
     * ClassCastException under any other host.
     */
    public void setSupportActionBarBackgroup(Toolbar toolbar) {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }
}

/*
 * Inflates the subclass's layout through data binding in onCreate, then calls initEvent, so
 * subclasses only name a layout and set up their screen.
 */
package com.vallanex.kcdlan.mvvm.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Activity 基类：绑定 getRootViewId 的布局后调用 initEvent。没有绑定类的布局 mBinding 为 null
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    protected B mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens before initEvent so that initEvent can already use mBinding and the
        // views.
        mBinding = DataBindingUtil.setContentView(this, getRootViewId());
        initEvent();
    }

    public abstract int getRootViewId();

    public abstract void initEvent();
}

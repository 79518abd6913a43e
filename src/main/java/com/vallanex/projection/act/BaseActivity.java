package com.vallanex.projection.act;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.vallanex.tools.LogcatHelper;
import com.vallanex.tools.StatusBarUtil;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Template for activities. Subclasses supply a layout and four init steps, which run once in
 * onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static final int INVALID_VAL = -1;

    private Unbinder unbinder;

    private Timer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the views must exist before ButterKnife binds them, and the bound fields
        // must be set before initData and the later steps use them. Any exception in this chain is
        // logged and the activity closes, rather than staying open partly initialised.
        try {
            setContentView(getContentId());
            Log.e("baseAct--->", getClass().getSimpleName());
            StatusBarUtil.setStateTitle(this);
            unbinder = ButterKnife.bind(this);
            initData(savedInstanceState);
            initView();
            initListen();
            processLogic();
        } catch (Exception e) {
            LogcatHelper.getInstance().log(e);
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is still null if onCreate failed before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * 初始化布局的ID
     */
    protected abstract int getContentId();


    /**
     * 初始化数据
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * 初始化组件
     */
    public abstract void initView();

    /**
     * 初始化事件监听
     */
    public abstract void initListen();

    /**
     * 初始化逻辑
     */
    public abstract void processLogic();


    protected void startActivity(Class<? extends AppCompatActivity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * Runs the task on the UI thread after 1000 ms, because Timer fires on its own thread. Every
     * call schedules on the same mTimer, so onDestroy cancels all of them.
     */
    public void timer(Runnable runnable) {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                BaseActivity.this.runOnUiThread(runnable);
            }
        }, 1000);
    }

    /**
     * Same as timer(Runnable), with a caller-given delay in milliseconds.
     */
    public void timer(Runnable runnable, long time) {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                BaseActivity.this.runOnUiThread(runnable);
            }
        }, time);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 获取写文件权限，授予后执行回调
     *
     * @param rb 授权后执行的任务
     */
    public void getWRITEPermissions(final Runnable rb) {
        // rb runs only when the permission is granted. A denial does nothing.
        final String permissionStr = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(permissionStr).build(), new AcpListener() {
            @Override
            public void onGranted() {
                rb.run();
            }

            @Override
            public void onDenied(List<String> permissions) {
            }
        });
    }


    public interface OnBackListener {
        /**
         * @return true 表示接管处理，返回 false 表示不接管，默认交给系统处理
         */
        boolean onBackPressed();
    }
}

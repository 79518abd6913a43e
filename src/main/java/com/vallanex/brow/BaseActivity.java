/*
 * Base activity that fixes the setup order for its subclasses. onCreate inflates the layout from
 * getContentId, styles the status bar and binds views with ButterKnife. It then calls initData,
 * initView, initListen and processLogic in that order, so each hook can rely on what the earlier
 * ones set up. It also offers delayed callbacks run on the UI thread through one shared Timer, and
 * onDestroy releases both the view bindings and that timer.
 */
package com.vallanex.brow;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.vallanex.tools.LogcatHelper;
import com.vallanex.tools.StatusBarUtil;

import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseActivity extends AppCompatActivity {

    private static final int INVALID_VAL = -1;
    private Unbinder unbinder;
    private Timer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from these steps is logged and the activity closes, rather than staying
        // open with only the steps before the failure done.
        try {
            setContentView(getContentId());
            Log.e("baseAct--->", getClass().getSimpleName());
            StatusBarUtil.setStateTitle(this);
            // Binding comes after setContentView so the views exist; if an earlier step throws,
            // unbinder stays null, which onDestroy checks.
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
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mTimer != null) {
            // The cancelled Timer stays in mTimer, so timer must not be called after onDestroy:
            // schedule on a cancelled java.util.Timer throws IllegalStateException.
            mTimer.cancel();
        }
    }

    protected void startActivity(Class<? extends AppCompatActivity> className) {
        startActivity(new Intent(this, className));
    }

    public void timer(final Runnable runnable) {
        // Every call schedules on the same timer, so onDestroy cancels all of them.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread; runOnUiThread moves the
                // runnable onto the main thread, so it may touch views.
                runOnUiThread(runnable);
            }
        }, 1000);
    }

    /**
     * Same as timer(Runnable) but waits time milliseconds instead of the fixed 1000.
     */
    public void timer(final Runnable runnable, long time) {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(runnable);
            }
        }, time);
    }

    /**
     * back返回事件接口
     */
    public interface OnBackListener {
        boolean onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    protected abstract int getContentId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initView();

    public abstract void initListen();

    public abstract void processLogic();

}

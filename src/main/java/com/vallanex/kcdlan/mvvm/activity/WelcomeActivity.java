/*
 * Runs the splash screen: it goes full screen with short-edge cutout layout, sets the status bar
 * style and shows the version name. After the runnable passed to CommonUtils.showPriDialog runs, a
 * skip countdown starts and a message is posted for one second later. The countdown finishing, a
 * tap on the skip view and that message each call startMain, and the isStarted flag lets only the
 * first call open MainActivity and finish this screen.
 */
package com.vallanex.kcdlan.mvvm.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.vallanex.kcdlan.MainActivity;
import com.vallanex.kcdlan.R;
import com.vallanex.kcdlan.databinding.ActivityWelcomeBinding;
import com.vallanex.kcdlan.mvvm.base.BaseActivity;
import com.vallanex.kcdlan.utils.CommonUtils;
import com.vallanex.kcdlan.widget.TextCountDown;
import com.vallanex.tools.OSUtils;
import com.vallanex.tools.StatusBarUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding> {

    TextCountDown skipView;
    List<String> lackedPermission = new ArrayList<>();
    private boolean isStarted = false;

    private boolean canStartActivity = true;

    private long adTime = 1628776800000L;


    /**
     * Only what 1 is handled, which is the one-second fallback posted after the privacy dialog;
     * any other message is ignored.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    startMain();
                    break;
            }
        }
    };


    @Override
    public int getRootViewId() {
        try {
            // Full screen with stable layout; any failure while changing the window is only
            // printed, and the layout id is still returned.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // layoutInDisplayCutoutMode exists only from API 28, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(params);
            }
        } catch(Exception e){
            e.printStackTrace();
        }
        return R.layout.activity_welcome;
    }

    @Override
    public void initEvent() {
        // MIUI windows get flags set through reflection, and all other systems use the standard
        // cutout attribute.
        if(!OSUtils.isMiui()) {
            setGoogleNotch();
        } else {
            setMIUINotch();
        }
        skipView = mBinding.skipView;
        StatusBarUtil.setStateTitle(this);
        StatusBarUtil.setStatusBarColor(this,R.color.whitefa);
        StatusBarUtil.setStatusBarDarkTheme(this,true);
        mBinding.splanshTextVer.setText("版本:"+ AppUtils.getAppVersionName());
        // initSkipView and the fallback message are started only from this runnable, so nothing
        // leaves the splash screen until showPriDialog runs it.
        CommonUtils.showPriDialog(this, new Runnable() {
            @Override
            public void run() {
                initSkipView();
                mhandler.sendMessageDelayed(mhandler.obtainMessage(1),1000);
            }
        });

    }

    /**
     *初始化SkipView的操作
     */
    private void initSkipView() {
        CommonUtils.requestEnableSite();
        // skipView comes from the binding; when it is null there is no countdown or skip tap, and
        // only the delayed message reaches startMain.
        if (skipView != null) {
            skipView.buildSkipDefault(1L).setOnTimeListener(new TextCountDown.OnTimeListener() {
                @Override
                public void onTimeComplete() {
                    startMain();
                }

                @Override
                public void onTimeRunning(long millis) {
                }
            }).onStart();

            // The tap stops the countdown and goes to MainActivity at once; any later call to
            // startMain returns early.
            skipView.setOnClickListener((v) -> {
                skipView.stop();
                startMain();
            });
        }
    }

    private void startMain() {
        // The countdown and the delayed message both end here; only the first opens MainActivity.
        if (isStarted) {
            return;
        }
        // The flag is set before the activity starts, so a second caller arriving during the
        // switch returns at the check.
        isStarted = true;
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash screen from the back stack, so back from MainActivity does
        // not return here.
        finish();
    }

    /**
     * 设置google刘海
     */
    private void setGoogleNotch() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * 设置miui刘海
     */
    private void setMIUINotch() {
        try {
            // addExtraFlags is looked up by reflection; when the method is missing, the exception
            // is caught and logged and the window is left unchanged.
            Method method = Window.class.getMethod("addExtraFlags", int.class);
            method.invoke(getWindow(), 0x00000100 | 0x00000400 | 0x00000200);
        } catch (Exception e) {
            Log.i("launch", "addExtraFlags not found.");
        }
    }
}

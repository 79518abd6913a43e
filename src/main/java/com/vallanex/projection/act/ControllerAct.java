/*
 * Remote-control screen for media that is cast to a device through the Lelink SDK. initData
 * registers a player listener that sends position updates through the handler. In handleMessage
 * they set the time labels, the seek bar, mainDuration and mainPosition. The buttons then build
 * pause, resume, seek, rate, volume and stop commands from that state. isPlaying is shared by the
 * listener and the play button, and it decides whether the next tap sends pause or resume.
 * BaseActivity calls initData before initListen, so the listener is in place before any button
 * works, and onDestroy removes it.
 */
package com.vallanex.projection.act;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hpplay.sdk.source.api.INewPlayerListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.vallanex.projection.R;
import com.vallanex.projection.util.CommUtils;
import com.vallanex.projection.view.CircleButton;
import com.vallanex.projection.view.HandlerParm;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.text.NumberFormat;
import java.util.Locale;

public class ControllerAct extends BaseActivity {

    /**
     * The last duration and position reported by the SDK. Both stay 0 until the first update
     * arrives, and the seek bar and the skip buttons work out their targets from them.
     */
    public long mainDuration = 0, mainPosition = 0;
    @BindView(R.id.tvSpeed)
    TextView tvSpeed;
    @BindView(R.id.dvd_ok)
    Button dvd_ok;     //播放、暂停
    @BindView(R.id.dvd_left)
    CircleButton dvd_left;         //左键，快退
    @BindView(R.id.dvd_right)
    CircleButton dvd_right;        //右键，快进
    @BindView(R.id.dvd_power)
    LinearLayout dvd_power;      //倍速
    @BindView(R.id.dvd_menu)
    LinearLayout dvd_menu;
    @BindView(R.id.dvd_down)
    CircleButton dvd_down;         //下，音量减
    @BindView(R.id.sound_sub)
    LinearLayout sound_sub;         //音量减
    @BindView(R.id.dvd_up)
    CircleButton dvd_up;           //上，音量加
    @BindView(R.id.sound_add)
    LinearLayout sound_add;          //音量加
    @BindView(R.id.dvd_previous)
    LinearLayout dvd_previous;
    @BindView(R.id.dvd_next)
    LinearLayout dvd_next;
    @BindView(R.id.dvd_exit)
    LinearLayout dvd_exit;         //停止播放
    LelinkServiceInfo bean;
    @BindView(R.id.title_left_iv)
    ImageView title_left_iv;
    @BindView(R.id.sb_single)
    RangeSeekBar sb_single;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.title_name_tv)
    TextView title_name_tv;
    @BindView(R.id.ac_controller_change_btn)
    Button mChangeBtn;
    @BindView(R.id.ac_controller_close_btn)
    Button mCloseBtn;
    @BindView(R.id.ac_controller_progress0_btn)
    Button mProgress0Btn;
    @BindView(R.id.ac_controller_progress1_btn)
    Button mProgress1Btn;
    @BindView(R.id.ac_controller_vol0_btn)
    Button mVol0Btn;
    @BindView(R.id.ac_controller_vol1_btn)
    Button mVol1Btn;
    @BindView(R.id.ac_controller_window_btn)
    Button mWindowBtn;
    @BindView(R.id.ac_controller_pause_btn)
    Button mPauseBtn;

    /**
     * Created along with the activity, so it runs its messages on the main thread, where the views
     * may be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // 24 is the code that onPositionUpdate puts on its messages. Messages with any
                // other code are ignored.
                if (msg.what == 24) {
                    HandlerParm handlerParm = (HandlerParm) msg.obj;
                    long duration = handlerParm.getDuration();
                    long position = handlerParm.getPosition();
                    mainDuration = duration;
                    mainPosition = position;

                    tvStart.setText(CommUtils.convertTime(position));
                    tvEnd.setText(CommUtils.convertTime(duration));
                    // Percent with at most two decimals, e.g. position 30000 of duration 120000
                    // gives 25, 1 of 3 gives 33.33, and no duration yet gives 0. The text has a
                    // decimal point whatever the phone's language, so Float.valueOf reads it back.
                    NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
                    numberFormat.setMaximumFractionDigits(2);
                    sb_single.setProgress(Float.valueOf(numberFormat.format(duration > 0 ? ((float) position / duration) * 100 : 0)));
                }
            } catch (Exception e) {
                // A failed update is only printed, so the updates that follow still arrive.
                e.printStackTrace();
            }
        }
    };
    /**
     * Starts as true, so the first tap on dvd_ok sends pause.
     */
    boolean isPlaying = true;
    /**
     * Index into the list of rates. 2 is "1.0", the normal speed, and the rate list opens with
     * this entry checked.
     */
    int checkedPosition = 2;

    @Override
    protected int getContentId() {
        return R.layout.ac_controller;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Null if the intent carries no "lelinkServiceInfo" extra.
        bean = this.getIntent().getParcelableExtra("lelinkServiceInfo");
        //设置状态栏
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_def));

        // Replaces any listener the SDK held before. onStart, onCompletion and onStop keep
        // isPlaying in step with the device.
        LelinkSourceSDK.getInstance().setNewPlayListener(new INewPlayerListener() {
            @Override
            public void onStart(CastBean castBean) {
                LogUtils.d("播放开始");
                isPlaying = true;
            }

            @Override
            public void onPause(CastBean castBean) {

            }

            @Override
            public void onCompletion(CastBean castBean, int i) {
                LogUtils.d("播放完成");
                isPlaying = false;

            }

            @Override
            public void onStop(CastBean castBean) {
                LogUtils.d("播放结束");
                isPlaying = false;

            }

            @Override
            public void onLoading(CastBean castBean) {

            }

            @Override
            public void onSeekComplete(CastBean castBean, int i) {

            }

            @Override
            public void onError(CastBean castBean, int i, int i1) {

            }

            @Override
            public void onInfo(CastBean castBean, int i, int i1) {

            }

            @Override
            public void onInfo(CastBean castBean, int i, String s) {

            }

            @Override
            public void onVolumeChanged(CastBean castBean, float v) {

            }


            @Override
            public void onPositionUpdate(CastBean castBean, long duration, long position) {
                LogUtils.d(castBean + "--" + duration + "--" + position);
                // The values travel in a Message, so the view changes happen in handleMessage on
                // the handler's thread and not inside this callback.
                HandlerParm handlerParm = new HandlerParm();
                handlerParm.setDuration(duration);
                handlerParm.setPosition(position);
                Message msg = Message.obtain();
                msg.what = 24;
                msg.obj = handlerParm;
                handler.sendMessage(msg);
            }
        });

        sb_single.setOnRangeChangedListener(new OnRangeChangedListener() {

            /**
             * 拖动时按百分比算出要跳转到的位置，然后发送给投屏
             * @param rangeSeekBar
             * @param value  进度百分比
             * @param value1  右侧值
             * @param fromUser  是否是用户拖动的数据
             */
            @Override
            public void onRangeChanged(RangeSeekBar rangeSeekBar, float value, float value1, boolean fromUser) {
                LogUtils.d("value:" + value);
                if (fromUser) {
                    // Turns a percentage back into a position, e.g. 25 with mainDuration 120000
                    // gives 30000. Before the first update mainDuration is 0, so any drag seeks to
                    // 0. When the handler calls setProgress, fromUser is false, so its updates do
                    // not loop back into a seek.
                    int i = (int) (mainDuration * (value / 100));
                    LelinkSourceSDK.getInstance().seekTo(i);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {

            }
        });
    }


    @Override
    public void initView() {
        String tvName = getIntent().getStringExtra("tvName");
        // A missing or empty name falls back to the default title.
        if (tvName == null || "".equals(tvName)) {
            title_name_tv.setText("遥控界面");
        } else {
            title_name_tv.setText(tvName);
        }


    }

    @Override
    public void initListen() {
        // Seeks to the fixed position 30, whatever the current position is.
        mProgress0Btn.setOnClickListener((v) -> LelinkSourceSDK.getInstance().seekTo(30));
        dvd_ok.setOnClickListener((v) -> {
            // The local flag changes before the command is sent, so the next tap sends the
            // opposite command.
            if (isPlaying) {
                isPlaying = false;
                LelinkSourceSDK.getInstance().pause();
                ToastUtils.showShort("暂停播放");
            } else {
                isPlaying = true;
                LelinkSourceSDK.getInstance().resume();
                ToastUtils.showShort("开始播放");
            }
        });
        // The target is the last reported position minus 10, cast to int.
        dvd_left.setOnClickListener((v) -> {
            //快退
            LelinkSourceSDK.getInstance().seekTo((int) (mainPosition - 10));
        });

        // The target is the last reported position plus 10, cast to int.
        dvd_right.setOnClickListener((v) -> {
            //快进
            LelinkSourceSDK.getInstance().seekTo((int) (mainPosition + 10));
        });

        dvd_power.setOnClickListener((v) -> {
            //倍速
            new XPopup.Builder(this).isDestroyOnDismiss(true).asBottomList("", new String[]{"0.5", "0.75", "1.0", "1.25", "1.5", "2.0"}, null, checkedPosition, new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    // Same order as the labels shown, so position picks the matching rate, e.g.
                    // position 4 gives 1.5f.
                    Float[] floats = new Float[]{0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};
                     // Stored so the list opens with this choice checked the next time it is
                     // shown.
                     checkedPosition = position;
                    // At normal speed the label shows no rate.
                    if (position == 2) {
                        tvSpeed.setText("倍速");
                    } else {
                        tvSpeed.setText(text + "倍速");
                    }
                    LelinkSourceSDK.getInstance().setRate(floats[position]);
                }
            }).show();

        });
        // dvd_down and sound_sub send the same command, and so do dvd_up and sound_add.
        dvd_down.setOnClickListener((v) -> {
            //调节音量-
            LelinkSourceSDK.getInstance().subVolume();
        });
        sound_sub.setOnClickListener((v) -> {
            //调节音量-
            LelinkSourceSDK.getInstance().subVolume();
        });
        dvd_up.setOnClickListener((v) -> {
            //调节音量+
            LelinkSourceSDK.getInstance().addVolume();
        });
        sound_add.setOnClickListener((v) -> {
            //调节音量+
            LelinkSourceSDK.getInstance().addVolume();
        });

        // Resets the local state to match a stopped player: the rate index goes back to 1.0, the
        // flag goes off, and the label and the seek bar are cleared.
        dvd_exit.setOnClickListener((v) -> {
            LelinkSourceSDK.getInstance().stopPlay();
            checkedPosition = 2;
            isPlaying = false;
            tvSpeed.setText("倍速");
            sb_single.setProgress(0);
        });
        title_left_iv.setOnClickListener((v) -> {
            finish();
        });
    }

    @Override
    public void processLogic() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SDK is a singleton: it lets go of this screen's listener.
        LelinkSourceSDK.getInstance().setNewPlayListener(null);
    }
}

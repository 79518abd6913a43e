/*
 * Remote-control screen for media cast through LelinkSourceSDK. It mirrors the receiver's playback
 * position on a range seek bar and sends volume, seek, pause/resume, stop and playback-rate
 * commands. The SDK's position callbacks post Messages to a Handler, which stores duration and
 * position and moves the bar; when the user drags the bar, the value is turned back into a seek.
 * isPlaying is set by onStart and cleared on completion, stop or exit, and it gates every button.
 * The SDK listeners are registered in initData and cleared in onDestroy.
 */
package com.vallanex.kcdlan.mvvm.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.INewPlayerListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.vallanex.kcdlan.R;
import com.vallanex.kcdlan.databinding.FragmentControlBinding;
import com.vallanex.kcdlan.mvvm.base.BaseFragment;
import com.vallanex.projection.util.CommUtils;
import com.vallanex.projection.view.HandlerParm;
import com.lxj.xpopup.XPopup;

import java.text.NumberFormat;
import java.util.Locale;

public class ControlFragment extends BaseFragment<FragmentControlBinding> {

    /**
     * These views are copied from the binding in initData and are null before it runs.
     */
    TextView tvEnd, tvStart,tvSpeed;
    RangeSeekBar sb_single;
    SeekBar seekbars;


    /**
     * Last duration and position reported by the SDK, written only in the Handler. Both stay 0
     * until the first update arrives.
     */
    public long mainDuration = 0;
    public long mainPosition = 0;

    boolean isPlaying = false;

    /**
     * A Handler made with no Looper binds to the thread that creates the fragment, so position
     * callbacks reach the views on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // 24 is the what code that onPositionUpdate posts.
                if (msg.what == 24) {
                    HandlerParm handlerParm = (HandlerParm) msg.obj;
                    long duration = handlerParm.getDuration();
                    long position = handlerParm.getPosition();

                    mainDuration = duration;
                    mainPosition = position;

                    tvStart.setText(CommUtils.convertTime(position));
                    tvEnd.setText(CommUtils.convertTime(duration));

                    // Formatted with a decimal point whatever the phone's language, so that
                    // Float.valueOf reads it back.
                    NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
                    numberFormat.setMaximumFractionDigits(2);
                    // Percent played, with at most two fraction digits. For example, position 30
                    // and duration 120 give 25; no duration yet gives 0. This is the 0–100 scale
                    // that onRangeChanged divides back by 100.
                    String result = numberFormat.format(duration > 0 ? (float) position / duration * 100 : 0);

                    sb_single.setProgress(Float.valueOf(result));
                }


            } catch (Exception e) {
                // Any failure, such as a parse error, is printed and that update is dropped.
                e.printStackTrace();
            }
        }
    };


    public static ControlFragment newInstance() {
        Bundle args = new Bundle();
        ControlFragment fragment = new ControlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_control;
    }

    @Override
    public void initData() {
        mBinding.setFragment(this);
        tvEnd = mBinding.tvEnd;
        tvStart = mBinding.tvStart;
        sb_single = mBinding.sbSingle;
        seekbars = mBinding.seekbars;
        tvSpeed = mBinding.tvSpeed;

        sb_single.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                LogUtils.d("value:" + leftValue);
                // setProgress from the Handler also fires this listener; the isFromUser check
                // keeps those updates from seeking back.
                if (isFromUser) {
                    float ratio = leftValue / 100;
                    // Maps the 0–100 bar value back to a position. For example, 25 with a duration
                    // of 120 gives 30. Before any update mainDuration is 0, so any drag seeks to
                    // 0.
                    int seekToValue = (int) (mainDuration * ratio);
                    LelinkSourceSDK.getInstance().seekTo(seekToValue);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                LogUtils.d(view.getProgressLeft());

            }
        });

        // Connect and disconnect are only logged; neither changes isPlaying.
        LelinkSourceSDK.getInstance()
                .setConnectListener(new IConnectListener() {
                    @Override
                    public void onConnect(LelinkServiceInfo info, int errorCode) {
                        LogUtils.d("onConnect：" + info.getName());
                    }

                    @Override
                    public void onDisconnect(LelinkServiceInfo info, int errorCode, int extra) {
                        LogUtils.d("onDisconnect：" + info.getName());
                    }
                });

        LelinkSourceSDK.getInstance().setNewPlayListener(new INewPlayerListener() {
            @Override
            public void onStart(CastBean castBean) {

           LogUtils.d("播放开始");
                isPlaying = true;
                // Set to true here so that the next OK press pauses.
                isBtnPlaying = true;
            }

            @Override
            public void onLoading(CastBean castBean) {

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
            public void onPositionUpdate(CastBean castBean, long duration, long position) {

                LogUtils.d(castBean + "--" + duration + "--" + position);

                // Duration and position travel together in a HandlerParm, so the Handler updates
                // fields and views on its own thread.
                HandlerParm handlerParm = new HandlerParm();
                handlerParm.setDuration(duration);
                handlerParm.setPosition(position);

                Message msg = Message.obtain();
                msg.what = 24;
                msg.obj = handlerParm;
                handler.sendMessage(msg);
            }

            @Override
            public void onVolumeChanged(CastBean castBean, float v) {

            }

            @Override
            public void onError(CastBean castBean, int i, int i1) {

            }

            @Override
            public void onStop(CastBean castBean) {
                LogUtils.d("播放结束");
                isPlaying = false;
            }

            @Override
            public void onSeekComplete(CastBean castBean, int i) {

            }

            @Override
            public void onInfo(CastBean castBean, int i, int i1) {

            }

            @Override
            public void onInfo(CastBean castBean, int i, String s) {

            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The SDK is a singleton: it lets go of this fragment's listeners.
        LelinkSourceSDK.getInstance().setConnectListener(null);
        LelinkSourceSDK.getInstance().setNewPlayListener(null);
    }

    /**
     * True means the next OK press pauses; false means it resumes.
     */
    boolean isBtnPlaying = true;
    /**
     * Index of the checked entry in the rate popup; 2 is the "1.0" entry.
     */
    int checkedPosition = 2;

    public void onViewClicked(View textView) {

        LelinkSourceSDK mLelinkSourceSDK = LelinkSourceSDK.getInstance();
        mLelinkSourceSDK.getConnectInfos();

        // Every button, volume included, is refused until onStart has reported playback.
        if (!isPlaying) {
            ToastUtils.showShort("您还没有开始投屏");
            return;
        }

        switch (textView.getId()) {
            // The pad's up and down keys share the volume actions with the sound buttons.
            case R.id.dvd_up:
            case R.id.sound_add:
                mLelinkSourceSDK.addVolume();
                break;
            case R.id.dvd_down:
            case R.id.sound_sub:
                mLelinkSourceSDK.subVolume();
                break;
            case R.id.dvd_left:
                // Steps 10 back or forward from the last reported position, in the same units the
                // SDK reports.
                mLelinkSourceSDK.seekTo((int) (mainPosition - 10));
                break;
            case R.id.dvd_right:
                mLelinkSourceSDK.seekTo((int) (mainPosition + 10));
                break;
            case R.id.dvd_exit:
                mLelinkSourceSDK.stopPlay();
                // Resets the rate index and the label to 1.0. OK is refused until the next cast's
                // onStart, which makes it pause again.
                checkedPosition = 2;
                isBtnPlaying = false;
                isPlaying = false;
                tvSpeed.setText("倍速");
                //初始化进度条
                sb_single.setProgress(0);
                break;
            case R.id.dvd_ok:
                if (isBtnPlaying) {
                    isBtnPlaying = false;
                    mLelinkSourceSDK.pause();
                    ToastUtils.showShort("暂停播放");
                } else {
                    isBtnPlaying = true;
                    mLelinkSourceSDK.resume();
                    ToastUtils.showShort("开始播放");
                }
                break;
            case R.id.dvd_power:
                XPopup.Builder builder = new XPopup.Builder(getActivity());

                // The bottom list shows the rates with the current one checked. Picking one stores
                // its index and sends the matching value from floats.
                builder.isDestroyOnDismiss(true)
                        .asBottomList("", new String[]{"0.5","0.75", "1.0", "1.25", "1.5", "2.0",  },
                                null,
                                checkedPosition, (position, text) -> {
                                    // Same order as the labels, so one position indexes both.
                                    Float[] floats = {0.5f, 0.75f, 1f, 1.25f,  1.5f,  2f,};
                                    checkedPosition = position;
                                    // At 1.0 the label falls back to plain text; any other rate is
                                    // prefixed, e.g. "1.5倍速".
                                    if (position == 2) {
                                        tvSpeed.setText("倍速");
                                    } else {
                                        tvSpeed.setText(text+"倍速");
                                    }

                                    LelinkSourceSDK.getInstance().setRate(floats[position]);

                                })
                        .show();
                break;
            default:
        }


    }

}

/*
 * A text view that counts down whole seconds as "跳过 N". buildSkipDefault sets the length and
 * setOnTimeListener the callbacks. onStart then runs a CountDownTimer that ticks once a second and
 * ends with onTimeComplete.
 */
package com.vallanex.kcdlan.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倒计时跳过按钮
 */
public class TextCountDown extends AppCompatTextView {

    private long mSeconds;

    private OnTimeListener mListener;

    private CountDownTimer mTimer;

    public TextCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Counts down the given seconds, showing "跳过 N".
     */
    public TextCountDown buildSkipDefault(long seconds) {
        mSeconds = seconds;
        setText("跳过 " + seconds);
        return this;
    }

    public TextCountDown setOnTimeListener(OnTimeListener listener) {
        mListener = listener;
        return this;
    }

    public void onStart() {
        // Cancels any earlier timer, so repeated starts never leave two counting at once.
        stop();
        mTimer = new CountDownTimer(mSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the label never shows 0 early: 4200 ms left gives (4200 + 999) /
                // 1000 = 5, and 4000 ms gives 4.
                setText("跳过 " + (millisUntilFinished + 999) / 1000);
                if (mListener != null) {
                    mListener.onTimeRunning(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Sets 0 explicitly, since the rounded-up ticks never show it.
                setText("跳过 0");
                if (mListener != null) {
                    mListener.onTimeComplete();
                }
            }
        }.start();
    }

    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    public interface OnTimeListener {
        void onTimeComplete();

        void onTimeRunning(long millis);
    }
}

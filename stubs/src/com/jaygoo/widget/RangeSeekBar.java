/*
 * Stand-in for RangeSeekBar (com.jaygoo.widget, not served here): a seek bar from 0 to 100 with two
 * decimals. A user's drag reaches the listener with isFromUser true, setProgress with false.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class RangeSeekBar extends SeekBar {

    private OnRangeChangedListener mListener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(10000);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mListener != null) {
                    // There is one thumb here, so the left and right values are both the single
                    // progress, e.g. progress 4250 gives 42.5 for both; the real bar can have two
                    // thumbs.
                    mListener.onRangeChanged(RangeSeekBar.this, getProgressLeft(), getProgressLeft(), fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStartTrackingTouch(RangeSeekBar.this, true);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStopTrackingTouch(RangeSeekBar.this, true);
                }
            }
        });
    }

    public void setProgress(float value) {
        setProgress(Math.round(value * 100));
    }

    public float getProgressLeft() {
        return getProgress() / 100f;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }
}

/*
 * Connects each view field of ControllerAct to its view in the layout and later releases them. The
 * constructor looks up every id under the source view and assigns the view to the matching field.
 * unbind sets each of those same fields back to null. BaseActivity gets this object from
 * ButterKnife.bind in onCreate and calls unbind in onDestroy, so the fields hold views only
 * between those two calls.
 */
package com.vallanex.projection.act;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.vallanex.projection.R;
import com.vallanex.projection.view.CircleButton;

public class ControllerAct_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second call is detected.
     */
    private ControllerAct target;

    public ControllerAct_ViewBinding(ControllerAct target) {
        // When only the activity is given, views are looked up under the window's decor view. That
        // view holds the layout set by setContentView, so setContentView must run first, as it
        // does in BaseActivity.onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public ControllerAct_ViewBinding(ControllerAct target, View source) {
        this.target = target;

        // Each lookup throws if the id is not in the layout or the view is not of the given class.
        // The quoted field name goes into that error message. Inside BaseActivity.onCreate such an
        // exception is logged and the activity finishes.
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
        target.dvd_ok = Utils.findRequiredViewAsType(source, R.id.dvd_ok, "field 'dvd_ok'", Button.class);
        target.dvd_left = Utils.findRequiredViewAsType(source, R.id.dvd_left, "field 'dvd_left'", CircleButton.class);
        target.dvd_right = Utils.findRequiredViewAsType(source, R.id.dvd_right, "field 'dvd_right'", CircleButton.class);
        target.dvd_power = Utils.findRequiredViewAsType(source, R.id.dvd_power, "field 'dvd_power'", LinearLayout.class);
        target.dvd_menu = Utils.findRequiredViewAsType(source, R.id.dvd_menu, "field 'dvd_menu'", LinearLayout.class);
        target.dvd_down = Utils.findRequiredViewAsType(source, R.id.dvd_down, "field 'dvd_down'", CircleButton.class);
        target.sound_sub = Utils.findRequiredViewAsType(source, R.id.sound_sub, "field 'sound_sub'", LinearLayout.class);
        target.dvd_up = Utils.findRequiredViewAsType(source, R.id.dvd_up, "field 'dvd_up'", CircleButton.class);
        target.sound_add = Utils.findRequiredViewAsType(source, R.id.sound_add, "field 'sound_add'", LinearLayout.class);
        target.dvd_previous = Utils.findRequiredViewAsType(source, R.id.dvd_previous, "field 'dvd_previous'", LinearLayout.class);
        target.dvd_next = Utils.findRequiredViewAsType(source, R.id.dvd_next, "field 'dvd_next'", LinearLayout.class);
        target.dvd_exit = Utils.findRequiredViewAsType(source, R.id.dvd_exit, "field 'dvd_exit'", LinearLayout.class);
        target.title_left_iv = Utils.findRequiredViewAsType(source, R.id.title_left_iv, "field 'title_left_iv'", ImageView.class);
        target.sb_single = Utils.findRequiredViewAsType(source, R.id.sb_single, "field 'sb_single'", RangeSeekBar.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
        target.title_name_tv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'title_name_tv'", TextView.class);
        target.mChangeBtn = Utils.findRequiredViewAsType(source, R.id.ac_controller_change_btn, "field 'mChangeBtn'", Button.class);
        target.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.ac_controller_close_btn, "field 'mCloseBtn'", Button.class);
        target.mProgress0Btn = Utils.findRequiredViewAsType(source, R.id.ac_controller_progress0_btn, "field 'mProgress0Btn'", Button.class);
        target.mProgress1Btn = Utils.findRequiredViewAsType(source, R.id.ac_controller_progress1_btn, "field 'mProgress1Btn'", Button.class);
        target.mVol0Btn = Utils.findRequiredViewAsType(source, R.id.ac_controller_vol0_btn, "field 'mVol0Btn'", Button.class);
        target.mVol1Btn = Utils.findRequiredViewAsType(source, R.id.ac_controller_vol1_btn, "field 'mVol1Btn'", Button.class);
        target.mWindowBtn = Utils.findRequiredViewAsType(source, R.id.ac_controller_window_btn, "field 'mWindowBtn'", Button.class);
        target.mPauseBtn = Utils.findRequiredViewAsType(source, R.id.ac_controller_pause_btn, "field 'mPauseBtn'", Button.class);
    }

    @Override
    public void unbind() {
        ControllerAct target = this.target;
        // A second unbind throws, so it cannot pass unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the reference to the activity, so this binding no longer holds on to it.
        this.target = null;

        // Each field set in the constructor is cleared here. A position update that reaches
        // ControllerAct's handler after this point finds null views, and the handler's catch block
        // absorbs the exception.
        target.tvSpeed = null;
        target.dvd_ok = null;
        target.dvd_left = null;
        target.dvd_right = null;
        target.dvd_power = null;
        target.dvd_menu = null;
        target.dvd_down = null;
        target.sound_sub = null;
        target.dvd_up = null;
        target.sound_add = null;
        target.dvd_previous = null;
        target.dvd_next = null;
        target.dvd_exit = null;
        target.title_left_iv = null;
        target.sb_single = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.title_name_tv = null;
        target.mChangeBtn = null;
        target.mCloseBtn = null;
        target.mProgress0Btn = null;
        target.mProgress1Btn = null;
        target.mVol0Btn = null;
        target.mVol1Btn = null;
        target.mWindowBtn = null;
        target.mPauseBtn = null;
    }
}

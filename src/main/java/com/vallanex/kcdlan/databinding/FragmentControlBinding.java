/*
 * Declares the typed view holder for the fragment_control layout. Thirty-two final fields keep its
 * buttons, layouts, seek bars and text views, and a bindable mFragment holds the ControlFragment
 * that the layout's click expressions call. A subclass locates the views, passes them in through
 * the protected constructor, and implements setFragment so that changing the fragment schedules a
 * rebind. The static inflate and bind methods are the entry points, and the overloads with a
 * component argument are deprecated pass-throughs.
 */
package com.vallanex.kcdlan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.vallanex.kcdlan.R;
import com.vallanex.kcdlan.mvvm.fragment.ControlFragment;
import com.vallanex.projection.view.CircleButton;

public abstract class FragmentControlBinding extends ViewDataBinding {
  /**
   * Every view field below is assigned exactly once, in the constructor.
   */
  @NonNull
  public final Button acControllerChangeBtn;

  @NonNull
  public final Button acControllerCloseBtn;

  @NonNull
  public final Button acControllerPauseBtn;

  @NonNull
  public final Button acControllerProgress0Btn;

  @NonNull
  public final Button acControllerProgress1Btn;

  @NonNull
  public final Button acControllerVol0Btn;

  @NonNull
  public final Button acControllerVol1Btn;

  @NonNull
  public final Button acControllerWindowBtn;

  @NonNull
  public final LinearLayout bbAa;

  @NonNull
  public final LinearLayout bbBb;

  @NonNull
  public final LinearLayout bbCc;

  @NonNull
  public final LinearLayout dvdBackFast;

  /**
   * dvdDown, dvdLeft, dvdRight and dvdUp are CircleButton views from the projection package, so
   * the layout must use that type at those ids or the subclass cast fails.
   */
  @NonNull
  public final CircleButton dvdDown;

  @NonNull
  public final LinearLayout dvdExit;

  @NonNull
  public final CircleButton dvdLeft;

  @NonNull
  public final LinearLayout dvdMenu;

  @NonNull
  public final LinearLayout dvdMute;

  @NonNull
  public final LinearLayout dvdNext;

  @NonNull
  public final Button dvdOk;

  @NonNull
  public final LinearLayout dvdPower;

  @NonNull
  public final LinearLayout dvdPrevious;

  @NonNull
  public final CircleButton dvdRight;

  @NonNull
  public final CircleButton dvdUp;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout numKeys;

  /**
   * sbSingle is a RangeSeekBar from the jaygoo widget library, while seekbars is the platform
   * SeekBar; they are distinct types and are not interchangeable.
   */
  @NonNull
  public final RangeSeekBar sbSingle;

  @NonNull
  public final SeekBar seekbars;

  @NonNull
  public final LinearLayout soundAdd;

  @NonNull
  public final LinearLayout soundSub;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStart;

  @Bindable
  protected ControlFragment mFragment;

  /**
   * Takes each view by position, so this order must match the arguments the subclass passes;
   * otherwise views land in the wrong fields or fail their casts.
   */
  protected FragmentControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acControllerChangeBtn, Button acControllerCloseBtn, Button acControllerPauseBtn,
      Button acControllerProgress0Btn, Button acControllerProgress1Btn, Button acControllerVol0Btn,
      Button acControllerVol1Btn, Button acControllerWindowBtn, LinearLayout bbAa,
      LinearLayout bbBb, LinearLayout bbCc, LinearLayout dvdBackFast, CircleButton dvdDown,
      LinearLayout dvdExit, CircleButton dvdLeft, LinearLayout dvdMenu, LinearLayout dvdMute,
      LinearLayout dvdNext, Button dvdOk, LinearLayout dvdPower, LinearLayout dvdPrevious,
      CircleButton dvdRight, CircleButton dvdUp, RelativeLayout layoutTop, LinearLayout numKeys,
      RangeSeekBar sbSingle, SeekBar seekbars, LinearLayout soundAdd, LinearLayout soundSub,
      TextView tvEnd, TextView tvSpeed, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acControllerChangeBtn = acControllerChangeBtn;
    this.acControllerCloseBtn = acControllerCloseBtn;
    this.acControllerPauseBtn = acControllerPauseBtn;
    this.acControllerProgress0Btn = acControllerProgress0Btn;
    this.acControllerProgress1Btn = acControllerProgress1Btn;
    this.acControllerVol0Btn = acControllerVol0Btn;
    this.acControllerVol1Btn = acControllerVol1Btn;
    this.acControllerWindowBtn = acControllerWindowBtn;
    this.bbAa = bbAa;
    this.bbBb = bbBb;
    this.bbCc = bbCc;
    this.dvdBackFast = dvdBackFast;
    this.dvdDown = dvdDown;
    this.dvdExit = dvdExit;
    this.dvdLeft = dvdLeft;
    this.dvdMenu = dvdMenu;
    this.dvdMute = dvdMute;
    this.dvdNext = dvdNext;
    this.dvdOk = dvdOk;
    this.dvdPower = dvdPower;
    this.dvdPrevious = dvdPrevious;
    this.dvdRight = dvdRight;
    this.dvdUp = dvdUp;
    this.layoutTop = layoutTop;
    this.numKeys = numKeys;
    this.sbSingle = sbSingle;
    this.seekbars = seekbars;
    this.soundAdd = soundAdd;
    this.soundSub = soundSub;
    this.tvEnd = tvEnd;
    this.tvSpeed = tvSpeed;
    this.tvStart = tvStart;
  }

  /**
   * FragmentControlBindingImpl stores the fragment, marks it dirty, notifies property 1 and
   * requests a rebind, so the click listeners get reattached.
   */
  public abstract void setFragment(@Nullable ControlFragment fragment);

  @Nullable
  public ControlFragment getFragment() {
    // Returns null until setFragment has been called.
    return mFragment;
  }

  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean _attachParent) {
    // Uses the component set as the default on DataBindingUtil, then defers to the deprecated
    // overload.
    return inflate(inflater, root, _attachParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean _attachParent, @Nullable Object component) {
    // Inflates fragment_control under root, attaching it only when _attachParent is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_control, root, _attachParent, component);
  }

  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which is the usual form for a fragment that attaches the view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, no layout params from a parent are applied to the root
    // view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_control, null, false, component);
  }

  public static FragmentControlBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_control layout.
    return (FragmentControlBinding) bind(component, view, R.layout.fragment_control);
  }
}

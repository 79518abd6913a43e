/*
 * Declares the typed view holder for the activity_welcome layout. Its final fields keep the seven
 * views that carry ids, and its static inflate and bind methods go through ViewDataBinding to
 * build an instance whose concrete class the data binding library picks. Callers normally use
 * inflate(LayoutInflater) or bind(View); the deprecated overloads only pass an extra binding
 * component through.
 */
package com.vallanex.kcdlan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.vallanex.kcdlan.R;
import com.vallanex.kcdlan.widget.TextCountDown;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout relativeLayout1;

  @NonNull
  public final TextCountDown skipView;

  @NonNull
  public final TextView splanshTextName;

  @NonNull
  public final TextView splanshTextVer;

  /**
   * Stores the views a subclass has already located; the assignments are positional, so the
   * argument order must match the subclass's call.
   */
  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ImageView imageView1, LinearLayout layoutContent,
      LinearLayout relativeLayout1, TextCountDown skipView, TextView splanshTextName,
      TextView splanshTextVer) {
    // The local field count sizes the tracking of observable fields; ActivityWelcomeBindingImpl
    // passes zero because the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.imageView1 = imageView1;
    this.layoutContent = layoutContent;
    this.relativeLayout1 = relativeLayout1;
    this.skipView = skipView;
    this.splanshTextName = splanshTextName;
    this.splanshTextVer = splanshTextVer;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean _attachParent) {
    // Uses the component currently set as the default on DataBindingUtil, then defers to the
    // deprecated overload.
    return inflate(inflater, root, _attachParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean _attachParent, @Nullable Object component) {
    // inflateInternal inflates activity_welcome under root, attaching it only when _attachParent
    // is true, and returns the binding for the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome, root, _attachParent, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no layout params from a parent are applied to
    // the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_welcome layout, since the
    // binding is looked up by that layout id.
    return (ActivityWelcomeBinding) bind(component, view, R.layout.activity_welcome);
  }
}

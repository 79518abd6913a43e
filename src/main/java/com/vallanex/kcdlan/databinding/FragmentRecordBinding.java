/*
 * Typed holder for three views of the ScreenRecordFragment layout (a RelativeLayout, a
 * RecyclerView and a Toolbar) and for that fragment as a binding variable.
 * FragmentRecordBindingImpl supplies both.
 */
package com.vallanex.kcdlan.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.kcdlan.mvvm.fragment.ScreenRecordFragment;

public abstract class FragmentRecordBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout msgNull;

  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ScreenRecordFragment mFragment;

  protected FragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout msgNull, RecyclerView rvCollect, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgNull = msgNull;
    this.rvCollect = rvCollect;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the fragment and request a rebind.
   */
  public abstract void setFragment(@Nullable ScreenRecordFragment fragment);
}

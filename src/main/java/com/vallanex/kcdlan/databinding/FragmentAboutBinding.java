package com.vallanex.kcdlan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.vallanex.kcdlan.mvvm.fragment.AboutFragment;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutTvVer;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAboutCopyright;

  @NonNull
  public final TextView tvAccordUpdate;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvMineProtocol;

  @NonNull
  public final TextView tvMineUsage;

  @Bindable
  protected AboutFragment mMFragment;

  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutTvVer, AppBarLayout appbar, Toolbar toolbar, TextView tvAboutCopyright, TextView tvAccordUpdate, TextView tvEdit, TextView tvFeedback, TextView tvMineProtocol, TextView tvMineUsage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTvVer = aboutTvVer;
    this.appbar = appbar;
    this.toolbar = toolbar;
    this.tvAboutCopyright = tvAboutCopyright;
    this.tvAccordUpdate = tvAccordUpdate;
    this.tvEdit = tvEdit;
    this.tvFeedback = tvFeedback;
    this.tvMineProtocol = tvMineProtocol;
    this.tvMineUsage = tvMineUsage;
  }

  public abstract void setMFragment(@Nullable AboutFragment MFragment);
}

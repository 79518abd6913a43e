package com.vallanex.kcdlan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.kcdlan.mvvm.fragment.HomeFragment;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ImageView deleteIV;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final TextView homeSpace;

  @NonNull
  public final ImageView ivWifiStat;

  @NonNull
  public final LinearLayout layoutLocalMov;

  @NonNull
  public final LinearLayout layoutRecord;

  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final RecyclerView rvWebsite;

  @NonNull
  public final TextView tvSiteHint;

  @NonNull
  public final TextView tvStarNull;

  @Bindable
  protected HomeFragment mFragment;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnUpdate, ImageView deleteIV, EditText editSearch, TextView homeSpace, ImageView ivWifiStat, LinearLayout layoutLocalMov, LinearLayout layoutRecord, RecyclerView rvCollect, RecyclerView rvWebsite, TextView tvSiteHint, TextView tvStarNull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.deleteIV = deleteIV;
    this.editSearch = editSearch;
    this.homeSpace = homeSpace;
    this.ivWifiStat = ivWifiStat;
    this.layoutLocalMov = layoutLocalMov;
    this.layoutRecord = layoutRecord;
    this.rvCollect = rvCollect;
    this.rvWebsite = rvWebsite;
    this.tvSiteHint = tvSiteHint;
    this.tvStarNull = tvStarNull;
  }

  public abstract void setFragment(@Nullable HomeFragment fragment);
}

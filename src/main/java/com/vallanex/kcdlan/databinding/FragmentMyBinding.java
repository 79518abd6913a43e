/*
 * Holds typed references to the views of a layout shown by MyFragment, plus the MyFragment
 * variable that layout binds. FragmentMyBindingImpl locates the views, passes them to the
 * constructor and implements setFragment. The eleven view fields are final and assigned once here,
 * so each keeps pointing at the same view for the life of the binding.
 */
package com.vallanex.kcdlan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.vallanex.kcdlan.mvvm.fragment.MyFragment;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final TextView fgMyCloseTv;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final QMUIFrameLayout layoutVip;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final QMUIRoundButton tvExitLogin;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPrivacy1;

  @NonNull
  public final TextView tvShare;

  @Bindable
  protected MyFragment mFragment;

  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fgMyCloseTv, ImageView ivHeadImage, ImageView ivVip, QMUIFrameLayout layoutVip, TextView nickname, TextView tvAbout, QMUIRoundButton tvExitLogin, TextView tvFeedback, TextView tvPrivacy, TextView tvPrivacy1, TextView tvShare) {
    // _localFieldCount is how many observable fields the binding tracks, and FragmentMyBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fgMyCloseTv = fgMyCloseTv;
    this.ivHeadImage = ivHeadImage;
    this.ivVip = ivVip;
    this.layoutVip = layoutVip;
    this.nickname = nickname;
    this.tvAbout = tvAbout;
    this.tvExitLogin = tvExitLogin;
    this.tvFeedback = tvFeedback;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacy1 = tvPrivacy1;
    this.tvShare = tvShare;
  }

  /**
   * Implementations store the fragment and schedule a rebind that rewires the click listeners.
   */
  public abstract void setFragment(@Nullable MyFragment fragment);
}

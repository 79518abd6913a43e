/*
 * Binds BrowAct's views. The constructor looks up four required views in the source view, by
 * default the window's decor view, and assigns them to the activity's fields; it fails if any view
 * is absent or has the wrong type. unbind sets those fields and the target reference to null, and
 * a second unbind throws IllegalStateException.
 */
package com.vallanex.brow;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BrowAct_ViewBinding implements Unbinder {
  private BrowAct target;

  public BrowAct_ViewBinding(BrowAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrowAct_ViewBinding(BrowAct target, View source) {
    this.target = target;

    target.mLinkCheckBtn = Utils.findRequiredViewAsType(source, R.id.ac_brow_link_btn, "field 'mLinkCheckBtn'", FloatingActionButton.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'mCancelTv'", TextView.class);
    target.mHintSearchRe = Utils.findRequiredViewAsType(source, R.id.searchInputPage, "field 'mHintSearchRe'", RelativeLayout.class);
    target.mFl = Utils.findRequiredViewAsType(source, R.id.fragmentPlaceHolder, "field 'mFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BrowAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail.
    this.target = null;

    target.mLinkCheckBtn = null;
    target.mCancelTv = null;
    target.mHintSearchRe = null;
    target.mFl = null;
  }
}

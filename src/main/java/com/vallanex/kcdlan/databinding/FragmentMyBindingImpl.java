/*
 * Binds the MyFragment layout: the constructor fills a 12-slot view array, hands the views to
 * FragmentMyBinding and requests the first pass. setFragment and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings consumes the bits and attaches one shared
 * listener to six views, and that listener sends each click to MyFragment.onViewClicked with the
 * clicked view.
 */
package com.vallanex.kcdlan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallanex.kcdlan.R;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-located views take slots 7 to 11. Slots 0 to 6 are absent from this map, so those
        // views are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivHeadImage, 7);
        sViewsWithIds.put(R.id.nickname, 8);
        sViewsWithIds.put(R.id.ivVip, 9);
        sViewsWithIds.put(R.id.fg_my_close_tv, 10);
        sViewsWithIds.put(R.id.tvExitLogin, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentOnViewClickedAndroidViewViewOnClickListener;

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 to 11, where 11 is the last slot in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.qmuiteam.qmui.layout.QMUIFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Drops the binding tags after mapping. The six views listed here are exactly the ones
        // wired to the click listener in executeBindings.
        this.layoutVip.setTag(null);
        this.tvAbout.setTag(null);
        this.tvFeedback.setTag(null);
        this.tvPrivacy.setTag(null);
        this.tvPrivacy1.setTag(null);
        this.tvShare.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests a pass rather than binding right away, so the listeners are attached only once
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0x2L, which on its own satisfies
                // the 0x3L check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id except 1, which tells the caller the variable is not part of
        // this layout. A non-MyFragment value under id 1 fails the cast.
        boolean variableSet = true;
        // variable id of fragment
        if (1 == variableId) {
            setFragment((com.vallanex.kcdlan.mvvm.fragment.MyFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.vallanex.kcdlan.mvvm.fragment.MyFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x1L records a fragment change under the lock that executeBindings also takes. The
            // notified property id 1 matches the id checked in setVariable.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, given the local field count of 0, so this never reports
        // a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setFragment arriving mid-pass leaves its bit
        // set for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vallanex.kcdlan.mvvm.fragment.MyFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOnViewClickedAndroidViewViewOnClickListener = null;

        // Example: invalidateAll leaves 0x2L, and 0x2L & 0x3L = 2, so the listener is recomputed
        // even if the fragment itself did not change.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no fragment the listener remains null, and the six setOnClickListener calls
                // clear any earlier listener. Otherwise the single cached OnClickListenerImpl is
                // created on first use and aimed at the current fragment.
                if (fragment != null) {
                    // read Fragment::onViewClicked(android.view.View)
                    fragmentOnViewClickedAndroidViewViewOnClickListener = ((mFragmentOnViewClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnViewClickedAndroidViewViewOnClickListener).setValue(fragment);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener instance serves all six views, and MyFragment distinguishes them by the
            // View it receives.
            this.layoutVip.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
            this.tvAbout.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
            this.tvFeedback.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
            this.tvPrivacy.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
            this.tvPrivacy1.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
            this.tvShare.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.vallanex.kcdlan.mvvm.fragment.MyFragment value;
        /**
         * Returning null for a null fragment means no listener is installed. Returning this lets
         * the cache-and-assign expression in executeBindings produce the listener directly.
         */
        public OnClickListenerImpl setValue(com.vallanex.kcdlan.mvvm.fragment.MyFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onViewClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Fragment
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for fragment_control that locates the root and all 32 views in one pass and
 * connects nine of them to ControlFragment.onViewClicked. setFragment stores the fragment, raises
 * flag 0x1 and requests a rebind, and invalidateAll raises flag 0x2. executeBindings takes and
 * clears the flags under the lock and, when either is up, installs one shared listener on dvdOk,
 * dvdUp, dvdLeft, dvdDown, dvdRight, dvdPower, dvdExit, soundSub and soundAdd. Every other view is
 * only located here and gets no binding.
 */
package com.vallanex.kcdlan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallanex.kcdlan.R;

public class FragmentControlBindingImpl extends FragmentControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the 23 views without binding expressions to slots 10 to 32; slots 1 to 9 are the
        // nine click targets, which have no entry here, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ac_controller_change_btn, 10);
        sViewsWithIds.put(R.id.ac_controller_close_btn, 11);
        sViewsWithIds.put(R.id.ac_controller_progress1_btn, 12);
        sViewsWithIds.put(R.id.ac_controller_progress0_btn, 13);
        sViewsWithIds.put(R.id.ac_controller_vol1_btn, 14);
        sViewsWithIds.put(R.id.ac_controller_vol0_btn, 15);
        sViewsWithIds.put(R.id.ac_controller_pause_btn, 16);
        sViewsWithIds.put(R.id.ac_controller_window_btn, 17);
        sViewsWithIds.put(R.id.layoutTop, 18);
        sViewsWithIds.put(R.id.bb_aa, 19);
        sViewsWithIds.put(R.id.tvSpeed, 20);
        sViewsWithIds.put(R.id.dvd_menu, 21);
        sViewsWithIds.put(R.id.dvd_mute, 22);
        sViewsWithIds.put(R.id.bb_cc, 23);
        sViewsWithIds.put(R.id.num_keys, 24);
        sViewsWithIds.put(R.id.bb_bb, 25);
        sViewsWithIds.put(R.id.dvd_previous, 26);
        sViewsWithIds.put(R.id.tvStart, 27);
        sViewsWithIds.put(R.id.dvd_back_fast, 28);
        sViewsWithIds.put(R.id.sb_single, 29);
        sViewsWithIds.put(R.id.seekbars, 30);
        sViewsWithIds.put(R.id.dvd_next, 31);
        sViewsWithIds.put(R.id.tvEnd, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentOnViewClickedAndroidViewViewOnClickListener;

    public FragmentControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 33 slots are the root, the nine click targets and the 23 mapped ids, so the count
        // must change with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: the third,
        // acControllerPauseBtn, reads slot 16 because its id was put there, and the two progress
        // buttons then read slots 13 and 12.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            , (com.vallanex.projection.view.CircleButton) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.vallanex.projection.view.CircleButton) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[26]
            , (com.vallanex.projection.view.CircleButton) bindings[5]
            , (com.vallanex.projection.view.CircleButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (com.jaygoo.widget.RangeSeekBar) bindings[29]
            , (android.widget.SeekBar) bindings[30]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            );
        // Clears the tags on the nine click targets, and on the root below, once mapping is done.
        this.dvdDown.setTag(null);
        this.dvdExit.setTag(null);
        this.dvdLeft.setTag(null);
        this.dvdOk.setTag(null);
        this.dvdPower.setTag(null);
        this.dvdRight.setTag(null);
        this.dvdUp.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.soundAdd.setTag(null);
        this.soundSub.setTag(null);
        setRootTag(root);
        // The first rebind runs with only flag 0x2, which passes the 0x3 test and installs a null
        // listener until a fragment arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; a pending 0x1 bit may be dropped because 0x2 alone
                // still triggers the full listener pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value before
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of fragment
        if (1 == variableId) {
            setFragment((com.vallanex.kcdlan.mvvm.fragment.ControlFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.vallanex.kcdlan.mvvm.fragment.ControlFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, then schedules executeBindings instead of updating the
        // views immediately.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under the lock means a setFragment that arrives
            // during this pass sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        com.vallanex.kcdlan.mvvm.fragment.ControlFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOnViewClickedAndroidViewViewOnClickListener = null;

        // Example: after setFragment dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the listener is
        // rebuilt; with a null fragment it stays null and the nine views lose click handling.
        if ((dirtyFlags & 0x3L) != 0) {
                // The listener object is created once and reused, with setValue pointing it at the
                // current fragment on each pass.
                if (fragment != null) {
                    // read Fragment::onViewClicked(android.view.View)
                    fragmentOnViewClickedAndroidViewViewOnClickListener = ((mFragmentOnViewClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnViewClickedAndroidViewViewOnClickListener).setValue(fragment);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All nine views share one listener, so onViewClicked receives the clicked view and
            // has to branch on it.
            this.dvdDown.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
            this.dvdExit.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
            this.dvdLeft.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
            this.dvdOk.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
            this.dvdPower.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
            this.dvdRight.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
            this.dvdUp.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
            this.soundAdd.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
            this.soundSub.setOnClickListener(fragmentOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.vallanex.kcdlan.mvvm.fragment.ControlFragment value;
        public OnClickListenerImpl setValue(com.vallanex.kcdlan.mvvm.fragment.ControlFragment value) {
            this.value = value;
            // A null fragment yields a null listener, so no view is given a listener that would
            // call into null.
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

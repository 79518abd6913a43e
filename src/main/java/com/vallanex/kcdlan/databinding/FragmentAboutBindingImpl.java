/*
 * Concrete binding for the about layout that wires four text views to an AboutFragment click
 * handler. setMFragment stores the fragment, raises flag 0x1 and requests a rebind, and
 * invalidateAll raises flag 0x2. executeBindings later takes and clears the flags under the lock
 * and, when either flag is up, puts one shared OnClickListenerImpl on tvAccordUpdate, tvFeedback,
 * tvMineProtocol and tvMineUsage.
 */
package com.vallanex.kcdlan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallanex.kcdlan.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists only views without binding expressions, at slots 5 to 9; slots 1 to 4 have no id
        // entry here, and slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.about_tv_ver, 7);
        sViewsWithIds.put(R.id.tv_edit, 8);
        sViewsWithIds.put(R.id.tv_about_copyright, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mMFragmentOnViewClickedAndroidViewViewOnClickListener;

    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, slots 1 to 4, and the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags on the root and on the four click targets are reset to null once mapping is
        // done.
        this.mboundView0.setTag(null);
        this.tvAccordUpdate.setTag(null);
        this.tvFeedback.setTag(null);
        this.tvMineProtocol.setTag(null);
        this.tvMineUsage.setTag(null);
        setRootTag(root);
        // Because invalidateAll sets flag 0x2, the first executeBindings runs the listener step
        // before any fragment is set and installs a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped, which is harmless
                // because 0x2 alone passes the 0x3 test in executeBindings.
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
        boolean variableSet = true;
        // variable id of MFragment
        if (2 == variableId) {
            setMFragment((com.vallanex.kcdlan.mvvm.fragment.AboutFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMFragment(@Nullable com.vallanex.kcdlan.mvvm.fragment.AboutFragment MFragment) {
        this.mMFragment = MFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that property 2 changed, then schedules executeBindings.
        notifyPropertyChanged(2);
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
            // Reading and clearing the flags under the lock means a setMFragment that arrives
            // during this pass sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.vallanex.kcdlan.mvvm.fragment.AboutFragment mMFragment = this.mMFragment;
        android.view.View.OnClickListener MFragmentOnViewClickedAndroidViewViewOnClickListener = null;

        // Example: after setMFragment dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the listener is
        // rebuilt; after invalidateAll it is 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
                // One listener object is created on first use and then retargeted by setValue on
                // later passes; a null fragment leaves the local listener null.
                if (mMFragment != null) {
                    // read MFragment::onViewClicked(android.view.View)
                    MFragmentOnViewClickedAndroidViewViewOnClickListener = ((mMFragmentOnViewClickedAndroidViewViewOnClickListener == null) ? (mMFragmentOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMFragmentOnViewClickedAndroidViewViewOnClickListener).setValue(mMFragment);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views share one listener, so onViewClicked receives the clicked view and
            // must tell the views apart itself; a null listener removes their click handling.
            this.tvAccordUpdate.setOnClickListener(MFragmentOnViewClickedAndroidViewViewOnClickListener);
            this.tvFeedback.setOnClickListener(MFragmentOnViewClickedAndroidViewViewOnClickListener);
            this.tvMineProtocol.setOnClickListener(MFragmentOnViewClickedAndroidViewViewOnClickListener);
            this.tvMineUsage.setOnClickListener(MFragmentOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.vallanex.kcdlan.mvvm.fragment.AboutFragment value;
        public OnClickListenerImpl setValue(com.vallanex.kcdlan.mvvm.fragment.AboutFragment value) {
            this.value = value;
            // Returning null for a null fragment means the views get no listener, rather than one
            // whose onClick would call into null.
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
        flag 0 (0x1L): MFragment
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Stand-in for androidx.databinding's DataBinderMapper (the data-binding runtime is not served here):
 * an app names its binding class for each of its layouts in <package>.DataBinderMapperImpl.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}

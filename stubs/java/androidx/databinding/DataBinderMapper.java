/*
 * Replacement of the data-binding runtime (androidx.databinding:databinding-runtime is not served):
 * finds the binding class of a layout, by layout id and by the tag on the layout's root view.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    /** The binding of the layout inflated into view, or null when the layout has none. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The layout id for a root tag such as "layout/banner_item_0", or 0 when none has it. */
    public abstract int getLayoutId(String tag);
}

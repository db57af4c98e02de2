/*
 * Concrete binding for the main tab layout, holding an image view, a FlycoTabLayout, a line view
 * and a NoSlideViewPager. The public constructor maps the inflated tree into a five-slot array and
 * the private one casts each slot for MainTabBinding. With no variables bound, the only state is
 * the dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.garvitor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.widget.NoSlideViewPager;
import com.garvitor.live.widget.flyco.FlycoTabLayout;

public class MainTabBindingImpl extends MainTabBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    // Maps view ids to their binding slots.
    static {
        // Slot 1 holds the line view, slot 2 the tab layout, slot 3 the image and slot 4 the
        // pager, as the casts in the private constructor show.
        sViewsWithIds.put(2131364090, 1);
        sViewsWithIds.put(2131363443, 2);
        sViewsWithIds.put(2131362130, 3);
        sViewsWithIds.put(2131364150, 4);
    }

    public MainTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Returning false means no field change ever triggers a rebind, in line with the zero
     * local-field count passed to the parent.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private MainTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run during construction, so a layout change that alters any of these view
        // types fails here with ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (FlycoTabLayout) bindings[2], (View) bindings[1], (NoSlideViewPager) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind once all fields and the root tag
        // are set.
        invalidateAll();
    }
}

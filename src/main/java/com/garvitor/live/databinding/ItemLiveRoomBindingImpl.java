/*
 * Concrete binding for a live room item layout with an image, two text views and a plain view. The
 * public constructor maps the inflated tree into a five-slot array and the private constructor
 * casts each slot for ItemLiveRoomBinding. No variables are bound, so the only state is a dirty
 * flag that invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package com.garvitor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemLiveRoomBindingImpl extends ItemLiveRoomBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 sets every bit, so a new binding reports pending bindings until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    // Maps view ids to their binding slots.
    static {
        // Slots 1 to 4 hold the views with ids; slot 0 is the root, which gives the five-entry
        // array requested in the public constructor.
        sViewsWithIds.put(2131364090, 1);
        sViewsWithIds.put(2131364057, 2);
        sViewsWithIds.put(2131363838, 3);
        sViewsWithIds.put(2131362642, 4);
    }

    public ItemLiveRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Reports only whether the dirty flag is nonzero; this binding has no child bindings to check
     * as well.
     */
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
        // requestRebind asks ViewDataBinding to schedule executeBindings rather than running it
        // inline here.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ItemLiveRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse, bindings[4] first as an ImageView down to bindings[1] as a
        // plain View, to match the parent constructor's parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

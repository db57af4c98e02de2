/*
 * Concrete binding for a profile header with two circular images and three text views under a
 * ConstraintLayout root. The public constructor maps the tree into a six-slot array and the
 * private constructor passes the slots, root included, to ProfileHeaderBinding. The dirty flag is
 * the only state, set by invalidateAll and cleared by executeBindings.
 */
package com.garvitor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.widget.CircleImageView;

public class ProfileHeaderBindingImpl extends ProfileHeaderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingBindings is true until executeBindings first clears it.
     */
    private long mDirtyFlags = -1;

    // Maps view ids to their binding slots.
    static {
        // Slots 1 and 2 hold the circular images and slots 3 to 5 the text views; slot 0 is the
        // root, which here goes to the parent as its ConstraintLayout argument.
        sViewsWithIds.put(2131362643, 1);
        sViewsWithIds.put(2131362026, 2);
        sViewsWithIds.put(2131363977, 3);
        sViewsWithIds.put(2131363972, 4);
        sViewsWithIds.put(2131363970, 5);
    }

    public ProfileHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views are passed in reverse slot order, bindings[5] first, to match the
        // parent's parameters.
        super(bindingComponent, root, 0, (CircleImageView) bindings[2], (ConstraintLayout) bindings[0], (CircleImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        // rootLayout is declared in the parent class, not in this one.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

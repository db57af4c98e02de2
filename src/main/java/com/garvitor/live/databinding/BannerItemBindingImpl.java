/*
 * Concrete binding for a banner item layout. The public constructor has mapBindings walk the
 * inflated tree into a twelve-slot array, and the private constructor casts those slots to the
 * view types BannerItemBinding expects. No variables or observable fields are bound, so the
 * binding cycle only tracks a dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.garvitor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;

public class BannerItemBindingImpl extends BannerItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    // Maps view ids to their binding slots.
    static {
        // Each entry maps a view id to its index in the bindings array; slot 0 is reserved for the
        // root, so these ids fill slots 1 to 11 and the array built by mapBindings has 12 entries.
        sViewsWithIds.put(2131362109, 1);
        sViewsWithIds.put(2131363507, 2);
        sViewsWithIds.put(R.id.iv_banner, 3);
        sViewsWithIds.put(2131362559, 4);
        sViewsWithIds.put(2131362561, 5);
        sViewsWithIds.put(2131364160, 6);
        sViewsWithIds.put(2131364161, 7);
        sViewsWithIds.put(2131364162, 8);
        sViewsWithIds.put(2131363231, 9);
        sViewsWithIds.put(2131363232, 10);
        sViewsWithIds.put(2131363233, 11);
    }

    public BannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with id R.id.iv_banner is placed at bindings[3] and later cast to
        // ImageView in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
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

    /**
     * Accepts any variable id and returns true without storing anything.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private BannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so
        // bindings[3] comes second and bindings[2] is the eighth view; if a view's type in the
        // layout changes, these casts fail during construction with ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (ImageView) bindings[9], (ImageView) bindings[10], (TextView) bindings[11], (TextView) bindings[2], (ImageView) bindings[6], (ImageView) bindings[7], (TextView) bindings[8]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag was only needed while mapBindings ran; setRootTag then attaches this
        // binding to the root view so it can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the rebind it schedules sees every field already assigned.
        invalidateAll();
    }
}

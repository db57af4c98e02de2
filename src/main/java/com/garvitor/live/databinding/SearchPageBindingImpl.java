/*
 * Concrete binding that maps a layout with a search field, image buttons, a recycler view, a frame
 * container, a SlideBar and several text views onto LanguageListBinding. The public constructor
 * has mapBindings fill a ten-slot array, and the private constructor casts each slot and passes
 * them to the parent in its parameter order. No variables are bound, so the binding only tracks a
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.garvitor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvitor.live.R;
import com.garvitor.live.widget.SlideBar;

public class SearchPageBindingImpl extends LanguageListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set at start, so the binding reports pending work until executeBindings runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    // Maps view ids to their binding slots.
    static {
        // Slot 0 is the root, so these nine ids fill slots 1 to 9; R.id.recycler_view lands at
        // slot 5 and is later cast to RecyclerView.
        sViewsWithIds.put(2131362804, 1);
        sViewsWithIds.put(2131364058, 2);
        sViewsWithIds.put(2131362290, 3);
        sViewsWithIds.put(2131362808, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(2131362254, 6);
        sViewsWithIds.put(2131363353, 7);
        sViewsWithIds.put(2131363345, 8);
        sViewsWithIds.put(2131363952, 9);
    }

    public SearchPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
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
     * Any variable id is accepted and true returned, with nothing stored.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private SearchPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is unrelated to slot order: bindings[6] comes first as a TextView,
        // bindings[3] second as the EditText, and bindings[2] last as a TextView.
        super(bindingComponent, root, 0, (TextView) bindings[6], (EditText) bindings[3], (ImageView) bindings[1], (ImageView) bindings[4], (RecyclerView) bindings[5], (FrameLayout) bindings[8], (SlideBar) bindings[7], (TextView) bindings[9], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, then setRootTag attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

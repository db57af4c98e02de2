/*
 * Binds the room-creation layout to typed view references. The public constructor has mapBindings
 * fill a 19-slot array. The private constructor passes 18 of those slots to the base class and
 * keeps slot 0 as the root. The dirty-flag field is the only mutable state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock. No
 * expressions are bound to the views, so a rebind only resets that flag.
 */
package com.garvitor.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvitor.live.R;

public class RoomCreateBinding extends RoomCreateBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each layout id is paired with its slot in the array that mapBindings fills. Slot 0 is
        // reserved for the root, so numbering starts at 1, and the highest slot, 18, gives the
        // array size of 19 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.edit_room_name, 4);
        sViewsWithIds.put(R.id.tv_edit_count, 5);
        sViewsWithIds.put(R.id.v_line, 6);
        sViewsWithIds.put(R.id.tv_room_top, 7);
        sViewsWithIds.put(R.id.topic_recycler, 8);
        sViewsWithIds.put(R.id.cl_price, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.img_selected_price, 11);
        sViewsWithIds.put(R.id.cl_renew, 12);
        sViewsWithIds.put(R.id.tv_time, 13);
        sViewsWithIds.put(R.id.img_renew, 14);
        sViewsWithIds.put(R.id.cl_game_selector, 15);
        sViewsWithIds.put(R.id.tv_game_top, 16);
        sViewsWithIds.put(R.id.rv_game_selector, 17);
        sViewsWithIds.put(R.id.btn_create, 18);
    }
    /**
     * Starts as -1, with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public RoomCreateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RoomCreateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class parameter order, not slot order, so slot 18 (btn_create)
        // comes first. A view whose class differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[18]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[1]
            , (AppCompatEditText) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[14]
            , (ImageView) bindings[11]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (View) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag attaches this binding to the root
        // view, so the binding can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}

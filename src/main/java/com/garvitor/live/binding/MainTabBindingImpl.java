/*
 * Connects the tab layout to AbstractMainTabBinding. A static table maps seven view ids to array
 * slots, mapBindings fills the array from the inflated tree, and the constructor casts each slot
 * into its field. No variables are bound, so the dirty flag only tracks whether a rebind is
 * pending.
 */
package com.garvitor.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.garvitor.live.R;
import com.garvitor.live.widget.flyco.FlycoTabLayout;

public class MainTabBindingImpl extends AbstractMainTabBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers are array indexes for mapBindings; slot 0 is kept for the root, so ids start at
    // 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.clear, 3);
    sViewsWithIds.put(R.id.service, 4);
    sViewsWithIds.put(R.id.v_black, 5);
    sViewsWithIds.put(R.id.viewpager, 6);
    sViewsWithIds.put(R.id.touchBlockView, 7);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public MainTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // 8 is the array size, the root plus seven ids; adding an id means growing this and the table
    // together.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includedLayouts, sViewsWithIds));
  }

  private MainTabBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Casts follow the parent's parameter order, not slot order: for example, slot 6, id
    // viewpager, becomes viewPager.
    super(bindingComponent, view, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (FlycoTabLayout) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (View) bindings[7]
        , (View) bindings[5]
        , (RtlViewPager) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    // Sets the flag and requests a first rebind right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reads and clears the flag under the lock so hasPendingBindings turns false; with nothing
    // bound, no view is touched.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
  }
}

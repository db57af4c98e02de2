/*
 * Binds the video player layout, which nests three included bindings (gift, controls and top bar)
 * alongside a loading spinner, a texture view and a surface view. Invalidation, pending checks and
 * rebinds fan out from this binding to those three children. As a result, the parent stays pending
 * while any child is pending.
 */
package com.garvitor.live.binding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.garvitor.live.R;

public class VideoPlayerBinding extends VideoPlayerBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 7 to match the slot count given to mapBindings. The root at slot 0 is registered
        // as the include parent, with empty name, slot and layout arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {}
            , new int[] {}
            , new int[] {});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.texture_full, 4);
        sViewsWithIds.put(R.id.video_view, 5);
        sViewsWithIds.put(R.id.loading_progress, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public VideoPlayerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 hold child bindings rather than views. Slots 4 to 6 are the ids listed in
        // sViewsWithIds.
        super(bindingComponent, root, 3
            , (VideoControlsBinding) bindings[2]
            , (VideoTopBarBinding) bindings[3]
            , (VideoGiftBinding) bindings[1]
            , (SpinKitView) bindings[6]
            , (TextureView) bindings[4]
            , (SurfaceView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated before requestRebind, so the next pass finds their flags
        // already set.
        videoGift.invalidateAll();
        videoControls.invalidateAll();
        videoTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the own flag, in gift, controls and top-bar order. The first child that is
        // pending returns true.
        if (videoGift.hasPendingBindings()) {
            return true;
        }
        if (videoControls.hasPendingBindings()) {
            return true;
        }
        if (videoTopBar.hasPendingBindings()) {
            return true;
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
        // executeBindingsOn runs each child's pending bindings in the same pass: gift first, then
        // controls, then the top bar.
        executeBindingsOn(videoGift);
        executeBindingsOn(videoControls);
        executeBindingsOn(videoTopBar);
    }

}

/*
 * Binds a web page screen with a back view, a title, a progress bar and a WebView, mapped into
 * five slots with the RelativeLayout root at slot 0. A dirty flag under the instance lock is set
 * by invalidateAll, reported by hasPendingBindings and cleared by executeBindings.
 */
package com.garvitor.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

public class WebPageBinding extends WebPageBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public WebPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order differs from slot order. Slot 1 (R.id.back) is cast to RelativeLayout and
        // passed first. Slot 3, the progress bar, comes next, then slot 2, the title, then slot 4,
        // the WebView.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[2]
            , (WebView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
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
            // Nothing is bound to the views, so a rebind only resets the flags to zero.
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

}

/*
 * Exposes only the RecyclerView of fragment_gem_pay_wide, found by id from an inflated root.
 */
package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvitor.live.R;

/**
 * Binds layout fragment_gem_pay_wide (WideGemPayFragment): the product grid.
 */
public class FragmentGemPayWideBinding extends ViewDataBinding {
    /**
     * Differs from FragmentGemPayBinding only in its layout; both expose a single recycler_view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentGemPayWideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
        // Tags root with this binding for later lookup.
        setRootTag(root);
    }
}

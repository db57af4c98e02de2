/*
 * Wraps country_picker_dialog, exposes only its RecyclerView, and can inflate that layout itself.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvitor.live.R;

/**
 * Binds layout country_picker_dialog (CountryPickerDialog): the list of countries.
 */
public class CountryPickerDialogBinding extends ViewDataBinding {
    /**
     * The list needs an adapter and a layout manager set on it before it shows any rows.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only recycler_view is looked up; other views of the layout stay unexposed.
     */
    public CountryPickerDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }

    @NonNull
    public static CountryPickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.country_picker_dialog, parent, attachToParent);
    }
}

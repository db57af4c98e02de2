/*
 * Caches the single-choice screen's back icon, done label and ListView, each looked up once under
 * the root when the binding is built.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout activity_single_choice (SingleChoiceActivity): back, done and the list of interests.
 */
public class ActivitySingleChoiceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvDone;
    @NonNull
    public final ListView listView;

    /**
     * The base class gets zero observable fields. The screen fills the list and sets listeners
     * through these fields itself.
     */
    public ActivitySingleChoiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        tvDone = root.findViewById(R.id.tv_done);
        listView = root.findViewById(R.id.list_view);
        setRootTag(root);
    }
}

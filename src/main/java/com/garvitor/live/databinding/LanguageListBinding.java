package com.garvitor.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvitor.live.widget.SlideBar;

/**
 * Searchable language list (layout language_list): title, back, search field with its clear
 * button, the list and the letter bar beside it.
 */
public abstract class LanguageListBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SlideBar slideBar;
    @NonNull
    public final TextView tvTitle;

    /**
     * dialogText, searchLayout and tvCancel get no field.
     */
    protected LanguageListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dialogText, EditText etSearch, ImageView ivBack, ImageView ivClear, RecyclerView recyclerView, FrameLayout searchLayout, SlideBar slideBar, TextView tvCancel, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.recyclerView = recyclerView;
        this.slideBar = slideBar;
        this.tvTitle = tvTitle;
    }
}

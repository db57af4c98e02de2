package com.garvitor.live.base.recyclerview;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * Base of the list rows: a BaseQuickAdapter holder over the row's binding. The adapters hand each
 * row its item through bind (or bindData, the name some rows use), and a partial refresh (a
 * notify with a payload) through bindPayloads; rows override them to fill their views.
 */
public class BaseViewHolder<T, B extends ViewDataBinding> extends com.chad.library.adapter.base.BaseViewHolder {

    protected final B binding;
    protected final Context context;

    public BaseViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = binding.getRoot().getContext();
    }

    public void bind(T item) {
    }

    public void bindData(T item) {
    }

    public void bindPayloads(T item, List<Object> payloads) {
    }
}

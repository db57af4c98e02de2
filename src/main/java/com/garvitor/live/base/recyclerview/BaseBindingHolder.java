package com.garvitor.live.base.recyclerview;

import androidx.databinding.ViewDataBinding;

/**
 * An untyped BaseViewHolder, for the adapters that also name BaseQuickAdapter's own BaseViewHolder
 * (so they cannot import this package's one by its simple name).
 */
public class BaseBindingHolder extends BaseViewHolder<Object, ViewDataBinding> {

    public BaseBindingHolder(ViewDataBinding binding) {
        super(binding);
    }
}

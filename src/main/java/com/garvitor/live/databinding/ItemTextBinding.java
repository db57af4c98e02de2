/*
 * Abstract binding for a single-text list item with a divider, plus static inflate helpers that
 * build it from its layout resource through ViewDataBinding.inflateInternal.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;

    /**
     * The argument named textTime is stored as titleText, so callers reach that text view under
     * the field name.
     */
    protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textTime, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = textTime;
        this.divider = divider;
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through the given inflater, so a null root or attachToRoot false leaves the new
        // view unattached, as with LayoutInflater.
        return (ItemTextBinding) ViewDataBinding.inflateInternal(inflater, 2131558799, root, attachToRoot, component);
    }
}

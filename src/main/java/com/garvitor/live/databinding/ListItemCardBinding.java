/*
 * Abstract binding for a card list item holding a title and a nested recycler view, exposing the
 * card container, the recycler view and the title as public fields.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    /**
     * The card container field is filled from the parameter named divider; itemLayout and
     * subtitleText are not stored.
     */
    protected ListItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout divider, ConstraintLayout itemLayout, RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = divider;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}

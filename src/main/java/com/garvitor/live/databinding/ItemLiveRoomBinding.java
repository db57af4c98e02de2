/*
 * Declares the typed views of a price plan row without finding them itself: a subclass looks them
 * up and hands them to the protected constructor. Because the class is abstract, inflate() returns
 * a concrete subclass created for item_live_room.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * A price plan row of the live room (layout item_live_room): amount, description, badge and the
 * selection mark.
 */
public abstract class ItemLiveRoomBinding extends ViewDataBinding {
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final View selectedIndicator;

    /**
     * Arguments are taken in the order badge, info text, number text, indicator and stored under
     * the field names shown, so a subclass must pass them in exactly that order.
     */
    protected ItemLiveRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBadge, TextView tvInfo, TextView tvNumber, View selectedIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeIcon = ivBadge;
        this.infoText = tvInfo;
        this.numberText = tvNumber;
        this.selectedIndicator = selectedIndicator;
    }

    @NonNull
    public static ItemLiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_live_room, root, attachToRoot);
    }
}

/*
 * Abstract binding for a layout with a circular avatar, an icon and three text views, with static
 * inflate helpers that create it from its layout resource. Both inflate paths end in
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the generated subclass
 * that fills these fields.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.widget.CircleImageView;

public abstract class CircleAvatarBinding2 extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView contentText;

    /**
     * Parameter names differ from field names: titleText becomes nameText, subtitleText becomes
     * contentText and hintText becomes timeText, so callers must go by the field names.
     */
    protected CircleAvatarBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, CircleImageView avatar, LinearLayout bottomLayout, RelativeLayout topLayout, TextView titleText, TextView subtitleText, TextView textTime, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = image;
        this.avatarImage = avatar;
        this.nameText = titleText;
        this.contentText = subtitleText;
        this.timeText = hintText;
    }

    @NonNull
    public static CircleAvatarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which may be null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CircleAvatarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CircleAvatarBinding2) ViewDataBinding.inflateInternal(inflater, 2131558840, root, attachToRoot, component);
    }
}

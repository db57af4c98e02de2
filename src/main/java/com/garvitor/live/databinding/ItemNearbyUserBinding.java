/*
 * Collects the twelve views of a nearby user card, from avatar, name, age and distance through the
 * say-hi and boost images to the voice clip row with its icon and duration, looking each up once
 * by id; two of them are SVGA animation views from the SVGA player library.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds layout item_nearby_user (NearbyVoiceAdapter): a nearby user's card with the say-hi button and the voice clip.
 */
public class ItemNearbyUserBinding extends ViewDataBinding {
    /**
     * cardAvatar is typed only as View, so any view class may carry id card_avatar, but only View
     * methods are reachable through it.
     */
    @NonNull
    public final View cardAvatar;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final ImageView ivSayHi;
    @NonNull
    public final SVGAImageView svgaBoost;
    @NonNull
    public final ImageView ivBoost;
    /**
     * layoutVoice is typed LinearLayout, so the view with id layout_voice must be a LinearLayout
     * or this assignment fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout layoutVoice;
    @NonNull
    public final ImageView ivVoice;
    @NonNull
    public final SVGAImageView svgaVoice;
    @NonNull
    public final TextView tvDuration;

    public ItemNearbyUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        cardAvatar = root.findViewById(R.id.card_avatar);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvName = root.findViewById(R.id.tv_name);
        tvAge = root.findViewById(R.id.tv_age);
        tvDistance = root.findViewById(R.id.tv_distance);
        ivSayHi = root.findViewById(R.id.iv_say_hi);
        svgaBoost = root.findViewById(R.id.svga_boost);
        ivBoost = root.findViewById(R.id.iv_boost);
        layoutVoice = root.findViewById(R.id.layout_voice);
        ivVoice = root.findViewById(R.id.iv_voice);
        svgaVoice = root.findViewById(R.id.svga_voice);
        tvDuration = root.findViewById(R.id.tv_duration);
        // Links the root to this binding after all twelve lookups, so getBinding on the card
        // returns it.
        setRootTag(root);
    }

    @NonNull
    public static ItemNearbyUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_nearby_user, parent, attachToParent);
    }
}

/*
 * Holds the views of one voice room seat: crown icon, countdown text, avatar, status icon, title,
 * and two SVGA animation views for the gift effect and talking, each found once by id; inflate()
 * creates the seat from item_seat.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds layout item_seat (SeatAdapter): one seat of a voice room: its number or occupant,
 * avatar, status, crown, countdown, gift effect and talking indicator.
 */
public class ItemSeatBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView crownIcon;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final SVGAImageView giftEffectView;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final SVGAImageView talkingView;
    @NonNull
    public final TextView titleText;

    public ItemSeatBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields means nothing observable is tracked, so seat views change only when
        // their fields are set directly.
        super(bindingComponent, root, 0);
        crownIcon = root.findViewById(R.id.crown_icon);
        countdownText = root.findViewById(R.id.countdown_text);
        giftEffectView = root.findViewById(R.id.gift_effect_view);
        avatarImage = root.findViewById(R.id.avatar_image);
        statusIcon = root.findViewById(R.id.status_icon);
        talkingView = root.findViewById(R.id.talking_view);
        titleText = root.findViewById(R.id.title_text);
        // Tags the root so the seat's binding can be fetched from its view.
        setRootTag(root);
    }

    @NonNull
    public static ItemSeatBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast at this return needs layout item_seat to map to ItemSeatBinding2 or a subclass,
        // or a ClassCastException follows.
        return DataBindingUtil.inflate(inflater, R.layout.item_seat, parent, attachToParent);
    }
}

/*
 * Gathers fifteen views of a square row, from avatar, name, gender, online state and cover through
 * signature, intro, distance and popularity texts to the greet, chat and voice and video call
 * controls, each found once by id; inflate() creates the row from item_square.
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

/**
 * Binds layout item_square: a square row (SquareAdapter, SquareRecommendFragment's adapter).
 */
public class ItemSquareBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView onlineStateImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView signatureText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final ImageView greetImage;
    @NonNull
    public final ImageView videoCallView;
    @NonNull
    public final ImageView voiceCallView;
    @NonNull
    public final ImageView chatButton;
    @NonNull
    public final ImageView genderImage;
    @NonNull
    public final TextView popularityText;
    @NonNull
    public final TextView introText;
    @NonNull
    public final ImageView voiceCallButton;
    @NonNull
    public final ImageView videoCallButton;

    public ItemSquareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // avatarImage is filled from the view with id selected_indicator, so that view must be an
        // ImageView for the assignment to succeed.
        avatarImage = root.findViewById(R.id.selected_indicator);
        nameText = root.findViewById(R.id.name_text);
        onlineStateImage = root.findViewById(R.id.online_state_image);
        coverImage = root.findViewById(R.id.cover_image);
        signatureText = root.findViewById(R.id.signature_text);
        distanceText = root.findViewById(R.id.distance_text);
        greetImage = root.findViewById(R.id.greet_image);
        // Voice and video each get two fields, a call view and a call button, read from four
        // separate ids, and every one of them must be an ImageView.
        videoCallView = root.findViewById(R.id.video_call_view);
        voiceCallView = root.findViewById(R.id.voice_call_view);
        chatButton = root.findViewById(R.id.chat_button);
        genderImage = root.findViewById(R.id.gender_image);
        popularityText = root.findViewById(R.id.popularity_text);
        introText = root.findViewById(R.id.intro_text);
        voiceCallButton = root.findViewById(R.id.voice_call_button);
        videoCallButton = root.findViewById(R.id.video_call_button);
        // Tagging the root after all fifteen lookups lets getBinding return this binding for the
        // row.
        setRootTag(root);
    }

    @NonNull
    public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Pass attachToParent false inside a RecyclerView, which attaches item views itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_square, parent, attachToParent);
    }
}

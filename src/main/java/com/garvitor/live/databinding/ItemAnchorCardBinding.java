/*
 * Binds nine views of a row layout to final public fields and provides a static inflate. inflate
 * hands the layout to DataBindingUtil. The constructor looks up each id under the root and tags
 * the root with this binding, so the binding can be retrieved again from the view alone.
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

/**
 * Binds layout item_anchor_card: an online anchor's row (AnchorCardAdapter).
 */
public class ItemAnchorCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvAge;
    /**
     * Typed as a LinearLayout, so callers can change its background or children without a cast.
     */
    @NonNull
    public final LinearLayout genderContainer;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvSignature;
    /**
     * ivChat, ivVideoCall and ivVoiceCall are separate ImageViews with their own ids, so each can
     * take its own click listener.
     */
    @NonNull
    public final ImageView ivChat;
    @NonNull
    public final ImageView ivVideoCall;
    @NonNull
    public final ImageView ivVoiceCall;

    public ItemAnchorCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvName = root.findViewById(R.id.tv_name);
        tvAge = root.findViewById(R.id.tv_age);
        genderContainer = root.findViewById(R.id.gender_container);
        ivIcon = root.findViewById(R.id.iv_icon);
        tvSignature = root.findViewById(R.id.tv_signature);
        ivChat = root.findViewById(R.id.iv_chat);
        ivVideoCall = root.findViewById(R.id.iv_video_call);
        ivVoiceCall = root.findViewById(R.id.iv_voice_call);
        // Tags root with this binding after all lookups, so DataBindingUtil.getBinding(root) finds
        // it again on a reused view.
        setRootTag(root);
    }

    @NonNull
    public static ItemAnchorCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToParent lets a list adapter attach the row itself while the
        // parent still sizes it.
        return DataBindingUtil.inflate(inflater, R.layout.item_anchor_card, parent, attachToParent);
    }
}

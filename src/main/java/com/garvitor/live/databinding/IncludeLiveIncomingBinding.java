/*
 * Keeps final, public references to fourteen views found by id under a root view that was inflated
 * elsewhere. The constructor is the only place these references are set. Callers then set text,
 * images and listeners on the views directly, because the binding declares no variables and
 * observes nothing. Unlike the Item bindings in this package, it does not call setRootTag.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;
import com.garvitor.live.widget.RippleView;

/**
 * Binds the included layout include_live_incoming: the incoming part of activity_live: the caller,
 * accept and decline.
 */
public class IncludeLiveIncomingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RippleView waveAnimView;
    @NonNull
    public final RippleView avatarAnimView;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView roomTitleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final View videoHintIcon;
    @NonNull
    public final View videoHintText;
    /**
     * The accept and decline controls and their labels are typed as plain View, so only View
     * members such as setOnClickListener or setVisibility can be used without a cast.
     */
    @NonNull
    public final View acceptButton;
    @NonNull
    public final View acceptLabel;
    @NonNull
    public final View declineButton;
    @NonNull
    public final View declineLabel;

    public IncludeLiveIncomingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observed local fields. Zero means the base class
        // registers no property listeners for this binding.
        super(bindingComponent, root, 0);
        coverImage = root.findViewById(R.id.cover_image);
        waveAnimView = root.findViewById(R.id.wave_anim_view);
        avatarAnimView = root.findViewById(R.id.avatar_anim_view);
        avatarImage = root.findViewById(R.id.avatar_image);
        nameText = root.findViewById(R.id.name_text);
        locationText = root.findViewById(R.id.location_text);
        roomTitleText = root.findViewById(R.id.room_title_text);
        statusText = root.findViewById(R.id.status_text);
        videoHintIcon = root.findViewById(R.id.video_hint_icon);
        videoHintText = root.findViewById(R.id.video_hint_text);
        acceptButton = root.findViewById(R.id.accept_button);
        acceptLabel = root.findViewById(R.id.accept_label);
        declineButton = root.findViewById(R.id.decline_button);
        declineLabel = root.findViewById(R.id.decline_label);
    }
}

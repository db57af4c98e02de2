/*
 * Resolves the views of the live screen's calling block once, from the included block's root, into
 * final fields. There is no static inflate, so the binding is only built over a root that already
 * exists. Unlike the fragment bindings, its constructor does not tag that root.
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
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds the included layout include_live_calling: the calling part of activity_live: the callee,
 * the connecting animation and cancel.
 */
public class IncludeLiveCallingBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundView;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RippleView avatarAnimView;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final SVGAImageView connectingSvga;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View infoLayout;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView roomTitleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final View cancelButton;

    public IncludeLiveCallingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no setRootTag call, DataBindingUtil.getBinding on this root does not return this
        // object, so callers must keep their own reference to it.
        super(bindingComponent, root, 0);
        backgroundView = root.findViewById(R.id.background_view);
        coverImage = root.findViewById(R.id.cover_image);
        // The layout must use the app's RippleView for avatar_anim_view and an SVGAImageView for
        // connecting_svga; otherwise the typed assignments throw ClassCastException.
        avatarAnimView = root.findViewById(R.id.avatar_anim_view);
        avatarImage = root.findViewById(R.id.avatar_image);
        connectingSvga = root.findViewById(R.id.connecting_svga);
        nameText = root.findViewById(R.id.name_text);
        infoLayout = root.findViewById(R.id.info_layout);
        locationText = root.findViewById(R.id.location_text);
        roomTitleText = root.findViewById(R.id.room_title_text);
        statusText = root.findViewById(R.id.status_text);
        cancelButton = root.findViewById(R.id.cancel_button);
    }
}

/*
 * Gathers the call screen's preview, video surface, loading view and gift area at construction. It
 * also wraps the three included sub-layouts in their own bindings.
 */
package com.garvitor.live.databinding;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout activity_live (LiveActivity): the own preview, the recorded clip, the calling,
 * incoming and connected parts and the gift animations.
 */
public class ActivityLiveBinding extends ViewDataBinding {
    @NonNull
    public final View localPreview;
    /**
     * video_surface must be a SurfaceView, since the generic lookup casts to the field's type.
     */
    @NonNull
    public final SurfaceView videoSurface;
    @NonNull
    public final View videoLoadingView;
    @NonNull
    public final View giftAnimLayout;
    @NonNull
    public final IncludeLiveCallingBinding callingLayout;
    @NonNull
    public final IncludeLiveIncomingBinding incomingLayout;
    @NonNull
    public final IncludeLiveConnectedBinding liveLayout;

    public ActivityLiveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        localPreview = root.findViewById(R.id.local_preview);
        videoSurface = root.findViewById(R.id.video_surface);
        videoLoadingView = root.findViewById(R.id.video_loading_view);
        giftAnimLayout = root.findViewById(R.id.gift_anim_layout);
        // Each include binding is built from its include's root view and given the same
        // bindingComponent, so its lookups search only inside that part. The include ids must
        // exist, or the nested constructor calls findViewById on null and throws.
        callingLayout = new IncludeLiveCallingBinding(bindingComponent, root.findViewById(R.id.calling_layout));
        incomingLayout = new IncludeLiveIncomingBinding(bindingComponent, root.findViewById(R.id.incoming_layout));
        liveLayout = new IncludeLiveConnectedBinding(bindingComponent, root.findViewById(R.id.live_layout));
        setRootTag(root);
    }
}

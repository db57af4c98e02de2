/*
 * Gives typed access to the video call screen: the big video view, the surface that plays the clip
 * and a loading view. It also holds three nested bindings, one per included call state (calling,
 * incoming, connected). The constructor builds each nested binding from its include's root view,
 * so callers switch states through callingLayout, incomingLayout and chattingLayout.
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
 * Binds layout video_call_layout (VideoCallActivity): the big video, the recorded clip and the
 * calling, incoming and connected parts.
 */
public class VideoCallLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View bigVideoView;
    @NonNull
    public final SurfaceView playerSurface;
    @NonNull
    public final View loadingView;
    @NonNull
    public final IncludeVideoCallingBinding callingLayout;
    @NonNull
    public final IncludeVideoPassiveCallingBinding incomingLayout;
    @NonNull
    public final IncludeVideoConnectedBinding chattingLayout;

    public VideoCallLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        bigVideoView = root.findViewById(R.id.big_video_view);
        // A SurfaceView, so a media player can draw the clip onto its surface.
        playerSurface = root.findViewById(R.id.player_surface);
        loadingView = root.findViewById(R.id.loading_view);
        // Each nested binding looks up its own views inside the include's root, so the calling,
        // incoming and chatting include ids must exist in video_call_layout.
        callingLayout = new IncludeVideoCallingBinding(bindingComponent, root.findViewById(R.id.calling_layout));
        incomingLayout = new IncludeVideoPassiveCallingBinding(bindingComponent, root.findViewById(R.id.incoming_layout));
        chattingLayout = new IncludeVideoConnectedBinding(bindingComponent, root.findViewById(R.id.chatting_layout));
        setRootTag(root);
    }
}

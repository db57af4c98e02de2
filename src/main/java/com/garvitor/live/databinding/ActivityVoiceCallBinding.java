/*
 * Binds the voice-call screen: a background image plus three nested bindings, one for each
 * included calling, incoming and connected part, each built on the view found by its include id.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout activity_voice_call (VoiceCallActivity): the blurred background and the calling,
 * incoming and connected parts.
 */
public class ActivityVoiceCallBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final IncludeVoiceCallingBinding layoutCalling;
    @NonNull
    public final IncludeVoiceIncomingBinding layoutIncoming;
    @NonNull
    public final IncludeVoiceConnectedBinding layoutConnected;

    public ActivityVoiceCallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivBackground = root.findViewById(R.id.iv_background);
        // Each nested binding receives this binding's bindingComponent and the included part's
        // root view. They are built in the order calling, incoming, connected, after ivBackground
        // is resolved.
        layoutCalling = new IncludeVoiceCallingBinding(bindingComponent, root.findViewById(R.id.layout_calling));
        layoutIncoming = new IncludeVoiceIncomingBinding(bindingComponent, root.findViewById(R.id.layout_incoming));
        layoutConnected = new IncludeVoiceConnectedBinding(bindingComponent, root.findViewById(R.id.layout_connected));
        setRootTag(root);
    }
}

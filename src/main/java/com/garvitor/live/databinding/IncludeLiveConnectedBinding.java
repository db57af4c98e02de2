/*
 * Gathers the many views of the live screen's connected block into final fields, resolved once
 * from the block's root when the binding is built. The views fall into groups: the remote view and
 * local container, the peer info bar with its durations, the countdown block with its animation,
 * progress and recharge button, the message list, the face and beauty tips with the beauty panel,
 * and a row of action buttons. No state is shared between fields, and no call order is needed
 * beyond constructing first. As with the calling block, the root is not tagged.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.im.ui.widget.message.IMMessageList;
import com.faceunity.beautycontrolview.BeautyControlView;
import com.garvitor.live.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds the included layout include_live_connected: the connected part of activity_live: the
 * peer's stream, the call's controls, the anchor's beauty and no-face tips, the countdown and the
 * call's messages.
 */
public class IncludeLiveConnectedBinding extends ViewDataBinding {
    @NonNull
    public final View remoteView;
    @NonNull
    public final View localViewContainer;
    @NonNull
    public final View callInfoLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final View livePlayingLayout;
    @NonNull
    public final SVGAImageView livePlayingSvga;
    @NonNull
    public final TextView liveDurationText;
    @NonNull
    public final View countdownLayout;
    @NonNull
    public final SVGAImageView countdownSvga;
    @NonNull
    public final ProgressBar countdownProgress;
    @NonNull
    public final TextView remainingText;
    @NonNull
    public final View rechargeButton;
    @NonNull
    public final IMMessageList messageListView;
    @NonNull
    public final View noFaceMask;
    @NonNull
    public final View faceTipView;
    @NonNull
    public final View faceFrameView;
    @NonNull
    public final TextView noFaceCountdownText;
    @NonNull
    public final View beautyTipView;
    @NonNull
    public final BeautyControlView beautyControlView;
    @NonNull
    public final View closeButton;
    @NonNull
    public final View floatButton;
    @NonNull
    public final View kickOutButton;
    @NonNull
    public final View beautyButton;
    @NonNull
    public final View messageButton;
    @NonNull
    public final View micButton;
    @NonNull
    public final View quickReplyButton;
    @NonNull
    public final View giftRequestButton;
    @NonNull
    public final View liveGiftButton;
    @NonNull
    public final View giftButton;
    @NonNull
    public final View purchaseButton;

    public IncludeLiveConnectedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means the base class tracks no observable fields. Every field below is a plain
        // reference, assigned once and never reassigned.
        super(bindingComponent, root, 0);
        // remoteView and localViewContainer are typed as View, so any view class in the layout is
        // accepted for these two ids.
        remoteView = root.findViewById(R.id.remote_view);
        localViewContainer = root.findViewById(R.id.local_view_container);
        callInfoLayout = root.findViewById(R.id.call_info_layout);
        coverImage = root.findViewById(R.id.cover_image);
        avatarImage = root.findViewById(R.id.avatar_image);
        nameText = root.findViewById(R.id.name_text);
        locationText = root.findViewById(R.id.location_text);
        durationText = root.findViewById(R.id.duration_text);
        livePlayingLayout = root.findViewById(R.id.live_playing_layout);
        livePlayingSvga = root.findViewById(R.id.live_playing_svga);
        liveDurationText = root.findViewById(R.id.live_duration_text);
        countdownLayout = root.findViewById(R.id.countdown_layout);
        countdownSvga = root.findViewById(R.id.countdown_svga);
        // countdownProgress is a ProgressBar, so its max and progress are set through the
        // ProgressBar API; this class stores no range for it.
        countdownProgress = root.findViewById(R.id.countdown_progress);
        remainingText = root.findViewById(R.id.remaining_text);
        rechargeButton = root.findViewById(R.id.recharge_button);
        // The layout's message_list_view must be an IMMessageList, since the generic lookup casts
        // to that type here.
        messageListView = root.findViewById(R.id.message_list_view);
        noFaceMask = root.findViewById(R.id.no_face_mask);
        faceTipView = root.findViewById(R.id.face_tip_view);
        faceFrameView = root.findViewById(R.id.face_frame_view);
        noFaceCountdownText = root.findViewById(R.id.no_face_countdown_text);
        beautyTipView = root.findViewById(R.id.beauty_tip_view);
        // beauty_control_view must be the beauty library's BeautyControlView; any other class
        // under that id throws ClassCastException at this line.
        beautyControlView = root.findViewById(R.id.beauty_control_view);
        // The action buttons from here on are held as plain View, so only View behaviour such as
        // clicks and visibility is reachable on them without a cast.
        closeButton = root.findViewById(R.id.close_button);
        floatButton = root.findViewById(R.id.float_button);
        kickOutButton = root.findViewById(R.id.kick_out_button);
        beautyButton = root.findViewById(R.id.beauty_button);
        messageButton = root.findViewById(R.id.message_button);
        micButton = root.findViewById(R.id.mic_button);
        quickReplyButton = root.findViewById(R.id.quick_reply_button);
        giftRequestButton = root.findViewById(R.id.gift_request_button);
        liveGiftButton = root.findViewById(R.id.live_gift_button);
        giftButton = root.findViewById(R.id.gift_button);
        // No setRootTag follows the last lookup, so this binding cannot be recovered from its root
        // through DataBindingUtil.
        purchaseButton = root.findViewById(R.id.purchase_button);
    }
}

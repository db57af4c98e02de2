/*
 * Collects the audio room's views into final fields, each looked up by id once when the binding is
 * built. The room screen then reaches its seats, panels, messages and input directly. No data is
 * bound or observed; every view is filled and updated by the caller.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvitor.live.R;

/**
 * Binds layout activity_audio_room (AudioRoomActivity): the room's bar, seats, panels
 * (contributions, gifts, lucky numbers, members), messages and the input.
 */
public class ActivityAudioRoomBinding extends ViewDataBinding {
    @NonNull
    public final ImageView minimizeButton;
    @NonNull
    public final TextView roomNameText;
    @NonNull
    public final RecyclerView memberAvatarList;
    @NonNull
    public final TextView onlineCountText;
    @NonNull
    public final ImageView walletButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ImageView closeButton;
    /**
     * Four separate RecyclerViews live here (avatars, seats, panel, messages). Each needs its own
     * adapter and layout manager before it shows anything.
     */
    @NonNull
    public final RecyclerView seatList;
    @NonNull
    public final TextView contributionButton;
    @NonNull
    public final TextView giftRecordButton;
    @NonNull
    public final TextView luckyNumberButton;
    @NonNull
    public final TextView memberButton;
    @NonNull
    public final RecyclerView panelList;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final EditText messageEdit;
    @NonNull
    public final TextView quickReplyButton;
    @NonNull
    public final TextView sendButton;

    /**
     * Every field is final, so Java requires each to be assigned exactly once here. A new view
     * needs both a field and a lookup in this constructor.
     */
    public ActivityAudioRoomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each lookup searches the tree under root and returns the first view with that id. Ids
        // must be unique within the layout for the right view to be picked.
        minimizeButton = root.findViewById(R.id.minimize_button);
        roomNameText = root.findViewById(R.id.room_name_text);
        memberAvatarList = root.findViewById(R.id.member_avatar_list);
        onlineCountText = root.findViewById(R.id.online_count_text);
        walletButton = root.findViewById(R.id.wallet_button);
        shareButton = root.findViewById(R.id.share_button);
        closeButton = root.findViewById(R.id.close_button);
        seatList = root.findViewById(R.id.seat_list);
        contributionButton = root.findViewById(R.id.contribution_button);
        giftRecordButton = root.findViewById(R.id.gift_record_button);
        luckyNumberButton = root.findViewById(R.id.lucky_number_button);
        memberButton = root.findViewById(R.id.member_button);
        panelList = root.findViewById(R.id.panel_list);
        messageList = root.findViewById(R.id.message_list);
        messageEdit = root.findViewById(R.id.message_edit);
        quickReplyButton = root.findViewById(R.id.quick_reply_button);
        sendButton = root.findViewById(R.id.send_button);
        // Tagging the root lets DataBindingUtil.getBinding recover this same binding from the
        // room's root view.
        setRootTag(root);
    }
}

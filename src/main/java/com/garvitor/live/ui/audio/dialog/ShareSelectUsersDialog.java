/*
 * Lets the user pick people across three tabs, then sends each of them a chat text that names the
 * room. The pick is one static set that the tab pages read and change through the static methods.
 * It is emptied both when the view is built and when it is torn down. A page that changes the pick
 * can call refreshUi to update the counter, and notifySelectionChanged so a given tab redraws that
 * user's row.
 */
package com.garvitor.live.ui.audio.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.cloud.im.IMManager;
import com.cloud.im.MessageBuilder;
import com.cloud.im.model.ImMessage;
import com.cloud.im.store.dao.IMUserCache;
import com.garvitor.live.R;
import com.garvitor.live.api.model.RoomInfo;
import com.garvitor.live.base.BaseDialog;
import com.garvitor.live.databinding.ShareSelectUsersDialogBinding;
import com.garvitor.live.ui.audio.fragment.FollowFragment;
import com.garvitor.live.ui.audio.fragment.FollowMeFragment;
import com.garvitor.live.ui.audio.fragment.RecentMessageFragment;
import com.garvitor.live.widget.FragmentPages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Shares a voice room with users picked from three tabs: recent chats (0), followers (1) and those
 * the user follows (2). The pick is one set across the tabs, up to nine users; share sends each a
 * chat message that names the room.
 */
public class ShareSelectUsersDialog extends BaseDialog<ShareSelectUsersDialogBinding> {

    /**
     * Used here only as the limit in the counter text. For example, with three users picked,
     * share_selected gets 3 and 9.
     */
    private static final int MAX_USERS = 9;
    /**
     * Static so the pages can reach it without a dialog reference. As a set it holds each user
     * once, so a user picked on two tabs counts once. It also keeps pick order, which is the order
     * in which the messages go out.
     */
    private static final Set<Long> selectedUserIds = new LinkedHashSet<>();

    private RoomInfo room;
    private RecentMessageFragment recentPage;
    private FollowMeFragment followMePage;
    private FollowFragment followPage;

    public static ShareSelectUsersDialog newInstance(FragmentManager fragmentManager, RoomInfo room) {
        ShareSelectUsersDialog dialog = new ShareSelectUsersDialog();
        Bundle args = new Bundle();
        args.putSerializable("ROOM", room);
        dialog.setArguments(args);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public static boolean isSelected(long userId) {
        return selectedUserIds.contains(userId);
    }

    public static void addSelected(long userId) {
        selectedUserIds.add(userId);
    }

    public static void removeSelected(long userId) {
        selectedUserIds.remove(userId);
    }

    /**
     * Returns the live set, not a copy. Changes made through it show in the counter only after
     * refreshUi.
     */
    public static Collection<Long> getSelectedUserIds() {
        return selectedUserIds;
    }

    public void showDialog() {
        showDialog(fragmentManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_select_users_dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        room = (RoomInfo) requireArguments().getSerializable("ROOM");
        // Drops any pick left by an earlier dialog, since the set is static.
        selectedUserIds.clear();
        recentPage = RecentMessageFragment.newInstance().setShareDialog(this);
        followMePage = FollowMeFragment.newInstance().setShareDialog(this);
        followPage = FollowFragment.newInstance().setShareDialog(this);
        // Keeps the other two pages alive beside the current one, so switching tabs does not
        // rebuild them.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(new FragmentPages(getChildFragmentManager(), recentPage, followMePage, followPage));
        binding.tabLayout.setViewPager(binding.viewPager, new String[]{getString(R.string.share_recent),
                getString(R.string.share_follow_me), getString(R.string.share_follow)});
        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.shareButton.setOnClickListener(v -> share());
        // Starts the counter at the current pick, which is zero after the clear above, so share
        // starts disabled.
        refreshUi();
    }

    /** Shows how many users are picked; share works from one on. */
    public void refreshUi() {
        binding.countText.setText(getString(R.string.share_selected, selectedUserIds.size(), MAX_USERS));
        binding.shareButton.setSelected(!selectedUserIds.isEmpty());
        binding.shareButton.setEnabled(!selectedUserIds.isEmpty());
    }

    /** A user was picked or dropped on another tab: that tab redraws the user's row. */
    public void notifySelectionChanged(int tab, long userId) {
        // Tab 0 is recent chats and 1 is followers. Any other value goes to the followed tab.
        if (tab == 0) {
            recentPage.setSelectedUserId(userId);
        } else if (tab == 1) {
            followMePage.setSelectedUserId(userId);
        } else {
            followPage.setSelectedUserId(userId);
        }
    }

    private void share() {
        // Builds one text for all recipients, from the room's name and id.
        String text = getString(R.string.share_room_text, room.getRoomName(), room.getRoomId());
        // Loops over a copy, so the loop never walks the static set while the messages are sent.
        for (long userId : new ArrayList<>(selectedUserIds)) {
            ImMessage user = IMUserCache.getInstance().getUser(userId);
            // A user missing from the IM cache gets a bare record that carries only the id, so the
            // message still has a recipient.
            if (user == null) {
                user = new ImMessage();
                user.uin = userId;
            }
            IMManager.getInstance().sendTextMessage(MessageBuilder.create(userId).setText(text).build(), user);
        }
        // Dismissing leads to onDestroyView, which clears the pick.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared again so the static set holds no pick once the dialog is gone.
        selectedUserIds.clear();
    }

    @Override
    public void setDialogFullScreen(Dialog dialog) {
        applyBottomStyle(dialog);
    }
}

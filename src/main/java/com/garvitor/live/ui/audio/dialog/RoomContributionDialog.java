/*
 * Shows a room's daily and weekly contribution ranks on two tabs of a bottom panel. The room id
 * travels in the arguments. When the view is built, each rank page gets that id and the listener,
 * so a member picked on a page reaches the host without passing back through this dialog.
 */
package com.garvitor.live.ui.audio.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.garvitor.live.R;
import com.garvitor.live.base.BaseDialog;
import com.garvitor.live.databinding.RoomContributionDialogBinding;
import com.garvitor.live.ui.audio.fragment.DailyContributionFragment;
import com.garvitor.live.ui.audio.fragment.WeeklyContributionFragment;
import com.garvitor.live.widget.FragmentPages;

/**
 * A room's contribution ranks: who gave the most in gifts today and this week. A member picked on
 * a member's card goes to the listener.
 */
public class RoomContributionDialog extends BaseDialog<RoomContributionDialogBinding> {

    public interface ContributionListener {
        /** The member to mention (its id and name). */
        void onItemSelected(long userId, String name);

        void onItemDetailSelected(long userId, String name, String value);
    }

    /**
     * Read only once, when the view is built. A listener set after that never reaches the pages.
     */
    private ContributionListener listener;

    public static RoomContributionDialog newInstance(FragmentManager fragmentManager, long roomId) {
        RoomContributionDialog dialog = new RoomContributionDialog();
        Bundle args = new Bundle();
        args.putLong("ROOM_ID", roomId);
        dialog.setArguments(args);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    /**
     * Returns this so the call chains after newInstance.
     */
    public RoomContributionDialog setListener(ContributionListener listener) {
        this.listener = listener;
        return this;
    }

    public void showDialog() {
        showDialog(fragmentManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.room_contribution_dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        long roomId = requireArguments().getLong("ROOM_ID");
        // The page order, daily then weekly, matches the tab titles set below.
        binding.viewPager.setAdapter(new FragmentPages(getChildFragmentManager(),
                DailyContributionFragment.newInstance(roomId).setListener(listener),
                WeeklyContributionFragment.newInstance(roomId).setListener(listener)));
        binding.tabLayout.setViewPager(binding.viewPager,
                new String[]{getString(R.string.contribution_daily), getString(R.string.contribution_weekly)});
        // Closing dismisses the dialog directly; the listener is not told.
        binding.closeButton.setOnClickListener(v -> dismiss());
    }

    @Override
    public void setDialogFullScreen(Dialog dialog) {
        applyBottomStyle(dialog);
    }
}

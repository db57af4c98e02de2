package com.garvitor.live.ui.audio.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garvitor.live.R;
import com.garvitor.live.api.model.QuickReply;
import com.garvitor.live.base.BaseDialog;
import com.garvitor.live.databinding.QuickMessageDialogBinding;
import com.garvitor.live.ui.audio.fragment.QuickReplyFragment;

/**
 * The quick replies panel of a room or a chat: the user's own replies (tab 0, with the cell that
 * adds one) and the common ones (tab 1). A tapped reply goes to the listener, which sends it.
 */
public class QuickMessageDialog extends BaseDialog<QuickMessageDialogBinding> {

    public interface OnQuickReplyListener {
        void onQuickReplySelected(QuickReply reply, int position);
    }

    private static final int[] TABS = {R.string.quick_reply_mine, R.string.quick_reply_common};

    private OnQuickReplyListener listener;

    public static QuickMessageDialog newInstance(FragmentManager fragmentManager) {
        QuickMessageDialog dialog = new QuickMessageDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public void showDialog() {
        showDialog(fragmentManager);
    }

    public void setOnItemClickListener(OnQuickReplyListener listener) {
        this.listener = listener;
    }

    public OnQuickReplyListener getListener() {
        return listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.quick_message_dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] titles = new String[TABS.length];
        for (int i = 0; i < TABS.length; i++) {
            titles[i] = getString(TABS[i]);
        }
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return QuickReplyFragment.newInstance(QuickMessageDialog.this, position);
            }

            @Override
            public int getCount() {
                return TABS.length;
            }
        });
        binding.tabLayout.setViewPager(binding.viewPager, titles);
    }

    @Override
    public void setDialogFullScreen(Dialog dialog) {
        applyBottomStyle(dialog);
    }
}

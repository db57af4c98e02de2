/*
 * Hosts two QuickReplyFragment pages in a bottom panel: tab 0 holds the user's own replies and tab
 * 1 the common ones. Each page is given this dialog. The page can then reach the listener through
 * getListener when a reply is tapped.
 */
package com.garvitor.live.ui.audio.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.garvitor.live.R;
import com.garvitor.live.api.model.QuickReply;
import com.garvitor.live.base.BaseDialog;
import com.garvitor.live.databinding.QuickMessageDialogBinding;
import com.garvitor.live.ui.audio.fragment.QuickReplyFragment;
import com.garvitor.live.widget.FragmentPages;

/**
 * The quick replies panel of a room or a chat: the user's own replies (tab 0, with the cell that
 * adds one) and the common ones (tab 1). A tapped reply goes to the listener, which sends it.
 */
public class QuickMessageDialog extends BaseDialog<QuickMessageDialogBinding> {

    public interface OnQuickReplyListener {
        void onQuickReplySelected(QuickReply reply, int position);
    }

    /**
     * Null until setOnItemClickListener is called. The pages read it through getListener.
     */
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
        // The child fragment manager ties both pages to this dialog's lifecycle. The page order
        // matches the tab titles set next.
        binding.viewPager.setAdapter(new FragmentPages(getChildFragmentManager(),
                QuickReplyFragment.newInstance(this, 0), QuickReplyFragment.newInstance(this, 1)));
        binding.tabLayout.setViewPager(binding.viewPager,
                new String[]{getString(R.string.quick_reply_mine), getString(R.string.quick_reply_common)});
    }

    @Override
    public void setDialogFullScreen(Dialog dialog) {
        // Overrides the base full-screen hook so the panel takes the bottom style.
        applyBottomStyle(dialog);
    }
}

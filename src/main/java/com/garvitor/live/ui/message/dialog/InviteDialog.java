/*
 * The target travels in the fragment arguments and is read back when the view is created. The call
 * and dismiss listeners are plain fields set by the caller. The call button only forwards clicks,
 * and every dismissal is passed on to the dismiss listener after the base handling.
 */
package com.garvitor.live.ui.message.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.garvitor.live.R;
import com.garvitor.live.api.model.InviteTarget;
import com.garvitor.live.base.BaseDialog;
import com.garvitor.live.databinding.ImInviteDialogBinding;

/**
 * A user the server suggests to call (TARGET): picture and name, and a call button that goes to
 * the call listener. Closing it tells the dismiss listener.
 */
public class InviteDialog extends BaseDialog<ImInviteDialogBinding> {

    /**
     * These fields are not in the arguments, so they are lost if the system recreates the
     * fragment; only TARGET survives that.
     */
    private View.OnClickListener callListener;
    private DialogInterface.OnDismissListener dismissListener;

    public static InviteDialog newInstance(FragmentManager manager, InviteTarget target) {
        InviteDialog dialog = new InviteDialog();
        Bundle bundle = new Bundle();
        // InviteTarget is stored as a Serializable, so it must stay serializable for this to work.
        bundle.putSerializable("TARGET", target);
        dialog.setArguments(bundle);
        dialog.setFragmentManager(manager);
        return dialog;
    }

    public void showInvite() {
        showDialog(fragmentManager);
    }

    public void setOnCallClickListener(View.OnClickListener listener) {
        callListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_invite_dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // TARGET is read from the arguments rather than a field, so it is still available after
        // the fragment is recreated.
        InviteTarget target = (InviteTarget) getArguments().getSerializable("TARGET");
        Glide.with(binding.ivAvatar).load(target.getHeadPic()).into(binding.ivAvatar);
        binding.tvName.setText(target.getUserName());
        // Without a listener the button does nothing, and the click does not dismiss the dialog by
        // itself.
        binding.btnCall.setOnClickListener(v -> {
            if (callListener != null) callListener.onClick(v);
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The base dismissal runs first, then the caller's listener gets the same DialogInterface.
        super.onDismiss(dialog);
        if (dismissListener != null) dismissListener.onDismiss(dialog);
    }
}

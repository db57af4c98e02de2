/*
 * The factory puts the title, the content with the gem price, and the unlock and cancel texts into
 * the arguments. Cancel is wired to dismiss the dialog; the caller attaches the confirm action to
 * OK.
 */
package com.garvitor.live.ui.message.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.garvitor.live.R;
import com.garvitor.live.ui.dialog.BottomConfirmDialog;
import com.garvitor.live.utils.AppUtils2;

/**
 * Asks before a private picture is unlocked for its price in gems.
 */
public class PrivatePicUnlockDialog extends BottomConfirmDialog {

    public static PrivatePicUnlockDialog newInstance(FragmentManager fragmentManager, int diamond) {
        Bundle args = new Bundle();
        args.putBoolean("SINGLE", true);
        args.putString("TITLE", AppUtils2.getString(R.string.im_private_pic_unlock_title));
        // diamond, the price, is formatted into the content string.
        args.putString("CONTENT", AppUtils2.getString(R.string.im_private_pic_unlock_content, diamond));
        args.putString("OK_TEXT", AppUtils2.getString(R.string.im_private_pic_unlock));
        args.putString("CANCEL_TEXT", AppUtils2.getString(R.string.cancel));
        PrivatePicUnlockDialog dialog = new PrivatePicUnlockDialog();
        dialog.setArguments(args);
        dialog.setFragmentManager(fragmentManager);
        // The lambda refers to the dialog it belongs to, so pressing cancel simply closes it.
        dialog.setCancelListener(v -> dialog.dismiss());
        return dialog;
    }

    public void show() {
        build();
    }

    /**
     * This maps the confirm action onto the base dialog's OK button.
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        setOkListener(listener);
    }
}

package com.garvitor.live.ui.message.gift;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.garvitor.live.R;
import com.garvitor.live.ui.dialog.BottomConfirmDialog;
import com.garvitor.live.utils.AppUtils2;

/**
 * A gift asked for in the chat, with its price: type 1 (asked of this user) offers to send it,
 * type 0 (this user's own request) only shows it.
 */
public class GiftRequestDialog extends BottomConfirmDialog {

    public static GiftRequestDialog newInstance(FragmentManager fragmentManager, String image, int diamond, int type) {
        Bundle args = new Bundle();
        args.putBoolean("SINGLE", false);
        args.putString("TITLE", AppUtils2.getString(R.string.im_gift_request_title));
        args.putString("CONTENT", AppUtils2.getString(R.string.im_gift_request_content, diamond));
        args.putString("OK_TEXT", AppUtils2.getString(type == 1 ? R.string.im_gift_request_send : R.string.ok));
        args.putString("CANCEL_TEXT", "");
        GiftRequestDialog dialog = new GiftRequestDialog();
        dialog.setArguments(args);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public void show() {
        build();
    }

    public void setOnSendListener(View.OnClickListener listener) {
        setOkListener(listener);
    }
}

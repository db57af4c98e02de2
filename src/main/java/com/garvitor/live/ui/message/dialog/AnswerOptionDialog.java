/*
 * The factory packs the title, the content (with sendLimit) and the two button texts into
 * arguments that the base confirm dialog reads. The private-send action is wired to the OK button
 * and the normal-send action to the cancel button. show builds the dialog through the base class.
 */
package com.garvitor.live.ui.message.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.cloud.im.model.newmsg.ChatMessage;
import com.garvitor.live.R;
import com.garvitor.live.ui.dialog.BottomConfirmDialog;
import com.garvitor.live.utils.AppUtils2;

/**
 * An anchor's choice for a picture: send it private (unlocked for gems, answered by up to the
 * message's answer count, after sendLimit messages) or as a plain picture.
 */
public class AnswerOptionDialog extends BottomConfirmDialog {

    public static AnswerOptionDialog newInstance(FragmentManager fragmentManager, ChatMessage message, int sendLimit) {
        Bundle args = new Bundle();
        args.putBoolean("SINGLE", true);
        args.putString("TITLE", AppUtils2.getString(R.string.im_answer_option_title));
        // sendLimit is formatted into the content string.
        args.putString("CONTENT", AppUtils2.getString(R.string.im_answer_option_content, sendLimit));
        // The OK button is the private send and the cancel button is the plain send; the two
        // listener setters below map to them in that order.
        args.putString("OK_TEXT", AppUtils2.getString(R.string.im_answer_option_private));
        args.putString("CANCEL_TEXT", AppUtils2.getString(R.string.im_answer_option_normal));
        AnswerOptionDialog dialog = new AnswerOptionDialog();
        dialog.setArguments(args);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public void show() {
        build();
    }

    public void setOnPrivateSendListener(View.OnClickListener listener) {
        setOkListener(listener);
    }

    public void setOnNormalSendListener(View.OnClickListener listener) {
        setCancelListener(listener);
    }
}

/*
 * Builds a bottom confirm dialog for the bonus-task terms from a title, content and two button
 * texts kept in the arguments. Its own show and setOnConfirmListener pass on to the base dialog's
 * build and ok listener.
 */
package com.garvitor.live.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * An anchor's bonus task explained: its terms, with one button to close.
 */
public class BonusTaskDialog extends BottomConfirmDialog {

    public static BonusTaskDialog newInstance(FragmentManager fragmentManager, String content, String title, String okText,
                                              String cancelText, boolean single) {
        Bundle args = new Bundle();
        args.putBoolean("SINGLE", !single);
        args.putString("TITLE", title);
        args.putString("CONTENT", content);
        args.putString("OK_TEXT", okText);
        args.putString("CANCEL_TEXT", cancelText);
        BonusTaskDialog dialog = new BonusTaskDialog();
        dialog.setArguments(args);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    /**
     * Showing goes through the base build, which sets the dialog up from the arguments stored in
     * newInstance.
     */
    public void show() {
        build();
    }

    /**
     * The confirm tap is the base dialog's ok button.
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        setOkListener(listener);
    }
}

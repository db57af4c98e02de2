/*
 * Builds an EstimateDialog from the call details and displays it at once, so callers need not
 * chain the second show() call.
 */
package com.garvitor.live.zego.ui.dialog;

import androidx.fragment.app.FragmentManager;

public class EstimateDialogLauncher {

    public static void show(FragmentManager fragmentManager,
                            String userId,
                            String head,
                            String nick,
                            String country,
                            String time) {
        EstimateDialog.show(fragmentManager, userId, head, nick, country, time).show();
    }
}

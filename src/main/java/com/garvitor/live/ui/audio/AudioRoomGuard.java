package com.garvitor.live.ui.audio;

import android.content.Context;

import com.cloud.im.call.CallManager;
import com.garvitor.live.R;
import com.garvitor.live.utils.ToastUtils;

/**
 * Whether the user may go into a voice room now: not while a call or a live connect runs (the
 * room's audio and the call's would meet). A refusal is told with a toast.
 */
public class AudioRoomGuard {

    public static boolean canEnterRoom(Context context) {
        if (CallManager.getInstance().isBusy()) {
            ToastUtils.show(false, context.getString(R.string.room_busy_in_call), 0);
            return false;
        }
        return true;
    }
}

package com.garvitor.live.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.utils.lifecycle.ActivityStack;

/**
 * The app's toasts: a message with an icon in front of it, in the middle of the screen.
 */
public class ToastUtils {

    public static void show(boolean longDuration, String text, int iconRes) {
        Context context = SocialApplication.getAppContext();
        Toast toast = Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        int padding = DensityUtil.dp2px(12);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(padding, padding, padding, padding);
        view.setCompoundDrawablePadding(padding / 2);
        view.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(padding);
        view.setBackground(background);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * The toast of a code: 1000 the network is down, 1001 calls need VIP, 1002 not enough gems,
     * 1003 the peer's stream could not be played, 1004 the server ended the call; any other, the
     * request failed.
     */
    public static void showToast(int code) {
        Context context = SocialApplication.getAppContext();
        switch (code) {
            case 1000:
                show(false, context.getString(R.string.network_error), R.drawable.toast_icon_fail);
                break;
            case 1001:
                show(false, context.getString(R.string.call_exit_need_vip), R.drawable.toast_icon_warn);
                break;
            case 1002:
                show(false, context.getString(R.string.call_exit_no_gems), R.drawable.toast_icon_warn);
                break;
            case 1003:
                show(false, context.getString(R.string.call_exit_play_failed), R.drawable.toast_icon_fail);
                break;
            case 1004:
                show(false, context.getString(R.string.call_exit_ended), R.drawable.toast_icon_warn);
                break;
            default:
                show(false, context.getString(R.string.load_failed), 0);
                break;
        }
    }

    /**
     * A dialog over the top screen (a greeting sent: its title, text and icon) whose button runs
     * onClick and closes it; with no screen up, the title as a toast.
     */
    public static void showDialog(boolean cancelable, String title, String text, int iconRes, View.OnClickListener onClick) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            show(false, title, iconRes);
            return;
        }
        new AlertDialog.Builder(activity).setIcon(iconRes).setTitle(title).setMessage(text).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onClick.onClick(null)).show();
    }
}

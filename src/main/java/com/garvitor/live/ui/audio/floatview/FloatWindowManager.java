package com.garvitor.live.ui.audio.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garvitor.live.R;
import com.garvitor.live.api.model.RoomInfo;
import com.garvitor.live.ui.audio.AudioRoomActivity;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.transform.CircleTransform;

/**
 * The floating window of the voice room the user is in (FloatViewManager's room), drawn over
 * other apps: the room's cover; a tap on it opens the room again. The app must be allowed to draw
 * over other apps.
 */
public class FloatWindowManager {

    private static final FloatWindowManager INSTANCE = new FloatWindowManager();

    private View floatView;
    private WindowManager windowManager;

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    /**
     * Before Android 6 the permission is granted at install time.
     */
    public boolean hasOverlayPermission(Activity activity) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity);
    }

    public boolean isShowing() {
        return floatView != null;
    }

    /** Shows the window of the kept room, once; nothing without a room or the permission. */
    public void show(Context context) {
        RoomInfo room = FloatViewManager.getInstance().getRoom();
        if (floatView != null || room == null
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context))) {
            return;
        }
        Context app = context.getApplicationContext();
        ImageView cover = new ImageView(app);
        Glide.with(app).load(room.getHeadPic())
                .apply(RequestOptions.bitmapTransform(new CircleTransform()).placeholder(R.drawable.ic_room_avatar_default))
                .into(cover);
        cover.setContentDescription(room.getRoomName());
        cover.setOnClickListener(v -> AudioRoomActivity.start(app, room.getRoomId(), room.getRoomName()));
        int size = DensityUtil.dp2px(56);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(cover, params);
        floatView = cover;
    }

    public void hide() {
        if (floatView != null) {
            windowManager.removeView(floatView);
            floatView = null;
        }
    }
}

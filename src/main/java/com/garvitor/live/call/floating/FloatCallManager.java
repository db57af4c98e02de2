package com.garvitor.live.call.floating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.cloud.im.IMManager;
import com.cloud.im.listener.IMLiveVideoAdapter;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoConnectNotify;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.model.CallUser;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.zego.helper.ZegoHelper;
import com.garvitor.live.zego.ui.LiveActivity;

/**
 * An anchor's live moved out of LiveActivity into a small window over the other screens (it needs
 * the overlay permission): the live goes on in the engine, the window shows the own camera, and a
 * tap on it, or a viewer asking to connect, opens the live screen again.
 */
public class FloatCallManager {

    private static final FloatCallManager INSTANCE = new FloatCallManager();

    private long streamId;
    private long duration;
    private CallUser user;
    private FrameLayout window;

    private final IMLiveVideoAdapter connects = new IMLiveVideoAdapter() {
        @Override
        public void onLiveConnect(IMLiveVideoConnectNotify notify) {
            reopen(notify);
        }
    };

    public static FloatCallManager getInstance() {
        return INSTANCE;
    }

    public void setStreamId(long streamId) {
        this.streamId = streamId;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setUser(CallUser user) {
        this.user = user;
    }

    public boolean isShowing() {
        return window != null;
    }

    public void show() {
        if (window != null) {
            return;
        }
        Context context = SocialApplication.getAppContext();
        window = new FrameLayout(context);
        window.setOnClickListener(v -> reopen(null));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(DensityUtil.dp2px(100), DensityUtil.dp2px(140),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(window, params);
        ZegoHelper.getInstance().setPreviewView(window);
        IMManager.getInstance().addLiveVideoListener(connects);
    }

    public void hide() {
        if (window == null) {
            return;
        }
        IMManager.getInstance().removeLiveVideoListener(connects);
        ((WindowManager) window.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(window);
        window = null;
    }

    /** Back to the live screen (fromType 10000: the live), with the viewer's request when one came. */
    private void reopen(IMLiveVideoConnectNotify notify) {
        hide();
        LiveActivity.startConnectedLive(SocialApplication.getAppContext(), 10000, duration, user, streamId, notify);
    }
}

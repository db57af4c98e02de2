/*
 * Runs as a foreground service that shows or hides the float window on request. onCreate first
 * registers a notification channel on Android O and later and goes foreground with notification id
 * 1. Each start command then reads an "action" extra and forwards "show" or "hide" to
 * FloatWindowManager. The window goes when the service stops.
 */
package com.garvitor.live.ui.audio.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.garvitor.live.R;
import com.garvitor.live.ui.audio.floatview.FloatWindowManager;

public class FloatingService extends Service {

    /**
     * Holds this service so show() receives it as the context.
     */
    private Context serviceContext;
    private NotificationManager notificationManager;
    private String channelId = "channelId";
    private String channelName = "channelName";

    /**
     * The channel id is set only on O and later, where a notification must name a channel.
     */
    private Notification createNotification() {
        Notification.Builder builder = new Notification.Builder(this).setSmallIcon(R.drawable.ic_room_avatar_default);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
        }
        return builder.build();
    }

    private void startForegroundNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel must exist before startForeground posts a notification that refers to it
            // on O and later.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        startForeground(1, createNotification());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        serviceContext = this;
        startForegroundNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or an action other than "show" or "hide", changes nothing.
        if (intent != null) {
            String action = intent.getStringExtra("action");
            if ("show".equals(action)) {
                FloatWindowManager.getInstance().show(serviceContext);
            } else if ("hide".equals(action)) {
                FloatWindowManager.getInstance().hide();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        FloatWindowManager.getInstance().hide();
        super.onDestroy();
    }
}

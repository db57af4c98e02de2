/*
 * Loads the latest announcement once, shows its title and content, and records it as read.
 * onCreate runs the request on an IO thread and hands the reply to onAnnouncement on the main
 * thread. onDestroy disposes the subscription, so a late reply never reaches a finished screen.
 * The read mark is the highest announcement id stored in AppSettings, and raising it posts an
 * event string on the default EventBus.
 */
package com.garvitor.live.ui.announcement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.Announcement;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.R;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The latest announcement; once shown it counts as read (AppSettings' announcement id), so the
 * Me tab's dot goes.
 */
public class AnnouncementActivity extends AppCompatActivity {

    private Disposable disposable;

    /**
     * From a context that is not an Activity, startActivity needs NEW_TASK.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AnnouncementActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Each request carries a fresh random UUID and the current time. A network error only
        // shows a toast and leaves the title and content empty.
        disposable = ServiceFactory.getServerService().announcement(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAnnouncement, err -> ToastUtils.showToast(1000));
    }

    private void onAnnouncement(ApiResponse<Announcement> response) {
        // A failed code or missing data shows the toast for that code and leaves the views
        // unfilled.
        if (!ApiResultChecker.isSuccess(response) || response.getData() == null) {
            ToastUtils.showToast(response.getCode());
            return;
        }
        Announcement announcement = response.getData();
        ((TextView) findViewById(R.id.tv_title)).setText(announcement.getTitle());
        ((TextView) findViewById(R.id.tv_content)).setText(announcement.getContent());
        // Only a newer id moves the mark. If 5 is stored and 7 is shown, 7 is stored and the event
        // is posted; showing 7 again, or an older 4, changes nothing.
        if (announcement.getId() > AppSettings.getInstance().getAnnouncementId()) {
            AppSettings.getInstance().setAnnouncementId(announcement.getId());
            EventBus.getDefault().post("EVENT_NO_ME_DOT");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposable is still null if onCreate never reached the subscription.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}

/*
 * Buffers analytics events under the instance lock and sends them as one JSON batch. The first
 * waiting event starts a single 30-second timer, and either the tenth event or the timer calls
 * flush. Flush cancels the timer, copies and clears the buffer, and posts the batch on an io
 * thread. The common fields come from AppConfig's context, so AppConfig.init must run before any
 * flush.
 */
package com.garvitor.stats.core.tracker;

import android.content.Context;
import android.provider.Settings;

import com.garvitor.stats.AppConfig;
import com.garvitor.stats.analytics.bean.AnalyticsEvent;
import com.garvitor.stats.net.NetworkClient;
import com.garvitor.stats.net.model.event.EventBatch;
import com.garvitor.stats.net.model.event.EventCommon;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Collects analytics events and uploads them in batches to the report server: a batch goes out
 * when BATCH_SIZE events wait, or FLUSH_DELAY_SECONDS after the first of them.
 */
public class StatsTracker {
    private static final int BATCH_SIZE = 10;
    private static final long FLUSH_DELAY_SECONDS = 30;
    private static final StatsTracker INSTANCE = new StatsTracker();

    private final List<AnalyticsEvent> pending = new ArrayList<>();
    private Disposable flushTimer;

    public static StatsTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void track(String event) {
        pending.add(new AnalyticsEvent(event));
        // For example, the tenth event flushes at once and the batch holds all ten.
        if (pending.size() >= BATCH_SIZE) {
            flush();
        } else if (flushTimer == null) {
            // The timer is only started when none is running, so one timer covers every event
            // added until the next flush.
            flushTimer = Observable.timer(FLUSH_DELAY_SECONDS, TimeUnit.SECONDS).subscribe(t -> flush());
        }
    }

    /**
     * Synchronized because track and the timer's thread both reach the buffer and the timer field.
     */
    private synchronized void flush() {
        if (flushTimer != null) {
            // Disposing lets the next event start a fresh 30 seconds instead of inheriting an old
            // timer.
            flushTimer.dispose();
            flushTimer = null;
        }
        // The timer can fire after a size-triggered flush has already emptied the buffer.
        if (pending.isEmpty()) {
            return;
        }
        EventBatch batch = new EventBatch();
        batch.setCommon(buildCommon());
        // The events are copied before the clear so the batch keeps them.
        batch.setEvents(new ArrayList<>(pending));
        pending.clear();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(batch));
        NetworkClient.getInstance().getServerService().sendEvent(body)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> { }, Throwable::printStackTrace);
    }

    private EventCommon buildCommon() {
        Context context = AppConfig.getInstance().getContext();
        EventCommon common = new EventCommon();
        // getContext is null until AppConfig.init runs, and this line needs it.
        common.setDid(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        common.setNet(NetworkClient.getNetworkType());
        common.setCountry(Locale.getDefault().getCountry());
        return common;
    }
}

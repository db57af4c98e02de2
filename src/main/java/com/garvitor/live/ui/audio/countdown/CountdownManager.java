package com.garvitor.live.ui.audio.countdown;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * The time left on the user's own seat, ticking once a second on the main thread while it runs.
 * It outlives the seat's row, so a rebound row goes on from where the last one was.
 */
public class CountdownManager {

    private static final CountdownManager INSTANCE = new CountdownManager();

    private long leftTime;
    private boolean leaveNotified;
    private Disposable timer;

    public static CountdownManager getInstance() {
        return INSTANCE;
    }

    public boolean isRunning() {
        return timer != null && !timer.isDisposed();
    }

    public void startTimer(Consumer<Long> onTick) {
        stopTimer();
        timer = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onTick, Throwable::printStackTrace);
    }

    public void stopTimer() {
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    /** The one warning of the last minute has been given. */
    public boolean isLeaveNotified() {
        return leaveNotified;
    }

    public void setLeaveNotified(boolean leaveNotified) {
        this.leaveNotified = leaveNotified;
    }

    /** The seat is given up: no timer, no time, no warning given. */
    public void clear() {
        stopTimer();
        leftTime = 0;
        leaveNotified = false;
    }
}

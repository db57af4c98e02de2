/*
 * Tracks requests awaiting a response in a concurrent map keyed by string, each with a deadline of
 * the add time plus the fixed timeout, so add, remove and contains may be called from any thread.
 * start() schedules check() on the given executor at a fixed period. check() drops each expired
 * entry and runs its action on the executor's thread. A response handler calls remove(key) before
 * the deadline to keep the action from running.
 */
package com.cloud.im.socket.core;

import com.cloud.im.util.ImLog;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Requests waiting for their response, by key (a msgId, a commandId or a fixed name such as
 * "kHandshakeReq"). Once started, it checks them periodically; a request left unanswered for the
 * timeout is dropped and its action, if any, runs.
 */
public class TimeoutManager {

    private final ScheduledExecutorService executor;
    private final long timeout;
    private final Map<String, Entry> pending = new ConcurrentHashMap<>();
    private ScheduledFuture<?> checker;

    public TimeoutManager(ScheduledExecutorService executor, long timeout) {
        this.executor = executor;
        this.timeout = timeout;
    }

    /**
     * Adding a key that is already pending replaces its entry, so the deadline restarts and only
     * the newest onTimeout can run.
     */
    public void add(String key, Runnable onTimeout) {
        pending.put(key, new Entry(System.currentTimeMillis() + timeout, onTimeout));
    }

    public void remove(String key) {
        pending.remove(key);
    }

    public boolean contains(String key) {
        return pending.containsKey(key);
    }

    /**
     * Synchronized with stop() so two concurrent starts cannot schedule two checkers.
     */
    public synchronized void start() {
        if (checker == null) {
            // Four checks per timeout, but never more often than every 10 ms: a 15000 ms timeout
            // gives a 3750 ms period, so a request is dropped up to one period after its deadline.
            long period = Math.max(10, timeout / 4);
            checker = executor.scheduleAtFixedRate(this::check, period, period, TimeUnit.MILLISECONDS);
        }
    }

    public synchronized void stop() {
        if (checker != null) {
            // cancel(false) lets a check already running finish; entries still pending stay in the
            // map.
            checker.cancel(false);
            checker = null;
        }
    }

    private void check() {
        long now = System.currentTimeMillis();
        Iterator<Map.Entry<String, Entry>> it = pending.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Entry> e = it.next();
            if (e.getValue().deadline <= now) {
                // Removing the entry before running its action means a later check cannot fire it
                // twice; the ConcurrentHashMap iterator tolerates adds and removes from other
                // threads meanwhile.
                it.remove();
                ImLog.warn("timeout", "请求超时: " + e.getKey());
                if (e.getValue().onTimeout != null) {
                    e.getValue().onTimeout.run();
                }
            }
        }
    }

    private static class Entry {
        final long deadline;
        final Runnable onTimeout;

        Entry(long deadline, Runnable onTimeout) {
            this.deadline = deadline;
            this.onTimeout = onTimeout;
        }
    }
}

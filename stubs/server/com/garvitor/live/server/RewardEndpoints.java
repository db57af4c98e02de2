// Part of the backend stand-in (BackendServer): gems for rewarded videos (a daily limit and a 30 s
// gap between rewards), the coin records, and the lucky panel's board and draws (a daily limit).
package com.garvitor.live.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class RewardEndpoints {
    static final long VIDEO_GAP_MS = 30_000L;
    static final int VIDEO_LIMIT_REACHED = 1013;
    static final int VIDEO_TOO_SOON = 1014;
    static final int DRAW_LIMIT_REACHED = 1016;
    /** bizType of the coin records: a rewarded video, a lucky panel prize. */
    static final int BIZ_VIDEO = 1;
    static final int BIZ_LUCKY = 100;

    private static final Random random = new Random();

    static void register(BackendServer server) {
        for (int id = 1; id <= 9; id++) {
            server.state.luckyBoard.add(PayEndpoints.item("id", id, "type", id % 3 == 0 ? 2 : 1, "reward", id * 10));
        }
        BackendServer.Handler status = call -> {
            State.Account account = call.account();
            synchronized (account) {
                return videoStatus(call.state, account, System.currentTimeMillis());
            }
        };
        // The messages tab asks the same counters under its own paths.
        server.api("api/reward/ad/status", status);
        server.api("api/reward/video/status", status);
        BackendServer.Handler reward = call -> {
            State.Account account = call.account();
            long now = System.currentTimeMillis();
            synchronized (account) {
                newDay(account, now);
                if (account.videosToday >= call.state.videoLimit) {
                    throw new BackendServer.ApiError(VIDEO_LIMIT_REACHED, "no more rewarded videos today");
                }
                if (now - account.lastVideoReward < VIDEO_GAP_MS) {
                    throw new BackendServer.ApiError(VIDEO_TOO_SOON, "too soon after the last reward");
                }
                account.videosToday++;
                account.lastVideoReward = now;
                credit(account, 1, call.state.videoAward, BIZ_VIDEO, now);
                Map<String, Object> data = videoStatus(call.state, account, now);
                data.put("award", call.state.videoAward);
                data.put("leftCount", call.state.videoLimit - account.videosToday);
                return data;
            }
        };
        server.api("api/reward/ad", reward);
        server.api("api/reward/video", reward);
        server.api("api/wallet/coins", call -> {
            List<Map<String, Object>> records = new ArrayList<>(call.account().coinRecords);
            Collections.reverse(records);
            return PayEndpoints.page(records, call.intParam("page"), call.intParam("size"));
        });
        server.api("api/reward/lucky/info", call -> {
            State.Account account = call.account();
            synchronized (account) {
                newDay(account, System.currentTimeMillis());
                Map<String, Object> data = draws(call.state, account);
                data.put("item", call.state.luckyBoard);
                return data;
            }
        });
        // The server draws the cell; the panel then lands on it.
        server.api("api/reward/lucky", call -> {
            State.Account account = call.account();
            long now = System.currentTimeMillis();
            synchronized (account) {
                newDay(account, now);
                if (account.drawsToday >= call.state.luckyMaxPlays) {
                    throw new BackendServer.ApiError(DRAW_LIMIT_REACHED, "no more draws today");
                }
                Map<String, Object> cell = call.state.luckyBoard.get(random.nextInt(call.state.luckyBoard.size()));
                account.drawsToday++;
                credit(account, PayEndpoints.num(cell.get("type")), PayEndpoints.num(cell.get("reward")), BIZ_LUCKY, now);
                Map<String, Object> data = draws(call.state, account);
                data.put("id", cell.get("id"));
                return data;
            }
        });
    }

    /** Whether a video may be watched now, and else in how many ms the next one may. */
    private static Map<String, Object> videoStatus(State state, State.Account account, long now) {
        newDay(account, now);
        long wait = 0;
        if (account.videosToday >= state.videoLimit) {
            Calendar midnight = Calendar.getInstance();
            midnight.setTimeInMillis(now);
            midnight.add(Calendar.DAY_OF_MONTH, 1);
            midnight.set(Calendar.HOUR_OF_DAY, 0);
            midnight.set(Calendar.MINUTE, 0);
            midnight.set(Calendar.SECOND, 0);
            wait = midnight.getTimeInMillis() - now;
        } else if (now - account.lastVideoReward < VIDEO_GAP_MS) {
            wait = VIDEO_GAP_MS - (now - account.lastVideoReward);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("enableAd", wait == 0 ? 1 : 0);
        data.put("updateTime", wait);
        data.put("watchLimit", state.videoLimit);
        data.put("maxCount", state.videoLimit);
        data.put("playCount", String.valueOf(account.videosToday));
        return data;
    }

    private static Map<String, Object> draws(State state, State.Account account) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("playCount", account.drawsToday);
        data.put("maxPlayCount", state.luckyMaxPlays);
        data.put("isEnableDraw", account.drawsToday < state.luckyMaxPlays);
        return data;
    }

    /** Credits gems (type 1) or diamonds (type 2) and records it. */
    private static void credit(State.Account account, int type, int amount, int bizType, long now) {
        PayEndpoints.add(account, type == 2 ? "diamonds" : "gems", amount);
        account.coinRecords.add(PayEndpoints.item("userId", account.userId, "currencyType", type,
                "diamond", amount, "bizType", bizType, "ctime", now));
    }

    private static void newDay(State.Account account, long now) {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(now));
        if (!day.equals(account.rewardDay)) {
            account.rewardDay = day;
            account.videosToday = 0;
            account.drawsToday = 0;
        }
    }

    private RewardEndpoints() {
    }
}

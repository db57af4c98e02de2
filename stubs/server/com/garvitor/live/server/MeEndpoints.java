// Part of the backend stand-in (BackendServer): the Me screens' settings and profile endpoints
// (quick replies, the chat price, the about text, the message switch, level tasks, wallet
// criteria and bills), answered from the signed-in account's state.
package com.garvitor.live.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MeEndpoints {

    /** Quick replies a user may add in one day (code 60002 past it). */
    static final int QUICK_REPLIES_PER_DAY = 5;
    /** The chat prices an anchor may choose from; the first is the default. */
    static final List<String> CHAT_PRICES = Arrays.asList("60", "80", "100", "150", "200");
    /**
     * The anchor levels: what each requires (coins earned, active days, average call minutes,
     * calls) and the share of the income it pays (percent). Level 1 requires nothing.
     */
    private static final int[][] LEVELS = {
            // level, coins, days, minutes, calls, share
            {1, 0, 0, 0, 0, 50},
            {2, 1000, 3, 5, 10, 55},
            {3, 5000, 7, 10, 50, 60},
            {4, 20000, 15, 15, 100, 65},
            {5, 50000, 30, 20, 300, 70},
    };

    static void register(BackendServer server) {
        // Tab 0 is the user's own replies; tab 1 the common ones.
        server.api("api/chat/reply/list", call -> call.intParam("tabId") == 0
                ? call.account().quickReplies : call.state.commonReplies);
        server.api("api/chat/reply/add", call -> {
            State.Account account = call.account();
            String content = call.param("content") == null ? "" : call.param("content").trim();
            if (content.isEmpty()) {
                throw new BackendServer.ApiError(60003, "empty reply");
            }
            for (Map<String, Object> reply : account.quickReplies) {
                if (content.equals(reply.get("content"))) {
                    throw new BackendServer.ApiError(60001, "same reply exists");
                }
            }
            String today = day(System.currentTimeMillis());
            if (account.quickReplyAddDays.stream().filter(today::equals).count() >= QUICK_REPLIES_PER_DAY) {
                throw new BackendServer.ApiError(60002, "daily limit reached");
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("id", call.state.nextItemId.getAndIncrement());
            reply.put("content", content);
            account.quickReplies.add(reply);
            account.quickReplyAddDays.add(today);
            return "";
        });
        server.api("api/chat/reply/delete", call -> {
            List<String> ids = Arrays.asList(String.valueOf(call.param("ids")).split(","));
            call.account().quickReplies.removeIf(reply -> ids.contains(String.valueOf(reply.get("id"))));
            return "";
        });

        // The price in force is kept in the profile, so user info returns it too.
        server.api("api/live/price", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("prices", CHAT_PRICES);
            data.put("chatPrice", chatPrice(call.account()));
            return data;
        });
        // Answers the price now in force: the sent one when it is an offered price.
        server.api("api/live/price/update", call -> {
            State.Account account = call.account();
            if (CHAT_PRICES.contains(call.param("price"))) {
                account.profile.put("chatPrice", Integer.parseInt(call.param("price")));
            }
            return String.valueOf(chatPrice(account));
        });

        server.api("api/user/about", call -> {
            call.account().profile.put("about", String.valueOf(call.param("about")));
            return "";
        });
        // 0 lets everyone message the user, 1 only those the user follows.
        server.api("api/user/message/auth", call -> {
            call.account().profile.put("messageAuth", call.intParam("isOpen"));
            return "";
        });

        server.api("api/task/upgrade", call -> upgradeInfo(call.account()));
        // One criteria per level the user has reached; level 1's id "100" is the normal one.
        server.api("api/wallet/criteria", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            int level = level(call.account());
            for (int[] row : LEVELS) {
                if (row[0] <= level) {
                    Map<String, Object> criteria = new LinkedHashMap<>();
                    criteria.put("id", String.valueOf(100 * row[0]));
                    criteria.put("name", "Level " + row[0]);
                    criteria.put("content", "Income share " + row[5] + "%");
                    list.add(criteria);
                }
            }
            return list;
        });
        // One day's bills, a page at a time.
        server.api("api/wallet/bill", call -> {
            List<Map<String, Object>> bills = new ArrayList<>();
            for (Map<String, Object> bill : call.account().walletBills) {
                if (bill.get("date").equals(call.param("date"))) {
                    bills.add(bill);
                }
            }
            int size = call.intParam("size");
            int from = Math.min(bills.size(), (call.intParam("page") - 1) * size);
            return bills.subList(from, Math.min(bills.size(), from + size));
        });
    }

    private static int chatPrice(State.Account account) {
        Object price = account.profile.get("chatPrice");
        return price == null ? Integer.parseInt(CHAT_PRICES.get(0)) : (Integer) price;
    }

    /** The user's figures: numbers in the profile ("cumulativeCoins", "activeDays", ...), 0 when unset. */
    private static int stat(State.Account account, String name) {
        Object value = account.profile.get(name);
        return value == null ? 0 : Integer.parseInt(String.valueOf(value));
    }

    /** The highest level whose every requirement the user's figures meet. */
    private static int level(State.Account account) {
        int level = 1;
        for (int[] row : LEVELS) {
            if (stat(account, "cumulativeCoins") >= row[1] && stat(account, "activeDays") >= row[2]
                    && stat(account, "avgDuration") >= row[3] && stat(account, "callTimes") >= row[4]) {
                level = row[0];
            }
        }
        return level;
    }

    private static Map<String, Object> upgradeInfo(State.Account account) {
        int level = level(account);
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (int i = 0; i < LEVELS.length; i++) {
            int[] row = LEVELS[i];
            Map<String, Object> task = new LinkedHashMap<>();
            task.put("id", row[0]);
            task.put("level", row[0]);
            task.put("frontCoins", i == 0 ? 0 : LEVELS[i - 1][1]);
            task.put("targetCoins", row[1]);
            task.put("avtiveDays", row[2]);
            task.put("duration", row[3]);
            task.put("callTimes", row[4]);
            task.put("noDowngradePrivileges", 0);
            tasks.add(task);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("currentLevel", level);
        info.put("currentTargetCoins", LEVELS[Math.min(level, LEVELS.length - 1)][1]);
        info.put("currentActiveDays", stat(account, "activeDays"));
        info.put("currentAvgDuration", stat(account, "avgDuration"));
        info.put("currentCumulativeCoins", stat(account, "cumulativeCoins"));
        info.put("currentCallTimes", stat(account, "callTimes"));
        info.put("headPic", account.profile.get("headPic"));
        info.put("anchorUpgradeTaskList", tasks);
        return info;
    }

    static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }

    private MeEndpoints() {
    }
}

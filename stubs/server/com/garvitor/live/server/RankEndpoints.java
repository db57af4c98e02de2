// Part of the backend stand-in (BackendServer): the rankings and gift walls, computed from the
// gifts recorded in State: heroes (who sent the most diamonds) and charmers (who received the
// most) of today and of this week, a user's gift wall (one tab per gift received) and who sent
// them, ranked.
package com.garvitor.live.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class RankEndpoints {

    /** Rows of a gift wall ranking a page. */
    static final int GIFT_RANK_PAGE = 20;

    static void register(BackendServer server) {
        server.api("api/rank/heros/daily", call -> rank(call, true, Users.since(false), g -> true));
        server.api("api/rank/heros/weekly", call -> rank(call, true, Users.since(true), g -> true));
        server.api("api/rank/charmers/daily", call -> rank(call, false, Users.since(false), g -> true));
        server.api("api/rank/charmers/weekly", call -> rank(call, false, Users.since(true), g -> true));
        // The gifts the target received, one tab per gift: tabId the gift, id how many came.
        server.api("api/gift/tab", call -> {
            call.account();
            long target = Long.parseLong(call.param("target"));
            Map<Integer, Map<String, Object>> tabs = new LinkedHashMap<>();
            for (State.Gift gift : call.state.gifts) {
                if (gift.to == target) {
                    Map<String, Object> tab = tabs.computeIfAbsent(gift.giftId, id -> new LinkedHashMap<>());
                    tab.put("id", Users.num(tab.get("id")) + 1);
                    tab.put("tabId", gift.giftId);
                    tab.put("tabName", gift.name);
                }
            }
            return new ArrayList<>(tabs.values());
        });
        // Who sent the target gifts: of one gift (type, else all), in the time range ("day",
        // "week", else all time), senders of one gender (targetGender, else all); a page at a time.
        server.api("api/gift/rank", call -> {
            long target = Long.parseLong(call.param("target"));
            String type = call.param("type");
            int gender = call.intParam("targetGender");
            Predicate<State.Gift> gifts = g -> g.to == target
                    && (type == null || type.isEmpty() || "0".equals(type) || String.valueOf(g.giftId).equals(type))
                    && (gender == 0 || gender == Users.num(call.state.account(g.from).profile.get("gender")));
            long since = "day".equals(call.param("timeType")) ? Users.since(false)
                    : "week".equals(call.param("timeType")) ? Users.since(true) : 0;
            return rank(call, true, since, gifts);
        });
    }

    /**
     * The senders (or receivers) of the gifts since the given time that pass the filter, by their
     * diamonds, most first: a page of {rank, score, timeMillis (their latest gift), user}.
     */
    private static Map<String, Object> rank(BackendServer.Call call, boolean senders, long since,
            Predicate<State.Gift> filter) throws BackendServer.ApiError {
        call.account();
        Map<Long, int[]> scores = new LinkedHashMap<>();
        Map<Long, Long> latest = new LinkedHashMap<>();
        for (State.Gift gift : call.state.gifts) {
            if (gift.time >= since && filter.test(gift)) {
                long user = senders ? gift.from : gift.to;
                scores.computeIfAbsent(user, u -> new int[1])[0] += gift.diamond;
                latest.merge(user, gift.time, Math::max);
            }
        }
        List<Long> users = new ArrayList<>(scores.keySet());
        users.sort((a, b) -> scores.get(b)[0] - scores.get(a)[0]);
        int page = call.param("pagination") != null ? call.intParam("pagination") : call.intParam("page");
        int size = call.param("size") != null ? call.intParam("size") : GIFT_RANK_PAGE;
        List<Map<String, Object>> list = new ArrayList<>();
        int rank = (Math.max(1, page) - 1) * size;
        for (long userId : Users.page(users, page, size)) {
            State.Account account = call.state.account(userId);
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("uin", userId);
            user.put("nickname", Users.text(account, "nickname"));
            user.put("avatar", Users.avatar(account));
            user.put("age", String.valueOf(Users.num(account.profile.get("age"))));
            user.put("userType", Users.num(account.profile.get("userType")));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("rank", ++rank);
            item.put("score", scores.get(userId)[0]);
            item.put("timeMillis", latest.get(userId));
            item.put("user", user);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    private RankEndpoints() {
    }
}

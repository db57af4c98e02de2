// Part of the backend stand-in (BackendServer): the home tabs' lists, answered from the accounts
// (Users), their likes and greetings, the recorded gifts and the countries and banners in State:
// countries (a locked one is open to VIPs only), banners by position, the hot feed of a country,
// nearby users, heartbeat rounds, the live feed, the square lists, the rich list and active users.
package com.garvitor.live.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

final class FeedEndpoints {

    /** Rows of the live feed a page, and active users shown at most. */
    static final int LIVE_PAGE = 20;
    static final int ACTIVE_USERS = 10;

    static void register(BackendServer server) {
        String[][] countries = {{"IN", "India"}, {"PH", "Philippines"}, {"ID", "Indonesia"}, {"US", "United States"}};
        for (int i = 0; i < countries.length; i++) {
            Map<String, Object> country = new LinkedHashMap<>();
            country.put("countryId", i + 1);
            country.put("countryCode", countries[i][0]);
            country.put("countryName", countries[i][1]);
            country.put("englishName", countries[i][1]);
            country.put("nationalFlag", null);
            country.put("locked", i == countries.length - 1);
            server.state.countries.add(country);
        }

        server.api("api/config/country", call -> {
            boolean vip = Users.isVip(call.account());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> country : call.state.countries) {
                Map<String, Object> item = new LinkedHashMap<>(country);
                item.put("free", !(Boolean) country.get("locked"));
                item.put("open", vip || !(Boolean) country.get("locked"));
                list.add(item);
            }
            return list;
        });
        BackendServer.Handler names = call -> {
            call.account();
            return call.state.countries;
        };
        server.api("api/config/country/square", names);
        server.api("api/config/country/live", names);
        // The banners of one position (type), for the user's country or for all, in their order.
        server.api("api/config/banner", call -> {
            String code = Users.text(call.account(), "countryCode");
            return call.state.banners.stream()
                    .filter(b -> Users.num(b.get("type")) == call.intParam("type"))
                    .filter(b -> b.get("country") == null || b.get("country").equals(code))
                    .sorted(Comparator.comparingInt(b -> Users.num(b.get("position"))))
                    .collect(Collectors.toList());
        });

        // The anchors of one country, online first, then by the diamonds they received.
        server.api("api/feed/hot", call -> {
            State.Account me = call.account();
            Map<String, Object> country = null;
            for (Map<String, Object> c : call.state.countries) {
                if (Users.num(c.get("countryId")) == call.intParam("countryId")) {
                    country = c;
                }
            }
            String code = country == null ? null : (String) country.get("countryCode");
            List<State.Account> hosts = others(call.state, me, a -> Users.isAnchor(a) && code != null
                    && code.equals(Users.text(a, "countryCode")));
            hosts.sort(Comparator.comparing((State.Account a) -> !Users.isOnline(a))
                    .thenComparing(a -> -Users.received(call.state, a.userId, 0)));
            int size = call.intParam("size");
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", Users.cards(call.state, me, Users.page(hosts, call.intParam("page"), size)));
            page.put("next", call.intParam("page") * size < hosts.size());
            return page;
        });
        server.api("api/feed/location", call -> Users.page(nearby(call.state, call.account()),
                call.intParam("page"), call.intParam("size")));
        server.api("api/feed/beckoning", call -> beckoning(call.state, call.account()));
        // The anchors of one country (queryIds: its code), those live first, then those online.
        server.api("api/feed/live", call -> {
            State.Account me = call.account();
            String code = call.param("queryIds");
            List<State.Account> hosts = others(call.state, me, a -> Users.isAnchor(a)
                    && (code == null || code.isEmpty() || code.equals(Users.text(a, "countryCode"))));
            hosts.sort(Comparator.comparingInt(FeedEndpoints::liveStatus).reversed());
            List<Map<String, Object>> list = new ArrayList<>();
            for (State.Account host : Users.page(hosts, call.intParam("page"), LIVE_PAGE)) {
                Map<String, Object> card = Users.card(call.state, me, host);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", host.userId);
                item.put("userName", card.get("userName"));
                item.put("avatar", card.get("avatar"));
                item.put("picUrl", Users.text(host, "cover") != null ? Users.text(host, "cover") : card.get("avatar"));
                item.put("age", card.get("age"));
                item.put("status", liveStatus(host) == 0 ? 1 : liveStatus(host) == 2 ? 2 : 3);
                item.put("country", card.get("country"));
                item.put("count", Users.likers(call.state, host.userId));
                item.put("names", host.profile.get("tagNames"));
                list.add(item);
            }
            return list;
        });
        // The square's lists and the plaza's anchors: type 0 nearby, 1 latest (newest accounts
        // first), 2 hot (most diamonds received), 3 recommend (anchors, online first); name: a
        // country code to keep to ("GLOBAL", the plaza's before its country tags arrive: every country).
        server.api("api/feed/square", call -> {
            State.Account me = call.account();
            String code = call.param("name");
            Predicate<State.Account> inCountry = a -> code == null || code.isEmpty() || "GLOBAL".equals(code)
                    || code.equals(Users.text(a, "countryCode"));
            List<State.Account> users;
            switch (call.intParam("type")) {
                case 0:
                    users = nearby(call.state, me).stream().map(n -> call.state.account(Users.num(n.get("userId"))))
                            .filter(inCountry).collect(Collectors.toList());
                    break;
                case 1:
                    users = others(call.state, me, inCountry);
                    Collections.reverse(users);
                    break;
                case 2:
                    users = others(call.state, me, inCountry);
                    users.sort(Comparator.comparingInt(a -> -Users.received(call.state, a.userId, 0)));
                    break;
                default:
                    users = others(call.state, me, inCountry.and(Users::isAnchor));
                    users.sort(Comparator.comparing((State.Account a) -> !Users.isOnline(a))
                            .thenComparing(a -> -Users.received(call.state, a.userId, 0)));
            }
            return diamondCards(call, me, users, a -> Users.received(call.state, a.userId, 0));
        });
        // The users who spent the most diamonds on gifts.
        server.api("api/feed/rich", call -> {
            State.Account me = call.account();
            List<State.Account> rich = others(call.state, null, a -> Users.sent(call.state, a.userId, 0) > 0);
            rich.sort(Comparator.comparingInt(a -> -Users.sent(call.state, a.userId, 0)));
            return diamondCards(call, me, rich, a -> Users.sent(call.state, a.userId, 0));
        });
        // The users online now, most recently seen first.
        server.api("api/feed/active", call -> {
            State.Account me = call.account();
            List<State.Account> active = others(call.state, me, Users::isOnline);
            active.sort(Comparator.comparingLong(a -> -a.lastSeen));
            return Users.cards(call.state, me, Users.page(active, 1, ACTIVE_USERS));
        });
    }

    /** The accounts other than me that pass the filter, oldest first. */
    static List<State.Account> others(State state, State.Account me, Predicate<State.Account> filter) {
        return state.accounts().stream().filter(a -> me == null || a.userId != me.userId).filter(filter)
                .collect(Collectors.toList());
    }

    /** The page asked for of the users, each with its diamonds (received or spent), cover and distance (km) from me. */
    private static List<Map<String, Object>> diamondCards(BackendServer.Call call, State.Account me,
            List<State.Account> users, ToIntFunction<State.Account> diamonds) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Account user : Users.page(users, call.intParam("page"), call.intParam("size"))) {
            Map<String, Object> card = Users.card(call.state, me, user);
            card.put("diamond", diamonds.applyAsInt(user));
            card.put("cover", Users.text(user, "cover") != null ? Users.text(user, "cover") : card.get("avatar"));
            card.put("distance", Users.distance(me, user));
            list.add(card);
        }
        return list;
    }

    /** 2 live, 1 online, 0 offline. */
    private static int liveStatus(State.Account account) {
        return !Users.isOnline(account) ? 0 : Boolean.TRUE.equals(account.profile.get("live")) ? 2 : 1;
    }

    /** The users with a position, nearest to me first, with their distance (km); none while I have none. */
    private static List<Map<String, Object>> nearby(State state, State.Account me) {
        List<State.Account> users = others(state, me, a -> Users.distance(me, a) >= 0);
        users.sort(Comparator.comparingDouble(a -> Users.distance(me, a)));
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Account user : users) {
            Map<String, Object> card = Users.card(state, me, user);
            card.put("distance", Users.distance(me, user));
            list.add(card);
        }
        return list;
    }

    /**
     * One heartbeat round: up to three users online now, of the other gender where mine is known,
     * in random order. A user who is not VIP has state.heartbeatSpins rounds a day; past them the
     * round has no users and remainingTimes -1.
     */
    private static Map<String, Object> beckoning(State state, State.Account me) {
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (me) {
            String today = Users.day(System.currentTimeMillis());
            if (!today.equals(me.heartbeatDay)) {
                me.heartbeatDay = today;
                me.heartbeatsToday = 0;
            }
            if (!Users.isVip(me) && me.heartbeatsToday >= state.heartbeatSpins) {
                data.put("remainingTimes", -1);
                data.put("list", new ArrayList<>());
                return data;
            }
            me.heartbeatsToday++;
            data.put("remainingTimes", Users.isVip(me) ? state.heartbeatSpins : state.heartbeatSpins - me.heartbeatsToday);
        }
        int gender = Users.num(me.profile.get("gender"));
        List<State.Account> users = others(state, me, a -> Users.isOnline(a)
                && (gender == 0 || Users.num(a.profile.get("gender")) != gender));
        Collections.shuffle(users);
        data.put("list", Users.cards(state, me, users.subList(0, Math.min(3, users.size()))));
        return data;
    }

    private FeedEndpoints() {
    }
}

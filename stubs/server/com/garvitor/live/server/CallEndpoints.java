// Part of the backend stand-in (BackendServer): the call and live screens' endpoints, answered from
// the state: what a call needs (its room, the price and whether the caller can pay it, the peer's
// clip), the anchors' lives (start, close, the resource a connected viewer sees), the gift list with
// its pictures, fast match and the end-of-call rating. Balances are the profiles' "gems"; the IM
// server replacement, joined to this state, charges calls and gifts from them.
package com.garvitor.live.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class CallEndpoints {

    /** A rating outside 1 to 5 stars. */
    static final int BAD_RATE = 60201;
    /** Only anchors go live. */
    static final int NOT_AN_ANCHOR = 60202;
    /** Nobody to match now. */
    static final int NO_MATCH = 60203;

    /** A 1x1 PNG: the picture every gift shows. */
    private static final byte[] GIFT_PICTURE = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    static void register(BackendServer server) {
        // A call to uid: a new call id as its room, or the room and stream of the peer's live.
        server.api("api/call/info", call -> {
            State.Account me = call.account();
            State.Account peer = call.state.account(Long.parseLong(call.param("uid")));
            if (peer == null) {
                throw new BackendServer.ApiError(ProfileEndpoints.NO_SUCH_USER, "no such user");
            }
            boolean live = Boolean.TRUE.equals(peer.profile.get("live"));
            String room = live ? String.valueOf(peer.profile.get("streamId")) : "call-" + call.state.nextItemId.getAndIncrement();
            boolean canPay = Users.isAnchor(me) || Users.num(me.profile.get("gems")) >= call.state.callPrice;
            int taken = count(call.state, c -> c.get("to").equals(peer.userId) && Boolean.TRUE.equals(c.get("connected")));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("roomId", room);
            info.put("streamId", room);
            info.put("isEnableCall", canPay);
            info.put("isEnableLiveCall", canPay);
            info.put("isEnableLive", Users.isAnchor(me));
            info.put("price", call.state.callPrice);
            info.put("hostPrice", call.state.callPrice);
            info.put("isShowPrice", Users.isAnchor(peer) ? 1 : 0);
            info.put("userType", Users.num(peer.profile.get("userType")));
            info.put("videoUrl", Users.text(peer, "videoUrl"));
            info.put("userName", Users.text(peer, "nickname"));
            info.put("inviterName", Users.text(peer, "nickname"));
            info.put("inviteType", peer.greeted.contains(me.userId) ? 1 : 0);
            info.put("successCount", taken);
            info.put("successFlag", taken > 0 ? 1 : 0);
            info.put("failCount", count(call.state, c -> c.get("to").equals(peer.userId) && !Boolean.TRUE.equals(c.get("connected"))));
            return info;
        });
        server.api("api/live/start", call -> {
            State.Account me = call.account();
            if (!Users.isAnchor(me)) {
                throw new BackendServer.ApiError(NOT_AN_ANCHOR, "not an anchor");
            }
            long streamId = 700_000 + call.state.nextItemId.getAndIncrement();
            me.profile.put("streamId", streamId);
            me.profile.put("live", true);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("streamId", streamId);
            return result;
        });
        server.api("api/live/close", call -> {
            State.Account me = call.account();
            if (String.valueOf(me.profile.get("streamId")).equals(call.param("streamId"))) {
                me.profile.put("live", false);
            }
            return "ok";
        });
        server.api("api/live/config", call -> {
            call.account();
            return call.state.roomConfig;
        });
        server.api("api/gift/list", call -> {
            call.account();
            List<Map<String, Object>> gifts = new ArrayList<>();
            for (Map<String, Object> gift : call.state.giftList) {
                Map<String, Object> item = new LinkedHashMap<>(gift);
                String picture = "gift/" + gift.get("id") + ".png";
                item.put("image", server.url() + picture);
                server.raw("/" + picture, request -> new MockResponse().setHeader("Content-Type", "image/png")
                        .setBody(new Buffer().write(GIFT_PICTURE)));
                gifts.add(item);
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("giftList", gifts);
            return list;
        });
        // Fast match: an online anchor for a user, an online user who is no anchor for the other mode.
        server.api("api/match/anchor", call -> match(call, Users::isAnchor));
        server.api("api/match/user", call -> match(call, a -> !Users.isAnchor(a)));
        // The rating of the user called (userId): stars, the chosen tags (comma-separated) and a remark.
        server.api("api/live/estimate", call -> {
            State.Account account = call.account();
            long userId = Long.parseLong(call.param("userId"));
            if (call.state.account(userId) == null) {
                throw new BackendServer.ApiError(ProfileEndpoints.NO_SUCH_USER, "no such user");
            }
            int rate = call.intParam("rate");
            if (rate < 1 || rate > 5) {
                throw new BackendServer.ApiError(BAD_RATE, "rate out of range");
            }
            Map<String, Object> rating = new LinkedHashMap<>();
            rating.put("from", account.userId);
            rating.put("userId", userId);
            rating.put("rate", rate);
            rating.put("tags", call.param("tags"));
            rating.put("remark", call.param("remark"));
            rating.put("time", System.currentTimeMillis());
            call.state.ratings.add(rating);
            return "ok";
        });
    }

    private static Object match(BackendServer.Call call, Predicate<State.Account> kind) throws BackendServer.ApiError {
        State.Account me = call.account();
        List<State.Account> found = new ArrayList<>();
        for (State.Account account : call.state.accounts()) {
            if (account != me && kind.test(account) && Users.isOnline(account)) {
                found.add(account);
            }
        }
        if (found.isEmpty()) {
            throw new BackendServer.ApiError(NO_MATCH, "no match");
        }
        Collections.shuffle(found);
        return Users.card(call.state, me, found.get(0));
    }

    private static int count(State state, Predicate<Map<String, Object>> which) {
        int n = 0;
        for (Map<String, Object> c : state.calls) {
            if (which.test(c)) {
                n++;
            }
        }
        return n;
    }

    private CallEndpoints() {
    }
}

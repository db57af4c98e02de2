// Part of the backend stand-in (BackendServer): a user's profile as others see it (with the gifts
// received, the likes, interests and the voice room they opened), liking and unliking, reports,
// another host to call suggested on a host's profile, and the user's own intro video.
package com.garvitor.live.server;

import java.util.LinkedHashMap;
import java.util.Map;

final class ProfileEndpoints {

    /** A request about a user the server does not know. */
    static final int NO_SUCH_USER = 2000;

    static void register(BackendServer server) {
        server.api("api/user/details", call -> {
            State.Account me = call.account();
            State.Account user = user(call, "uid");
            Map<String, Object> detail = Users.card(call.state, me, user);
            Map<Integer, Map<String, Object>> gifts = new LinkedHashMap<>();
            for (State.Gift gift : call.state.gifts) {
                if (gift.to == user.userId) {
                    Map<String, Object> received = gifts.computeIfAbsent(gift.giftId, id -> new LinkedHashMap<>());
                    received.put("giftId", gift.giftId);
                    received.put("giftImage", gift.image);
                    received.put("diamond", String.valueOf(gift.diamond));
                    received.put("num", Users.num(received.get("num")) + 1);
                }
            }
            detail.put("receivedGifts", gifts.values());
            detail.put("likeMeCount", Users.likers(call.state, user.userId));
            // What the profile keeps: interests, the tag bubble, a host's score and labels.
            detail.put("tagsV2", user.profile.get("tags"));
            for (String key : new String[]{"iwant", "anchorScore", "labelJson"}) {
                detail.put(key, user.profile.get(key));
            }
            // The voice room the user opened, which the profile lets others join.
            State.Room room = call.state.rooms.get((long) Users.num(user.profile.get("currentRoomId")));
            if (room != null) {
                detail.put("roomId", room.roomId);
                detail.put("roomName", room.name);
            }
            return detail;
        });
        // Like (type: where it was made) and unlike.
        server.api("api/user/concern/create", call -> {
            call.account().likes.add(user(call, "uid").userId);
            return "";
        });
        server.api("api/user/concern/remove", call -> {
            call.account().likes.remove(user(call, "uid").userId);
            return "";
        });
        server.api("api/user/report", call -> {
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("userId", call.account().userId);
            report.put("fuid", user(call, "fuid").userId);
            report.put("reason", call.intParam("reason"));
            report.put("content", call.param("content"));
            report.put("time", System.currentTimeMillis());
            call.state.reports.add(report);
            return "";
        });
        // Another host to call, suggested on a host's profile (msg: that host): an online host who
        // is neither that host nor the asker; none when there is no such one.
        server.api("api/chat/invite", call -> {
            State.Account me = call.account();
            for (State.Account user : call.state.accounts()) {
                if (Users.num(user.profile.get("userType")) == 5 && Users.isOnline(user) && user != me
                        && !String.valueOf(user.userId).equals(call.param("msg"))) {
                    Map<String, Object> target = Users.card(call.state, me, user);
                    target.put("isOnLine", 1);
                    target.put("price", call.state.callPrice);
                    return target;
                }
            }
            return null;
        });
        // The intro video ({status, videoUrl, ctime} in the profile as "introVideo"), none before one
        // is uploaded.
        server.api("api/user/video", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("video", call.account().profile.get("introVideo"));
            return data;
        });
    }

    /** The signed-in user's info: the profile and how many users like them. */
    static Map<String, Object> userInfo(BackendServer.Call call) throws BackendServer.ApiError {
        State.Account me = call.account();
        Map<String, Object> info = new LinkedHashMap<>(me.profile);
        info.put("followerCount", Users.likers(call.state, me.userId));
        return info;
    }

    private static State.Account user(BackendServer.Call call, String param) throws BackendServer.ApiError {
        String uid = call.param(param);
        State.Account user = uid == null ? null : call.state.account(Long.parseLong(uid));
        if (user == null) {
            throw new BackendServer.ApiError(NO_SUCH_USER, "no such user");
        }
        return user;
    }

    private ProfileEndpoints() {
    }
}

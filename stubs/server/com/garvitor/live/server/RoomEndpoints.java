// Part of the backend stand-in (BackendServer): the voice rooms (topics, the room list, creating
// one's room, room info, seats, members, gifts, gift records and contribution ranks) and the follow
// lists (whom one likes, who likes one). A room's members, seats and paid gifts are those of the IM
// server replacement (State.im), where members enter and act.
package com.garvitor.live.server;

import com.cloud.im.model.live.LiveSeatInfo;
import com.garvitor.live.server.im.ImServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RoomEndpoints {

    /** Seats of every room, numbered from 1. */
    static final int SEATS = 8;

    static void register(BackendServer server) {
        server.api("api/room/topics", call -> call.state.roomTopics);
        // The rooms of a topic, of the chosen country when one is sent, 'size' per page from 1.
        server.api("api/room/list", call -> {
            State.Account me = call.account();
            List<Object> rooms = new ArrayList<>();
            for (State.Room room : call.state.rooms.values()) {
                String country = call.param("countryId");
                if (room.topicType == call.intParam("topicType")
                        && (country == null || country.isEmpty() || country.equals(room.countryCode))) {
                    rooms.add(roomItem(call.state, me, room));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("roomList", Users.page(rooms, call.intParam("page"), call.intParam("size")));
            return data;
        });
        // One's own room if one has it, else the topics to open one with.
        server.api("api/room/prepare", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("roomId", ownRoom(call.account()));
            data.put("topicList", call.state.roomTopics);
            return data;
        });
        server.api("api/room/create", call -> {
            State.Account me = call.account();
            long roomId = ownRoom(me);
            if (roomId == 0) {
                String name = call.param("name");
                roomId = call.state.createRoom(me, name == null || name.trim().isEmpty() ? Users.text(me, "nickname") : name.trim(),
                        call.intParam("topicType"), Users.text(me, "countryCode")).roomId;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("roomId", roomId);
            return data;
        });
        server.api("api/room/info", call -> {
            State.Room room = room(call);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("roomId", room.roomId);
            info.put("roomName", room.name);
            info.put("userId", room.ownerId);
            info.put("headPic", room.headPic);
            info.put("luckyNumbers", room.luckyNumbers);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("roomInfo", info);
            return data;
        });
        server.api("api/room/seats", call -> {
            State.Room room = room(call);
            List<Object> seats = new ArrayList<>();
            for (int seatId = 1; seatId <= SEATS; seatId++) {
                LiveSeatInfo taken = call.state.im == null ? null : call.state.im.seat(String.valueOf(room.roomId), seatId);
                Map<String, Object> seat = new LinkedHashMap<>();
                seat.put("roomId", room.roomId);
                seat.put("seatId", seatId);
                seat.put("hostId", room.ownerId);
                if (taken != null) {
                    seat.put("status", 2);
                    seat.put("userId", taken.user.uin);
                    seat.put("userInfo", user(call.state, taken.user.uin, taken.user.nickname, taken.user.avatar));
                    seat.put("startTime", taken.startTime);
                    seat.put("endTime", taken.endTime);
                    seat.put("leftTime", taken.endTime == 0 ? 0 : Math.max(0, taken.endTime - System.currentTimeMillis()));
                } else {
                    seat.put("status", 0);
                }
                seats.add(seat);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("seatList", seats);
            return data;
        });
        server.api("api/room/online", call -> {
            State.Room room = room(call);
            List<Object> users = new ArrayList<>();
            for (ImServer.Member m : members(call.state, room)) {
                Map<String, Object> user = user(call.state, m.uin, m.nick, m.avatar);
                user.put("contribute", m.contribute);
                user.put("isSeat", m.seatId != 0);
                users.add(user);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("onlineUsers", users);
            return data;
        });
        server.api("api/room/gifts", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("giftResVersion", String.valueOf(call.state.roomGifts.size()));
            data.put("giftRes", call.state.roomGifts);
            return data;
        });
        // The room's gifts, newest first.
        server.api("api/room/gift/record", call -> {
            State.Room room = room(call);
            List<Object> records = new ArrayList<>();
            for (ImServer.RoomGift gift : gifts(call.state, room)) {
                Map<String, Object> record = user(call.state, gift.fromUin, gift.fromNick, gift.fromAvatar);
                record.put("giftIcon", gift.gift == null ? null : gift.gift.image);
                record.put("time", gift.time);
                record.put("giftCount", 1);
                records.add(0, record);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("records", records);
            return data;
        });
        // What each sender's gifts in the room cost, since midnight / since Monday, most first.
        server.api("api/room/contribution/daily", call -> contribution(call, Users.since(false)));
        server.api("api/room/contribution/weekly", call -> contribution(call, Users.since(true)));

        // Whom I follow (like: api/user/concern/create), and who follows me, as user cards.
        server.api("api/user/follow", call -> {
            State.Account me = call.account();
            List<State.Account> liked = new ArrayList<>();
            for (long uid : me.likes) {
                if (call.state.account(uid) != null) {
                    liked.add(call.state.account(uid));
                }
            }
            return Users.page(Users.cards(call.state, me, liked), call.intParam("page"), call.intParam("size"));
        });
        server.api("api/user/follow/me", call -> {
            State.Account me = call.account();
            List<State.Account> likers = new ArrayList<>();
            for (State.Account other : call.state.accounts()) {
                if (other.likes.contains(me.userId)) {
                    likers.add(other);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("concernUserInfos", Users.page(Users.cards(call.state, me, likers), call.intParam("page"), call.intParam("size")));
            data.put("likedMeCount", likers.size());
            return data;
        });
    }

    private static Object contribution(BackendServer.Call call, long since) throws BackendServer.ApiError {
        State.Room room = room(call);
        Map<Long, Map<String, Object>> byUser = new LinkedHashMap<>();
        for (ImServer.RoomGift gift : gifts(call.state, room)) {
            if (gift.time >= since) {
                Map<String, Object> item = byUser.computeIfAbsent(gift.fromUin,
                        uin -> user(call.state, uin, gift.fromNick, gift.fromAvatar));
                item.put("contribute", ((Number) item.getOrDefault("contribute", 0L)).longValue() + gift.price);
            }
        }
        List<Map<String, Object>> ranks = new ArrayList<>(byUser.values());
        ranks.sort((a, b) -> Long.compare((Long) b.get("contribute"), (Long) a.get("contribute")));
        for (int i = 0; i < ranks.size(); i++) {
            ranks.get(i).put("rank", i + 1);
        }
        return Users.page(ranks, call.intParam("page"), call.intParam("size"));
    }


    private static State.Room room(BackendServer.Call call) throws BackendServer.ApiError {
        call.account();
        String id = call.param("roomId");
        State.Room room = id == null ? null : call.state.rooms.get(Long.parseLong(id));
        if (room == null) {
            throw new BackendServer.ApiError(3001, "no such room");
        }
        return room;
    }

    private static long ownRoom(State.Account account) {
        Object id = account.profile.get("currentRoomId");
        return id == null ? 0 : ((Number) id).longValue();
    }

    private static List<ImServer.Member> members(State state, State.Room room) {
        return state.im == null ? new ArrayList<>() : state.im.members(String.valueOf(room.roomId));
    }

    private static List<ImServer.RoomGift> gifts(State state, State.Room room) {
        return state.im == null ? new ArrayList<>() : state.im.gifts(String.valueOf(room.roomId));
    }

    private static Map<String, Object> roomItem(State state, State.Account me, State.Room room) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", room.roomId);
        item.put("name", room.name);
        item.put("userId", room.ownerId);
        item.put("headPic", room.headPic);
        item.put("total", members(state, room).size());
        item.put("topicType", room.topicType);
        for (Map<String, Object> topic : state.roomTopics) {
            if (String.valueOf(topic.get("topicType")).equals(String.valueOf(room.topicType))) {
                item.put("topicName", topic.get("name"));
            }
        }
        item.put("countryCode", room.countryCode);
        item.put("countryIcon", room.countryIcon);
        item.put("gameType", room.gameType);
        item.put("liked", me.likes.contains(room.ownerId));
        return item;
    }

    /** A user as the room replies name one: the account's profile, else what the IM had. */
    private static Map<String, Object> user(State state, long uin, String nick, String avatar) {
        State.Account account = state.account(uin);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", uin);
        user.put("userName", account == null ? nick : Users.text(account, "nickname"));
        user.put("headPic", account == null ? avatar : Users.avatar(account));
        user.put("age", account == null ? 0 : Users.num(account.profile.get("age")));
        return user;
    }






    private RoomEndpoints() {
    }
}

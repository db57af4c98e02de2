// Part of the backend stand-in (BackendServer): the in-memory state its requests read and change.
package com.garvitor.live.server;

import com.garvitor.live.server.im.ImServer;
import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;

public class State {

    /** A user account: its id, sign-in id, current session token and profile fields. */
    public static class Account {
        public final long userId;
        public final String openId;
        public final Map<String, Object> profile = new ConcurrentHashMap<>();
        /** The user's own quick replies ({id, content}), oldest first, and the days they were added. */
        public final List<Map<String, Object>> quickReplies = new CopyOnWriteArrayList<>();
        public final List<String> quickReplyAddDays = new CopyOnWriteArrayList<>();
        /** The user's wallet bills ({id, date "yyyy-MM-dd", time, coins, desc}), newest first. */
        public final List<Map<String, Object>> walletBills = new CopyOnWriteArrayList<>();
        /** The users this user follows, in the order followed. */
        public final Set<Long> follows = new CopyOnWriteArraySet<>();
        volatile String token;

        Account(long userId, String openId) {
            this.userId = userId;
            this.openId = openId;
            profile.put("userId", userId);
        }
    }

    private final AtomicLong nextUserId = new AtomicLong(100001);
    /** Ids of new quick replies and wallet bills. */
    public final AtomicLong nextItemId = new AtomicLong(1);
    private final Map<String, Account> accountsByOpenId = new ConcurrentHashMap<>();
    private final Map<String, Account> accountsByToken = new ConcurrentHashMap<>();
    private final Set<String> replacedTokens = ConcurrentHashMap.newKeySet();

    /** The ad settings the server hands out (AdConfigResponse keys). */
    public final Map<String, Object> adConfig = new ConcurrentHashMap<>();
    /** The Facebook Graph stand-in's accounts ("me" fields) by the access token handed out. */
    public final Map<String, Map<String, Object>> facebookAccounts = new ConcurrentHashMap<>();
    /** Every stats batch received, as sent. */
    public final List<JsonObject> reportBatches = new CopyOnWriteArrayList<>();

    /** A voice room: who owns it and how the room list shows it. */
    public static class Room {
        public final long roomId;
        public final long ownerId;
        public final String name;
        public final int topicType;
        public final String countryCode;
        public String countryIcon;
        public String headPic;
        public int gameType;
        /** The room game's last draws, newest first (three dice, written as 1000 + the number). */
        public final List<Integer> luckyNumbers = new CopyOnWriteArrayList<>();

        Room(long roomId, long ownerId, String name, int topicType, String countryCode) {
            this.roomId = roomId;
            this.ownerId = ownerId;
            this.name = name;
            this.topicType = topicType;
            this.countryCode = countryCode;
        }
    }

    /** The voice rooms by id, oldest first; their topics ({id, topicType, name, isHot}). */
    public final Map<Long, Room> rooms = new ConcurrentSkipListMap<>();
    public final List<Map<String, Object>> roomTopics = new CopyOnWriteArrayList<>();
    /** The banners ({type, image, url}); type 1 is above the voice rooms. */
    public final List<Map<String, Object>> banners = new CopyOnWriteArrayList<>();
    /** The gifts one can send in a voice room ({id, name, image, effect, diamond}). */
    public final List<Map<String, Object>> roomGifts = new CopyOnWriteArrayList<>();
    /** The IM server whose voice rooms hold the members, seats and paid gifts (null: none runs). */
    public volatile ImServer im;
    private final AtomicLong nextRoomId = new AtomicLong(5001);

    State() {
        adConfig.put("ad_native_im_rate", 100L);
        adConfig.put("ad_vip_inter_limit", 10L);
        adConfig.put("ad_vip_inter_rate", 100L);
        adConfig.put("free_gems_fullscreen_limit", 10L);
        adConfig.put("free_gems_fullscreen_rate", 100L);
    }

    /** Creates an account; null when the sign-in id already has one. */
    public synchronized Account register(String openId) {
        if (accountsByOpenId.containsKey(openId)) {
            return null;
        }
        Account account = new Account(nextUserId.getAndIncrement(), openId);
        accountsByOpenId.put(openId, account);
        signIn(openId);
        return account;
    }

    /**
     * Opens a new session for the account (a sign-in on some device). The previous session's
     * token is then answered with the "signed in elsewhere" status.
     */
    public synchronized String signIn(String openId) {
        Account account = accountsByOpenId.get(openId);
        if (account.token != null) {
            accountsByToken.remove(account.token);
            replacedTokens.add(account.token);
        }
        account.token = UUID.randomUUID().toString();
        accountsByToken.put(account.token, account);
        return account.token;
    }

    /** Opens a voice room of owner's; the owner's profile names it as the current room. */
    public Room createRoom(Account owner, String name, int topicType, String countryCode) {
        Room room = new Room(nextRoomId.getAndIncrement(), owner.userId, name, topicType, countryCode);
        rooms.put(room.roomId, room);
        owner.profile.put("currentRoomId", room.roomId);
        return room;
    }

    public Collection<Account> accounts() {
        return accountsByOpenId.values();
    }

    public Account accountById(long userId) {
        for (Account account : accounts()) {
            if (account.userId == userId) {
                return account;
            }
        }
        return null;
    }

    public Account accountOf(String token) {
        return token == null ? null : accountsByToken.get(token);
    }

    public Account accountByOpenId(String openId) {
        return accountsByOpenId.get(openId);
    }

    boolean isReplaced(String token) {
        return replacedTokens.contains(token);
    }
}

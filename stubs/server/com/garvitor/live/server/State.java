// Part of the backend stand-in (BackendServer): the in-memory state its requests read and change.
package com.garvitor.live.server;

import com.garvitor.live.server.im.ImServer;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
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
        volatile String token;
        /** When the account last made a request (ms); it counts as online for ONLINE_MS after. */
        public volatile long lastSeen;
        /** The users this one likes. */
        public final Set<Long> likes = ConcurrentHashMap.newKeySet();
        /** Anchor tasks claimed: "id" for a basic task, "id@yyyy-MM-dd" for a daily one. */
        public final Set<String> claimedTasks = ConcurrentHashMap.newKeySet();
        /** The users this one greeted (say hi). */
        public final Set<Long> greeted = ConcurrentHashMap.newKeySet();
        /** The day (yyyy-MM-dd) heartbeatsToday counts, and the heartbeat rounds drawn that day. */
        public String heartbeatDay = "";
        public int heartbeatsToday;
        /** The days (yyyy-MM-dd) the user claimed the daily sign-in, oldest first. */
        public final List<String> signInDays = new CopyOnWriteArrayList<>();
        /** Orders, newest last (PayEndpoints). */
        public final List<Map<String, Object>> orders = new CopyOnWriteArrayList<>();
        /** Coins credited by ad rewards and the lucky panel, newest last (RewardEndpoints). */
        public final List<Map<String, Object>> coinRecords = new CopyOnWriteArrayList<>();
        /** The day (yyyy-MM-dd) the counters below count, rewarded videos and lucky draws that day. */
        public String rewardDay = "";
        public int videosToday;
        public int drawsToday;
        public long lastVideoReward;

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
    /** The config the server hands out (ConfigInfo's fields, e.g. showMode, isOpenRich), less the two below. */
    public final Map<String, Object> config = new ConcurrentHashMap<>();
    /** The server's switches (the config's properties), each under the key of the app setting it sets. */
    public final Map<String, String> properties = new ConcurrentHashMap<>();
    /** The Facebook Graph stand-in's accounts ("me" fields) by the access token handed out. */
    public final Map<String, Map<String, Object>> facebookAccounts = new ConcurrentHashMap<>();
    /** How long after its last request an account counts as online. */
    public static final long ONLINE_MS = 10 * 60_000L;

    /** The countries of the feeds ({countryId, countryCode, countryName, englishName, nationalFlag, locked}). */
    public final List<Map<String, Object>> countries = new CopyOnWriteArrayList<>();
    /** The banners (BannerItem keys); "type" is the position of the screen that shows them. */
    public final List<Map<String, Object>> banners = new CopyOnWriteArrayList<>();
    /** The announcements ({id, title, content}), oldest first; the ids count up from 1. */
    public final List<Map<String, Object>> announcements = new CopyOnWriteArrayList<>();
    /** Every gift one user sent another, oldest first: the source of the ranks and gift walls. */
    public final List<Gift> gifts = new CopyOnWriteArrayList<>();
    /** Every report received ({userId, fuid, reason, content, time}). */
    public final List<Map<String, Object>> reports = new CopyOnWriteArrayList<>();
    /** The anchor tasks ({id, type (1 top, 2 daily), title, subtitle, link, quantity, coin, metric}). */
    public final List<Map<String, Object>> anchorTasks = new CopyOnWriteArrayList<>();
    /** The daily sign-in awards of a seven-day run, day 1 first. */
    public final List<Integer> signInAwards = new CopyOnWriteArrayList<>();
    /** Heartbeat spins a user who is not VIP has each day. */
    public volatile int heartbeatSpins = 10;

    /** A gift: sender, receiver, which gift (id, name, picture), its price in diamonds, when. */
    public static class Gift {
        public final long from;
        public final long to;
        public final int giftId;
        public final String name;
        public final String image;
        public final int diamond;
        public final long time;

        public Gift(long from, long to, int giftId, String name, String image, int diamond, long time) {
            this.from = from;
            this.to = to;
            this.giftId = giftId;
            this.name = name;
            this.image = image;
            this.diamond = diamond;
            this.time = time;
        }
    }

    /** The payment channels of each shop (1 gems, 2 VIP) and the products of each channel type. */
    public final Map<Integer, List<Map<String, Object>>> payChannels = new ConcurrentHashMap<>();
    public final Map<Integer, List<Map<String, Object>>> gemProducts = new ConcurrentHashMap<>();
    public final Map<Integer, List<Map<String, Object>>> vipProducts = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> exchangeOffers = new CopyOnWriteArrayList<>();
    /** Google Play's record of purchases (token to product id): a token found here verifies once. */
    public final Map<String, String> playPurchases = new ConcurrentHashMap<>();
    public final Set<String> consumedPurchases = ConcurrentHashMap.newKeySet();
    /** Rewarded videos a day, the coins of each, and the lucky panel's board and draws a day. */
    public volatile int videoLimit = 5;
    public volatile int videoAward = 20;
    public final List<Map<String, Object>> luckyBoard = new CopyOnWriteArrayList<>();
    public volatile int luckyMaxPlays = 3;
    /** Every stats batch received, as sent. */
    public final List<JsonObject> reportBatches = new CopyOnWriteArrayList<>();
    /** The common quick replies ({id, content}) every user is offered (the panel's second tab). */
    public final List<Map<String, Object>> commonReplies = new CopyOnWriteArrayList<>();
    /** The text a say-hi sends (whom a user greeted is on the account). */
    public volatile String greeting = "Hi";
    /** The translations the server knows: a language to texts and their translations into it. */
    public final Map<String, Map<String, String>> translations = new ConcurrentHashMap<>();
    /**
     * The free translations a user has a day and those used ("userId/yyyy-MM-dd" to the count);
     * what a paid translation costs in gems, and per user those bought and not used yet.
     */
    public volatile int freeTranslationsPerDay = 20;
    public final Map<String, Integer> freeTranslationsUsed = new ConcurrentHashMap<>();
    public volatile int translationPrice = 100;
    public final Map<Long, Integer> translationsBought = new ConcurrentHashMap<>();
    /** The private pictures each user unlocked ("userId/fileId"), each for the price its message carries. */
    public final Set<String> unlockedPictures = ConcurrentHashMap.newKeySet();
    /** The answers picked to the chat's question messages, as reported. */
    public final List<Map<String, Object>> questionAnswers = new CopyOnWriteArrayList<>();
    /** The end-of-call ratings given: from, userId (the user rated), rate (1-5), tags, remark, time. */
    public final List<Map<String, Object>> ratings = new CopyOnWriteArrayList<>();
    /** The gifts offered (id, name, effect, diamond: the price in gems); api/gift/list adds each picture's url. */
    public final List<Map<String, Object>> giftList = new CopyOnWriteArrayList<>();
    /** What a minute of a call or live connect costs the side that is not an anchor, in gems. */
    public volatile int callPrice = 60;
    /** The resource an anchor's stream plays once a viewer connects (status 1: on; delay ms, resourceId, resourceUrl). */
    public final Map<String, Object> roomConfig = new ConcurrentHashMap<>();
    /** The calls placed, as they ended: from, to, type (1 voice, 2 video), connected, duration (ms). */
    public final List<Map<String, Object>> calls = new CopyOnWriteArrayList<>();
    /** The chat files uploaded (pictures, voice messages), by the name they are served under. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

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
        gift(1, "Rose", 10, "");
        gift(2, "Heart", 50, "");
        gift(3, "Sports car", 500, "car.svga");
        roomConfig.put("status", 0);
    }

    private void gift(int id, String name, int diamond, String effect) {
        Map<String, Object> gift = new ConcurrentHashMap<>();
        gift.put("id", id);
        gift.put("name", name);
        gift.put("diamond", diamond);
        gift.put("effect", effect);
        giftList.add(gift);
    }

    /** The gift of the list (giftList or roomGifts) with that id, null when there is none. */
    public static Map<String, Object> gift(List<Map<String, Object>> list, int id) {
        for (Map<String, Object> gift : list) {
            if (((Number) gift.get("id")).intValue() == id) {
                return gift;
            }
        }
        return null;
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

    public Account accountOf(String token) {
        return token == null ? null : accountsByToken.get(token);
    }

    /** Every account, oldest first. */
    public List<Account> accounts() {
        List<Account> all = new ArrayList<>(accountsByOpenId.values());
        all.sort(Comparator.comparingLong(a -> a.userId));
        return all;
    }

    public Account account(long userId) {
        for (Account account : accountsByOpenId.values()) {
            if (account.userId == userId) {
                return account;
            }
        }
        return null;
    }

    public Account accountByOpenId(String openId) {
        return accountsByOpenId.get(openId);
    }

    boolean isReplaced(String token) {
        return replacedTokens.contains(token);
    }
}

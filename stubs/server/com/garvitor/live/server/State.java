// Part of the backend stand-in (BackendServer): the in-memory state its requests read and change.
package com.garvitor.live.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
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
    /** The text a say-hi sends, and who greeted whom (a user's id to the ids they greeted). */
    public volatile String greeting = "Hi";
    public final Map<Long, Set<Long>> greeted = new ConcurrentHashMap<>();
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

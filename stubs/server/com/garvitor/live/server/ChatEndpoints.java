// Part of the backend stand-in (BackendServer): the chat's say-hi and translations, answered from
// the state: who greeted whom, the translations the server knows, the free ones each user used
// today and the paid ones bought with gems (the profile's "gems").
package com.garvitor.live.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ChatEndpoints {

    static final int ALREADY_GREETED = 60101;
    static final int UNKNOWN_TEXT = 60102;
    static final int FREE_USED_UP = 60103;
    /** A paid translation that was not bought (the app offers to buy it: api/chat/translate/buy). */
    static final int NOT_BOUGHT = 60104;

    static void register(BackendServer server) {
        // Each user is greeted once by each other user.
        server.api("api/chat/sayhi", call -> {
            long uid = Long.parseLong(call.param("uid"));
            if (!call.state.greeted.computeIfAbsent(call.account().userId, id -> ConcurrentHashMap.newKeySet()).add(uid)) {
                throw new BackendServer.ApiError(ALREADY_GREETED, "already greeted");
            }
            // The lists' cards show it (their hi state).
            call.account().greeted.add(uid);
            return call.state.greeting;
        });
        server.api("api/chat/translate/free", call -> {
            String today = call.account().userId + "/" + MeEndpoints.day(System.currentTimeMillis());
            String result = translation(call);
            if (call.state.freeTranslationsUsed.merge(today, 1, Integer::sum) > call.state.freeTranslationsPerDay) {
                call.state.freeTranslationsUsed.merge(today, -1, Integer::sum);
                throw new BackendServer.ApiError(FREE_USED_UP, "no free translations left today");
            }
            return result;
        });
        // A text the server cannot translate costs nothing.
        server.api("api/chat/translate", call -> {
            long userId = call.account().userId;
            String result = translation(call);
            if (call.state.translationsBought.getOrDefault(userId, 0) <= 0) {
                throw new BackendServer.ApiError(NOT_BOUGHT, "translation not bought");
            }
            call.state.translationsBought.merge(userId, -1, Integer::sum);
            return result;
        });
        server.api("api/chat/translate/buy", call -> {
            State.Account account = call.account();
            synchronized (account) {
                Object gems = account.profile.get("gems");
                int balance = gems == null ? 0 : ((Number) gems).intValue();
                if (balance < call.state.translationPrice) {
                    return false;
                }
                account.profile.put("gems", balance - call.state.translationPrice);
            }
            call.state.translationsBought.merge(account.userId, 1, Integer::sum);
            return true;
        });
    }

    private static String translation(BackendServer.Call call) throws BackendServer.ApiError {
        Map<String, String> known = call.state.translations.get(String.valueOf(call.param("lang")));
        String result = known == null ? null : known.get(call.param("text"));
        if (result == null) {
            throw new BackendServer.ApiError(UNKNOWN_TEXT, "no translation");
        }
        return result;
    }

    private ChatEndpoints() {
    }
}

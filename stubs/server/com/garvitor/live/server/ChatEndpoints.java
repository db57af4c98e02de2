// Part of the backend stand-in (BackendServer): the chat's say-hi and translations, answered from
// the state: who greeted whom, the translations the server knows, the free ones each user used
// today and the paid ones bought with gems (the profile's "gems"); whether a user is online, the
// answers picked to question messages, private pictures unlocked for the gems their messages ask.
package com.garvitor.live.server;

import com.cloud.im.model.newmsg.MsgPrivatePicEntity;
import com.cloud.im.proto.PbMessage;
import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ChatEndpoints {

    static final int ALREADY_GREETED = 60101;
    static final int UNKNOWN_TEXT = 60102;
    static final int FREE_USED_UP = 60103;
    /** A paid translation that was not bought (the app offers to buy it: api/chat/translate/buy). */
    static final int NOT_BOUGHT = 60104;
    /** Too few gems to unlock a private picture. */
    static final int GEMS_SHORT = 60105;
    /** A private picture whose message the IM server replacement (State.im) does not hold. */
    static final int NO_PICTURE = 60106;

    static void register(BackendServer server) {
        // Each user is greeted once by each other user.
        server.api("api/chat/sayhi", call -> {
            long uid = Long.parseLong(call.param("uid"));
            if (!call.account().greeted.add(uid)) {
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
        server.api("api/user/online", call -> {
            State.Account user = call.state.account(Long.parseLong(call.param("uid")));
            if (user == null) {
                throw new BackendServer.ApiError(ProfileEndpoints.NO_SUCH_USER, "no such user");
            }
            return Map.of("isOnline", Users.isOnline(user));
        });
        server.api("api/chat/question/report", call -> {
            call.state.questionAnswers.add(Map.of("uid", call.account().userId, "conversationId", call.param("conversationId"),
                    "question", String.valueOf(call.param("question")), "answerId", call.param("answerId")));
            return true;
        });
        // A picture is paid for once by each user, the price its message carries; unlocking it again costs nothing.
        server.api("api/chat/picture/unlock", call -> {
            State.Account account = call.account();
            if (call.state.unlockedPictures.contains(account.userId + "/" + call.param("fileId"))) {
                return Map.of("days", 0);
            }
            PbMessage.MsgInfo msg = call.state.im == null ? null : call.state.im.message(call.param("msgId"));
            if (msg == null) {
                throw new BackendServer.ApiError(NO_PICTURE, "no such picture");
            }
            int price = new Gson().fromJson(msg.getExt(), MsgPrivatePicEntity.class).diamond;
            synchronized (account) {
                Object gems = account.profile.get("gems");
                int balance = gems == null ? 0 : ((Number) gems).intValue();
                if (balance < price) {
                    throw new BackendServer.ApiError(GEMS_SHORT, "not enough gems");
                }
                account.profile.put("gems", balance - price);
            }
            call.state.unlockedPictures.add(account.userId + "/" + call.param("fileId"));
            return Map.of("days", 0, "UnlockTime", System.currentTimeMillis());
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

// Part of the backend stand-in (BackendServer): accounts, sessions and the user's profile.
package com.garvitor.live.server;

import java.util.LinkedHashMap;
import java.util.Map;

final class AccountEndpoints {

    static void register(BackendServer server) {
        // Sign-in answers 2000 for a sign-in id that has no account yet; the app then registers
        // it. A known id gets a new session.
        server.api("api/user/login", call -> {
            State.Account account = call.state.accountByOpenId(call.param("openId"));
            if (account == null) {
                throw new BackendServer.ApiError(2000, "no account for this sign-in id");
            }
            return session(account, call.state.signIn(account.openId));
        });
        // Registration answers 2001 for a sign-in id that already has an account.
        server.api("api/user/register", call -> {
            State.Account account = call.state.register(call.param("openId"));
            if (account == null) {
                throw new BackendServer.ApiError(2001, "account already registered");
            }
            keep(call, account, "loginType", "email", "nickname", "age", "gender", "avatar", "channel");
            return session(account, account.token);
        });
        server.api("api/user/update", call -> {
            keep(call, call.account(), "email", "headPic", "nickname", "country", "gender");
            // the profile editor sends the age it shows as the birthday
            if (call.param("birthday") != null) {
                call.account().profile.put("age", call.param("birthday"));
            }
            return "";
        });
        server.api("api/user/email", call -> {
            keep(call, call.account(), "email");
            return "";
        });
        server.api("api/user/info", ProfileEndpoints::userInfo);
    }

    /** Stores the profile fields the request carries. */
    private static void keep(BackendServer.Call call, State.Account account, String... fields) {
        for (String field : fields) {
            if (call.param(field) != null) {
                account.profile.put(field, call.param(field));
            }
        }
    }

    private static Map<String, Object> session(State.Account account, String token) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("user", account.profile);
        return data;
    }

    private AccountEndpoints() {
    }
}

// Part of the backend stand-in (BackendServer): accounts, sessions and the user's profile.
package com.garvitor.live.server;

import java.util.LinkedHashMap;
import java.util.Map;

final class AccountEndpoints {

    static void register(BackendServer server) {
        // Registration answers 2001 for a sign-in id that already has an account.
        server.api("api/user/register", call -> {
            State.Account account = call.state.register(call.param("openId"));
            if (account == null) {
                throw new BackendServer.ApiError(2001, "account already registered");
            }
            for (String field : new String[]{"loginType", "email", "nickname", "age", "gender", "avatar", "channel"}) {
                if (call.param(field) != null) {
                    account.profile.put(field, call.param(field));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", account.token);
            data.put("user", account.profile);
            return data;
        });
        server.api("api/user/info", call -> call.account().profile);
    }

    private AccountEndpoints() {
    }
}

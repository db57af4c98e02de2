// Part of the backend stand-in (BackendServer): the call and live screens' endpoints, answered from
// the state: the end-of-call rating.
package com.garvitor.live.server;

import java.util.LinkedHashMap;
import java.util.Map;

final class CallEndpoints {

    /** A rating outside 1 to 5 stars. */
    static final int BAD_RATE = 60201;

    static void register(BackendServer server) {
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

    private CallEndpoints() {
    }
}

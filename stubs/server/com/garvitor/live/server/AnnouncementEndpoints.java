package com.garvitor.live.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend replacement's announcements (State.announcements): the message status tells the id
 * of the latest one (0 while there is none), and the announcement endpoint hands it out.
 */
final class AnnouncementEndpoints {

    static void register(BackendServer server) {
        server.api("api/user/message/status", call -> {
            call.account();
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("count", call.state.announcements.isEmpty() ? 0
                    : Users.num(call.state.announcements.get(call.state.announcements.size() - 1).get("id")));
            return status;
        });
        server.api("api/user/message/announcement", call -> {
            call.account();
            return call.state.announcements.isEmpty() ? new LinkedHashMap<>()
                    : call.state.announcements.get(call.state.announcements.size() - 1);
        });
    }

    private AnnouncementEndpoints() {
    }
}

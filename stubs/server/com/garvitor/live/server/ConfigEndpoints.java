// Part of the backend stand-in (BackendServer): the configuration the server hands out: the ad
// config, and the config with the count of users online now and the server's switches (the
// translation price among them, as the chat endpoints charge it).
package com.garvitor.live.server;

import java.util.HashMap;
import java.util.Map;

final class ConfigEndpoints {

    static void register(BackendServer server) {
        server.api("api/config/ad", call -> {
            call.account();
            return call.state.adConfig;
        });
        server.api("api/config/info", call -> {
            call.account();
            Map<String, Object> config = new HashMap<>(call.state.config);
            config.put("onlineCount", call.state.accounts().stream().filter(Users::isOnline).count());
            Map<String, String> properties = new HashMap<>(call.state.properties);
            properties.put("translation_price", String.valueOf(call.state.translationPrice));
            config.put("properties", properties);
            return config;
        });
    }

    private ConfigEndpoints() {
    }
}

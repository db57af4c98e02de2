// Part of the backend stand-in (BackendServer): the configuration the server hands out.
package com.garvitor.live.server;

final class ConfigEndpoints {

    static void register(BackendServer server) {
        server.api("api/config/ad", call -> {
            call.account();
            return call.state.adConfig;
        });
    }

    private ConfigEndpoints() {
    }
}

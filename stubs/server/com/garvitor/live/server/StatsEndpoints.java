// Part of the backend stand-in (BackendServer): the analytics report server of com.garvitor.stats.
package com.garvitor.live.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class StatsEndpoints {

    static void register(BackendServer server) {
        // Records each batch; the reply is the stats library's BaseResponse.
        server.raw("/api/v3/report", request -> {
            JsonObject batch;
            try {
                batch = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
            } catch (RuntimeException e) {
                return new MockResponse().setResponseCode(400);
            }
            server.state.reportBatches.add(batch);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("code", 200);
            reply.put("message", "ok");
            reply.put("status", 0);
            reply.put("result", String.valueOf(batch.getAsJsonArray("events").size()));
            return server.json(reply);
        });
    }

    private StatsEndpoints() {
    }
}

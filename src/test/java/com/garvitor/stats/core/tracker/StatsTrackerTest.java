/*
 * Checks that ten tracked events are uploaded as one report batch. It connects the app to the
 * shared backend and counts the batches already stored, since other tests share that state. It
 * then tracks event_0 to event_9 and polls every 20 ms for up to 10 s. The new batch must hold all
 * ten events, starting with event_0, and a common section with a net field.
 */
package com.garvitor.stats.core.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvitor.live.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatsTrackerTest {

    @Test
    public void aFullBatchIsUploadedAndRecorded() throws Exception {
        BackendServer server = BackendServer.shared().connectApp();
        int before = server.state.reportBatches.size();
        for (int i = 0; i < 10; i++) {
            StatsTracker.getInstance().track("event_" + i);
        }
        long deadline = System.currentTimeMillis() + 10_000;
        while (server.state.reportBatches.size() == before && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(before + 1, server.state.reportBatches.size());
        JsonObject batch = server.state.reportBatches.get(before);
        assertEquals(10, batch.getAsJsonArray("events").size());
        assertEquals("event_0", batch.getAsJsonArray("events").get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(batch.getAsJsonObject("common").has("net"));
    }
}

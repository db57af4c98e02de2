package com.garvitor.live.config;

import com.garvitor.live.api.model.BeckoningData;

/**
 * The heartbeat round held for the next spin: the people the server drew and the spins left today.
 * A round once shown is marked so, and the heartbeat page then fetches the next one.
 */
public class BeckoningManager {
    private static final BeckoningManager instance = new BeckoningManager();
    private BeckoningData data;

    public static BeckoningManager getInstance() {
        return instance;
    }

    public BeckoningData getData() {
        return data;
    }

    public void setData(BeckoningData data) {
        this.data = data;
    }

    public void markUsed() {
        if (data != null) {
            data.setShow(true);
        }
    }
}

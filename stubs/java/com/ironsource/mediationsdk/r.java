// Stand-in for the ironSource SDK's global data reader (the SDK is not served and is not
// rebuilt). The stand-in collects no device data, so every key is absent from the answer.
package com.ironsource.mediationsdk;

import java.util.List;

import org.json.JSONObject;

public class r {

    public JSONObject getDataByKeys(List<String> keys) {
        return new JSONObject();
    }
}

// Stand-in for the ironSource SDK's metadata step (the SDK is not served): the metadata is
// passed on as it is.
package com.ironsource.environment.c;

import org.json.JSONObject;

public final class b_2 {

    public static JSONObject a(JSONObject metaData) {
        return metaData;
    }
}

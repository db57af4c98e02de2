/*
 * Each call to a() fetches fresh data from getDataByKeys on r for the "asid" and "lat" keys; a
 * JSONException from that call goes to the caller.
 */
package com.ironsource.environment.d;

import com.ironsource.mediationsdk.r;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 {
  private final r mGlobalDataReader = new r();

  private final ArrayList<String> mInitKeyList = new ArrayList<>(new a().a);

  public final JSONObject a() throws JSONException {
    JSONObject data = this.mGlobalDataReader.getDataByKeys(this.mInitKeyList);
    return data;
  }

  public b_2() {
  }
}

/*
 * Builds the JSON for a fixed key list, copied at construction from a, by calling getDataByKeys on
 * r, then adjusts the "md" entry before returning it.
 */
package com.ironsource.environment.a;

import com.ironsource.mediationsdk.r;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 {
  private final ArrayList<String> mAuctionKeyList = new ArrayList<>(new a().a);

  private final r mGlobalDataReader = new r();

  public final JSONObject a() throws JSONException {
    JSONObject data = this.mGlobalDataReader.getDataByKeys(this.mAuctionKeyList);
    // Replace the "md" entry with its processed form when there is one.
    JSONObject metaData = com.ironsource.environment.c.b_2.a(data.optJSONObject("md"));
    // When the processed form is null, data keeps its original md entry, or none if there was
    // none.
    if (metaData != null)
      data.put("md", metaData);
    return data;
  }
}

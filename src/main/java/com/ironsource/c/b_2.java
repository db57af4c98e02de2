/*
 * Three static accessors, each returning a version string: the SDK version from SDKUtils, the
 * OMID_LIB_VERSION constant and the fixed value "7".
 */
package com.ironsource.c;

import com.ironsource.sdk.utils.SDKUtils;

public final class b_2 {
  public static String a() {
    String sdkVersion = SDKUtils.getSDKVersion();
    return sdkVersion;
  }

  public static String b() {
    String omidLibVersion = com.ironsource.sdk.e.a.a.OMID_LIB_VERSION;
    return omidLibVersion;
  }

  public static String c() {
    return "7";
  }
}

// Stand-in for the ironSource SDK utilities (the SDK is not served): the version of the
// SDK this stand-in replaces.
package com.ironsource.sdk.utils;

public class SDKUtils {

    public static String getSDKVersion() {
        return "7.5.1";
    }
}

// Stand-in for the ironSource SDK's OMID holder (the SDK is not served): no OMID library is
// shipped, so its version is empty.
package com.ironsource.sdk.e.a;

public class a {
    public static final String OMID_LIB_VERSION = "";
}

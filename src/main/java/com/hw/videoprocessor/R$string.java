/*
 * Holds the integer resource id of the app name string; the private constructor blocks instances.
 */
package com.hw.videoprocessor;

public final class R$string {
    public static final int app_name = 2131886197;

    private R$string() {
    }
}

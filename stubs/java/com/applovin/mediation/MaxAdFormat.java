// Stand-in for the AppLovin MAX ad formats (not served).
package com.applovin.mediation;

/**
 * Only three formats here; AppLovin's class also has BANNER and more.
 */
public class MaxAdFormat {
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER");
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED");
    public static final MaxAdFormat NATIVE = new MaxAdFormat("NATIVE");

    private final String label;

    private MaxAdFormat(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}

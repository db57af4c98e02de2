package com.garvitor.live.ads;

/**
 * Empty payload type passed through AdProvider.destroyNativeAd and takeNativeAd.
 */
public class AdInstance {
}

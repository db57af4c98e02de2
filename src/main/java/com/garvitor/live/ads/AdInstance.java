package com.garvitor.live.ads;

/**
 * Empty payload type passed through AdProvider.setAdData and getAdData.
 */
public class AdInstance {
}

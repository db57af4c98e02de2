package com.garvitor.live.ui.adsgetcoin;

/**
 * What the lucky panel asks of its screen: a rewarded video before a spin, the server's draw once
 * the spin runs, and the end of the spin.
 */
public interface SpinGameListener {
    void onRequestReward();

    void onRequestAd();

    void onSpinFinished();
}

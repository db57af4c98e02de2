// Stand-in for the AppLovin MAX native ad view (the ad network is not served): inflates the
// binder's layout and shows the loaded ad's texts in the bound views; a tap on the call to
// action is the ad's click.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdView extends FrameLayout {

    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    void render(MaxAd ad, Runnable onClick) {
        setText(binder.titleTextViewId, "Test Ad");
        setText(binder.bodyTextViewId, ad.getAdUnitId());
        setText(binder.advertiserTextViewId, ad.getNetworkName());
        setText(binder.callToActionButtonId, "Open");
        View cta = findViewById(binder.callToActionButtonId);
        if (cta != null) {
            cta.setOnClickListener(v -> onClick.run());
        }
    }

    private void setText(int id, String text) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}

/*
 * Full-screen activity that shows one native ad from the adSlotR unit inside an AdLimitLayout.
 * onCreate binds the views, schedules the close button to appear after 3 seconds, and calls
 * loadAd. loadAd builds the MaxNativeAdLoader on first use and requests a fresh view. When a load
 * arrives, the previous ad is destroyed and the new view replaces the layout's content, unless
 * finish already ran. Clicks on the ad and gestures the layout intercepts both call loadAd again,
 * and onDestroy releases the current ad and the loader.
 */
package com.garvitor.live.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.garvitor.live.R;
import com.garvitor.live.config.AppSettings;
import com.umeng.analytics.MobclickAgent;

public class NativeInterActivity extends AppCompatActivity {

    private AdLimitLayout limitLayout;
    private ImageView closeButton;
    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd nativeAd;
    private MaxNativeAdView nativeAdView;
    private ProgressBar progressBar;
    /**
     * Set by finish so that an ad arriving afterwards is destroyed instead of attached.
     */
    private boolean finished;

    private void setupAdLoader() {
        nativeAdLoader = new MaxNativeAdLoader(AdUnitIds.adSlotR, this);
        nativeAdLoader.setRevenueListener(ad -> AdRevenueReporter.getInstance().reportRevenue(ad));
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdClicked(MaxAd ad) {
                super.onNativeAdClicked(ad);
                AdLog.logDebug("Max native inter onClick");
                // A click starts a new load, so the next ad replaces the clicked one when it
                // arrives.
                loadAd();
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                super.onNativeAdLoadFailed(adUnitId, error);
                AdLog.logInfo("Max Native inter onNativeFail error: " + error);
            }

            @Override
            public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, MaxAd ad) {
                super.onNativeAdLoaded(nativeAdView, ad);
                AdLog.logInfo("Max native inter onNativeLoad");
                // Destroys the ad being replaced before the field is overwritten, so only one
                // loaded ad is held at a time.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }
                nativeAd = ad;
                NativeInterActivity.this.nativeAdView = nativeAdView;
                // The loader is checked because onDestroy sets it to null, in which case rendering
                // is skipped.
                if (nativeAd != null && nativeAdLoader != null) {
                    renderNativeAd(nativeAdView, nativeAd);
                }
                MobclickAgent.onEvent(NativeInterActivity.this, "inter_profile_load_success");
            }
        });
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void showCloseButton() {
        closeButton.setVisibility(View.VISIBLE);
    }

    private void loadAd() {
        // Returns before touching the loader when the user is ad-free or ads are blocked, so the
        // progress bar stays visible.
        if (AdManager.shouldSkipAds()) {
            return;
        }
        if (nativeAdLoader == null) {
            setupAdLoader();
        }
        MobclickAgent.onEvent(this, "inter_profile_load_start");
        // The rate is reapplied on every load, and the (int) cast drops any fraction of the stored
        // setting.
        limitLayout.setShowRate((int) AppSettings.getInstance().getAdNativeProfileOutRate());
        // Each intercepted gesture starts another load through this listener.
        limitLayout.setLimitListener(() -> loadAd());
        // Maps the layout's view ids to ad assets; the call-to-action id is the same one
        // AdLimitLayout looks up for its button.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.layout_ad_media_native)
                .setTitleTextViewId(R.id.ad_headline)
                .setBodyTextViewId(R.id.ad_body)
                .setAdvertiserTextViewId(R.id.ad_advertiser)
                .setIconImageViewId(R.id.ad_app_icon)
                .setMediaContentViewGroupId(R.id.ad_media)
                .setOptionsContentViewGroupId(com.applovin.mediation.adapters.tapjoy.R.id.options_view)
                .setCallToActionButtonId(R.id.ad_call_to_action)
                .build();
        // A new MaxNativeAdView is built for each request, so renderNativeAd receives a fresh view
        // to attach.
        nativeAdLoader.loadAd(new MaxNativeAdView(binder, this));
    }

    private void renderNativeAd(MaxNativeAdView nativeAdView, MaxAd nativeAd) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (!finished) {
            // Removing the old view and adding the new one also refreshes AdLimitLayout's button
            // reference through onViewRemoved and onViewAdded.
            limitLayout.removeAllViews();
            limitLayout.addView(nativeAdView);
            limitLayout.setVisibility(View.VISIBLE);
        } else {
            // The field is cleared after destroying so that onDestroy does not destroy the same ad
            // a second time.
            if (nativeAdLoader != null && nativeAd != null) {
                nativeAdLoader.destroy(nativeAd);
                NativeInterActivity.this.nativeAd = null;
            }
        }
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, NativeInterActivity.class));
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so that loads completing while the activity closes are destroyed
        // rather than shown.
        finished = true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_native_ad);

        limitLayout = findViewById(R.id.ad_limit_layout);
        closeButton = findViewById(R.id.close);
        progressBar = findViewById(R.id.progress_bar);

        closeButton.setOnClickListener((v) -> onCloseClick(v));
        // The close option appears only after a 3000 ms delay.
        closeButton.postDelayed(() -> showCloseButton(), 3000L);
        loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (nativeAdLoader != null) {
            // The current ad is destroyed before the loader itself.
            if (nativeAd != null) {
                nativeAdLoader.destroy(nativeAd);
            }
            nativeAdLoader.destroy();
            nativeAdLoader = null;
        }
    }

    @Override
    public void onBackPressed() {
        // back press is ignored
    }
}

/*
 * Shows a full-screen exit-confirmation dialog tied to one of four purchase flows and, when ads
 * are allowed, fills its ad container with a native ad. The purchase type comes from the "type"
 * argument set by newInstance. onViewCreated reads it, logs the matching show event, wires the two
 * text buttons and starts the animation, then registers the ad callback before the first loadAd
 * call. Confirm and cancel each log their own event for that type; confirm dismisses, while cancel
 * leaves closing to the caller's listener. onDestroyView unregisters the ad callback.
 */
package com.garvitor.live.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cloud.im.util.Checks;
import com.garvitor.live.R;
import com.garvitor.live.ads.AdInstance;
import com.garvitor.live.ads.AdManager;
import com.garvitor.live.ads.AdUnitIds;
import com.garvitor.live.ads.NativeAdWrapper;
import com.garvitor.live.base.BaseDialog;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.AdLimitBinding;
import com.garvitor.live.firebase.EventTracker;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.utils.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class BuyExitDialog extends BaseDialog<AdLimitBinding> {

    /**
     * Logs the confirm event for the current purchase type. Types 1001, 1002 and 1004 attach their
     * matching show-type setting and 1003 attaches nothing; any other type logs nothing but still
     * dismisses.
     */
    private void onConfirmClick(View view) {


        switch (purchaseType) {
            case 1001:
                Map<String, Object> subscribePurchase = new HashMap<>();
                subscribePurchase.put("subscribe_purchase_show_type", AppSettings.getInstance().getSubscribePurchaseShowType());
                EventTracker.getInstance().logEvent("vip_buy_exit_window_confirm", subscribePurchase);
                break;
            case 1002:
                Map<String, Object> coinPurchase = new HashMap<>();
                coinPurchase.put("gems_purchase_show_type", AppSettings.getInstance().getGemsPurchaseShowType());
                EventTracker.getInstance().logEvent("gem_buy_exit_window_confirm", coinPurchase);
                break;
            case 1003:
                EventTracker.getInstance().logEvent("limit_buy_exit_window_confirm");
                break;
            case 1004:
                Map<String, Object> insufficientPurchase = new HashMap<>();
                insufficientPurchase.put("insufficient_purchase_show_type", AppSettings.getInstance().getInsufficientPurchaseShowType());
                EventTracker.getInstance().logEvent("insufficient_buy_exit_window_confirm", insufficientPurchase);
                break;
        }
        // Dismissal happens here for every type, unlike the cancel path, which leaves closing to
        // its listener.
        dismiss();
    }

    /**
     * Registered with the provider for adSlotT in registerAdListener and removed in onDestroyView;
     * stays null when the ad gates fail at registration time.
     */
    private AdManager.AdCallback adListener;
    /**
     * Last ad taken from the provider; only a NativeAdWrapper is actually placed in the container.
     */
    private AdInstance adView;

    /**
     * True once a native ad view has been placed in the container; onLoaded clears it so a newly
     * loaded ad can replace the current one.
     */
    private boolean adShown;

    // 1001 VIP, 1002 gems, 1003 limited offer, 1004 insufficient balance
    private int purchaseType;

    /**
     * Shows a cached native ad or requests one. It returns early when ads are skipped, the home
     * screen has not flagged ads as ready, the user is ad-free, or the fragment has no activity or
     * binding. If no ad is shown yet and one is cached for adSlotT, it takes that ad. If nothing
     * is cached, or an ad is already shown, it requests a load, and the result comes back through
     * adListener.
     */
    private void loadAd() {
        if ((AdManager.shouldSkipAds() ||!HomeActivity.adsReady)
                || getActivity()==null || isAdDisabled() || getActivity()==null
                || binding==null) {
            return;
        }
        if (!adShown && AdManager.getProvider(getActivity()).hasNativeAd(AdUnitIds.adSlotT)){
            adView = AdManager.getProvider(getActivity()).takeNativeAd(AdUnitIds.adSlotT);
            // A taken ad of another type is dropped without display, leaving adShown false so a
            // later call can try again.
            if (adView instanceof NativeAdWrapper ) {
                // Clearing first keeps the container to a single ad view when a new ad replaces an
                // old one.
                binding.adLimitLayout.removeAllViews();
                binding.adLimitLayout.addView(((NativeAdWrapper)adView).view);
                binding.adLimitLayout.setVisibility(View.VISIBLE);
                adShown = true;
            }
        }else AdManager.getProvider(getActivity()).loadNativeAd(AdUnitIds.adSlotT);
    }

    /**
     * Builds the dialog with the purchase type in its arguments and stores the manager;
     * showDialog() must be called afterwards to display it. Types outside 1001 to 1004 still show
     * the dialog but log no events.
     */
    public static BuyExitDialog newInstance(FragmentManager manager, int type) {
        final BuyExitDialog fragment = new BuyExitDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        fragment.setFragmentManager(manager);
        return fragment;
    }

    /**
     * Configures the ad container from the ad config and subscribes to adSlotT load events. It
     * uses the same gates as loadAd except the binding check, so it must run after the binding
     * exists, as onViewCreated ensures. When a gate fails, nothing is registered.
     */
    private void registerAdListener() {
        if (AdManager.shouldSkipAds() || !HomeActivity.adsReady || getActivity() == null
                || isAdDisabled()) return;
        // Both ad config values are narrowed to int before being passed to the container.
        binding.adLimitLayout.setLimitAction((int) AppSettings.getInstance().getAdConfig().getKeepPayNativeHoleClickable());
        binding.adLimitLayout.setShowRate((int) AppSettings.getInstance().getAdConfig().getKeepPayNativeRate());
        // When the container's limit listener fires, another ad is requested for the slot.
        binding.adLimitLayout.setLimitListener(this::hideAd);
        adListener = new AdManager.AdCallback(){
            // A fresh load resets the shown flag so loadAd will swap in the new ad. For example,
            // with an ad already visible, loadAd's else branch requests a load; this callback then
            // clears adShown, and loadAd takes and shows the new ad.
            @Override public void onLoaded() {
                super.onLoaded();
                adShown = false;
                if (AdManager.getProvider(getActivity()).hasNativeAd(AdUnitIds.adSlotT)) loadAd();
                else AdManager.getProvider(getActivity()).loadNativeAd(AdUnitIds.adSlotT);
            }

            @Override
            public void onResult(boolean isLoaded) {
                super.onResult(isLoaded);
                // Only a successful result triggers a display attempt; a false result does nothing
                // here.
                if (isLoaded) loadAd();
            }
        };
        AdManager.getProvider(getActivity()).addCallback(AdUnitIds.adSlotT, adListener);
    }

    /**
     * Ad-free status comes from the cached user info. Missing info counts as ads allowed, and only
     * an ad-free flag of exactly 1 disables ads.
     */
    private boolean isAdDisabled() {
        if (Checks.isNull(AppSettings.getInstance().getUserInfo())) return false;
        else return AppSettings.getInstance().getUserInfo().getAdFreeFlag() == 1;
    }

    /**
     * Requests another native ad for adSlotT; the current view stays in place until a load
     * callback replaces it.
     */
    private void hideAd(){
        AdManager.getProvider(getActivity()).loadNativeAd(AdUnitIds.adSlotT);
    }

    /**
     * Supplied by the caller and run after the cancel event is logged. The dialog does not dismiss
     * itself on cancel, so this listener decides whether it closes.
     */
    private View.OnClickListener cancelListener;

    /**
     * Logs the cancel event for the current type with the same per-type extras as the confirm
     * path, then hands the click to the caller's listener.
     */
    private void onCancelClick(View view) {

        switch (purchaseType) {
            case 1001:
                Map<String, Object> subscribePurchase = new HashMap<>();
                subscribePurchase.put("subscribe_purchase_show_type", AppSettings.getInstance().getSubscribePurchaseShowType());
                EventTracker.getInstance().logEvent("vip_buy_exit_window_cancel", subscribePurchase);
                break;
            case 1002:
                Map<String, Object> coinPurchase = new HashMap<>();
                coinPurchase.put("gems_purchase_show_type", AppSettings.getInstance().getGemsPurchaseShowType());
                EventTracker.getInstance().logEvent("gem_buy_exit_window_cancel", coinPurchase);
                break;
            case 1003:
                EventTracker.getInstance().logEvent("limit_buy_exit_window_cancel");
                break;
            case 1004:
                Map<String, Object> insufficientPurchase = new HashMap<>();
                insufficientPurchase.put("insufficient_purchase_show_type", AppSettings.getInstance().getInsufficientPurchaseShowType());
                EventTracker.getInstance().logEvent("insufficient_buy_exit_window_cancel", insufficientPurchase);
                break;
        }
        if (cancelListener != null) cancelListener.onClick(view);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    // Show Dialog
    public BuyExitDialog showDialog() {
        // Relies on the manager stored by newInstance; returning this allows chaining straight
        // after creation.
        showDialog(fragmentManager);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad_limit;
    }

    /**
     * Stretches the dialog window to fill the screen. Decor padding is removed, width and height
     * are set to match parent, and the base class style is applied before the attributes are
     * committed. A default ColorDrawable makes the window background transparent.
     */
    @Override
    public void setDialogFullScreen(Dialog dialog) {
        if(dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = getDialog().getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            applyWindowStyle(window);
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the framework builds the dialog, for the
        // untitled style and theme to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops load callbacks from calling loadAd after this view is gone.
        AdManager.getProvider(getActivity()).removeCallback(AdUnitIds.adSlotT, adListener);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // In this layout, titleText acts as the cancel button and contentText as the confirm
        // button.
        binding.titleText.setOnClickListener(this::onCancelClick);
        binding.contentText.setOnClickListener(this::onConfirmClick);
        Bundle bundle = getArguments();
        if(bundle != null) {
            // A missing "type" key yields 0, which matches no case, so no show event is logged and
            // later clicks log nothing.
            purchaseType = bundle.getInt("type");

            switch (purchaseType) {
                case 1001:
                    Map<String, Object> subscribePurchase = new HashMap<>();
                    subscribePurchase.put("subscribe_purchase_show_type", AppSettings.getInstance().getSubscribePurchaseShowType());
                    EventTracker.getInstance().logEvent("vip_buy_exit_window_show", subscribePurchase);
                    break;
                case 1002:
                    Map<String, Object> coinPurchase = new HashMap<>();
                    coinPurchase.put("gems_purchase_show_type", AppSettings.getInstance().getGemsPurchaseShowType());
                    EventTracker.getInstance().logEvent("gem_buy_exit_window_show", coinPurchase);
                    break;
                case 1003:
                    EventTracker.getInstance().logEvent("limit_buy_exit_window_show");
                    break;
                case 1004:
                    Map<String, Object> insufficientPurchase = new HashMap<>();
                    insufficientPurchase.put("insufficient_purchase_show_type", AppSettings.getInstance().getInsufficientPurchaseShowType());
                    EventTracker.getInstance().logEvent("insufficient_buy_exit_window_show", insufficientPurchase);
                    break;
            }
        }
        ImageLoader.loadSvga("pay_keep.svga", binding.svgaImage);
        // The callback is registered before the first load attempt so that a load requested by
        // loadAd has a listener when it completes.
        registerAdListener();loadAd();
    }
}

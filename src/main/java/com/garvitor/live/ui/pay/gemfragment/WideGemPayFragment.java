/*
 * Shows a two-column gem product grid cut down to two items, and starts purchases through Google
 * Play billing when fromType is 1 or through the presenter's pay-link flow otherwise. Every
 * display path passes the list through sortAndTrim, which reorders the cached list in place by
 * diamond total. Cached products appear first in initRecyclerView, and onProductsLoaded saves the
 * server list but redraws only when no cache was shown. On the billing path, queryProducts fetches
 * SKU details, mergeSkuDetails copies store prices onto the cached products once, and failures
 * show the cached list marked failed. Taps launch the billing flow with matching SkuDetails or
 * call trackPurchase, and onPayChannelLoaded opens a returned pay link.
 */
package com.garvitor.live.ui.pay.gemfragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.InBuyResponse;
import com.garvitor.live.api.model.PayChannel;
import com.garvitor.live.base.BaseFragment2;
import com.garvitor.live.base.common.web.WebViewActivity;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.config.SkuDetailsCache;
import com.garvitor.live.config.ProductCacheManager;
import com.garvitor.live.config.model.ProductCache;
import com.garvitor.live.databinding.FragmentGemPayWideBinding;
import com.garvitor.live.ui.pay.BillingManager;
import com.garvitor.live.ui.pay.adapter.PayProductAdapter;
import com.garvitor.live.ui.pay.gemcontract.GemPurchasePresenter;
import com.garvitor.live.ui.pay.gemcontract.GemPurchaseView;
import com.garvitor.live.ui.pay.presenter.GemPayPresenter;
import com.garvitor.live.ui.subscription.SubscriptionEvent;
import com.garvitor.live.utils.AnalyticsManager;
import com.garvitor.live.utils.ToastUtil;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.utils.LogUtils;
import com.garvitor.live.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gem purchase page showing the products in a two-column grid.
 */
public class WideGemPayFragment extends BaseFragment2<FragmentGemPayWideBinding, GemPurchasePresenter,
        GemPurchaseView> implements GemPurchaseView, BillingManager.BillingListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    private PayProductAdapter adapter;
    /**
     * Null on pay-link pages and until a non-empty product list is seen; queryProducts treats null
     * as billing unavailable.
     */
    private BillingManager billingManager;
    /**
     * Cache key and channel selector: 1 takes the billing path, and any other value, including 0
     * without arguments, takes the pay-link path.
     */
    private int fromType;
    private String fromTitle;
    private String analysisSource;
    /**
     * Ids from every flagging pass, appended and never cleared, so it also holds ids of products
     * that sortAndTrim kept off the screen; an empty list makes onItemClick ignore taps.
     */
    private List<String> productIds = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * True once cached products were shown at start-up; onProductsLoaded then neither redraws nor
     * registers the billing listener again.
     */
    private boolean productsLoaded;
    /**
     * Lets mergeSkuDetails apply store prices at most once per fragment instance.
     */
    private boolean skuMerged;
    /**
     * Set by the SHOW_KEEP_DIALOG message and never cleared; later clicks add sub_source keep_gems
     * and pass 1 to trackPurchase.
     */
    private boolean keepDialogShown;
    private int browserType;

    private boolean isGoogleChannel() {
        return fromType == 1;
    }

    /**
     * Handles a SKU details query. On OK, details go both to billingManager.skuDetailsList for tap
     * lookups and to SkuDetailsCache for the merge, which runs even for an empty result because
     * the cache may hold earlier details. Any other code shows the cached list as failed and
     * reports the code as error_code.
     */
    private void onBillingResult(BillingResult billingResult, List
            <SkuDetails> skuDetailsList) {

        LogUtils.d("BillingManager", "billingResult "
                + billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (skuDetailsList.size() > 0) {
                billingManager.skuDetailsList.addAll(skuDetailsList);
                SkuDetailsCache.getInstance().addSkuDetails(skuDetailsList);

            }

            mergeSkuDetails();
            for (SkuDetails skuDetails : skuDetailsList) {
                LogUtils.d("BillingManager", "skus : ok 2: "
                        + skuDetails.getTitle() + " price "
                        + skuDetails.getPrice() + "\n" + skuDetails.toString());
            }
        } else {

            loadCachedProducts();
            int code = billingResult.getResponseCode();
            LogUtils.d("BillingManager", "skus2222 " + code);
            HashMap<String, String> map = new HashMap<>();
            map.put("error_code", String.valueOf(code));
            MobclickAgent.onEvent(SocialApplication.getInstance(), "gems_purchase_failed", map);
            com.garvitor.live.firebase.EventTracker.getInstance()
                    .logEvent("gem_failed");
            com.garvitor.live.analytics.EventTracker.getInstance()
                    .logEvent("gem_failed");

        }
    }

    /**
     * Reports the page under its channel title to Umeng and the Firebase tracker; a null or empty
     * title sends nothing.
     */
    private void reportChannelShow(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", title);
        MobclickAgent.onEventObject(SocialApplication.getInstance(), "gem_pay_channel_show", map);

        com.garvitor.live.firebase.EventTracker.getInstance()
                .logEvent("gem_pay_channel_show", map);


    }

    /**
     * Sorts the products by amount plus bonus, largest first, and keeps the last two.
     */
    private List<InBuyResponse> sortAndTrim(ArrayList<InBuyResponse>
                                                    sourceList) {

        // A null or empty list comes back unchanged.
        if (sourceList == null || sourceList.size() == 0) {
            return sourceList;
        }
        // Sorts the caller's list in place, so the product cache object keeps this order too.
        Collections.sort(sourceList, (o1, o2) -> {
            // Null items sort to the front, so the trim below drops them unless the list has two
            // or fewer items.
            if (o1 == null) {
                return -1;
            }
            if (o2 == null) {
                return 1;
            }

            // Totals are getDiamond plus getGiveAwayDiamond, and the flipped signs put the larger
            // total first.
            int result = Integer.compare(o1.getDiamond() +
                    o1.getGiveAwayDiamond(), o2.getDiamond() + o2.getGiveAwayDiamond());
            if (result < 0) {
                return 1;
            } else if (result > 0) {
                return -1;
            }
            return 0;

        });

        // Example: totals 500, 100 and 300 sort to 500, 300, 100; maxCount is 2 and start is 1, so
        // the page gets 300 and 100. A single item gives maxCount 1 and start 0.
        int maxCount = Math.min(2, sourceList.size());
        int start = sourceList.size() - maxCount;
        // subList returns a view backed by sourceList, not a copy.
        return sourceList.subList(start, sourceList.size());


    }

    /**
     * Applies cached store prices to the cached products and shows the sorted, trimmed result.
     * Pay-link pages return first, and an empty SKU cache falls back to loadCachedProducts on
     * every call. Only after those checks does skuMerged make the rest run once.
     */
    private void mergeSkuDetails() {

        List<SkuDetails> skuDetailsList
                = SkuDetailsCache.getInstance().getSkuDetails();
        if (!isGoogleChannel()) {
            return;
        }
        if (skuDetailsList == null || skuDetailsList.size() == 0) {
            loadCachedProducts();
            return;
        }

        if (skuMerged) {
            return;
        }
        // Set before the product cache is read, so a missing or empty cache also uses up the
        // single merge.
        skuMerged = true;

        ProductCache productCache = ProductCacheManager
                .getInstance().getProductCache(fromType);
        if (productCache == null || !isGoogleChannel()) {

            return;

        }
        ArrayList<InBuyResponse> products =
                productCache.getProducts();
        if (products == null || products.size() <= 0) {
            return;
        }

        // Matching ignores case, so product GEM_100 takes the price of SKU gem_100; products
        // without a match keep their price and flags.
        for (InBuyResponse response : products) {
            for (SkuDetails skuDetails : skuDetailsList) {
                if (response.getPlatformProductId().equalsIgnoreCase(skuDetails
                        .getSku())) {
                    response.setPrice(skuDetails.getPrice());
                    response.setPriceCurrency(skuDetails.getPriceCurrencyCode());
                    response.setGP(true);
                    response.setReal(true);
                    response.setFail(false);
                }
            }
        }
        // The whole priced list is saved, not just the two items shown.
        ProductCacheManager.getInstance().saveProductCache(productCache);
        adapter.setNewData(sortAndTrim(products));
    }

    /**
     * Fallback when billing cannot be used: shows the sorted, trimmed cache with real set and
     * every item marked failed. Nothing changes when the cache is missing or empty.
     */
    private void loadCachedProducts() {

        ProductCache productCache = ProductCacheManager.getInstance().getProductCache(fromType);
        if (productCache == null) {
            return;
        }
        ArrayList<InBuyResponse> products = productCache.getProducts();
        if (products == null || products.size() <= 0) {
            return;
        }
        setAllProductFlags(products, isGoogleChannel(), true, true);
        adapter.setNewData(sortAndTrim(products));
    }

    public static WideGemPayFragment newInstance(int fromType,
                                                 String fromTitle,
                                                 String analysisSource,
                                                 int browser_type) {
        WideGemPayFragment fragment = new WideGemPayFragment();
        Bundle args = new Bundle();
        args.putInt("from_type", fromType);
        args.putString("from_title", fromTitle);
        args.putString("ANALYSIS_SOURCE", analysisSource);
        args.putInt("browser_type", browser_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected GemPurchasePresenter createPresenter() {
        return new GemPayPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gem_pay_wide;
    }


    /**
     * Flags a freshly shown list as not yet real and not failed; mergeSkuDetails later marks
     * matched items real.
     */
    private void setProductFlags(ArrayList<InBuyResponse> products,
                                 boolean isGooglePurchase) {

        setAllProductFlags(products, isGooglePurchase, false, false);

    }

    /**
     * Updates each product's flags in place and appends its platform id to productIds, covering
     * the full list before any trim.
     */
    private void setAllProductFlags(ArrayList<InBuyResponse> products,
                                    boolean isGooglePurchase, boolean
                                            isRealProducts, boolean disable) {

        for (int i = 0; i < products.size(); i++) {
            InBuyResponse inBuyResponse = products.get(i);
            inBuyResponse.setGP(isGooglePurchase);
            inBuyResponse.setReal(isRealProducts);
            inBuyResponse.setFail(disable);
            productIds.add(inBuyResponse.getPlatformProductId());
        }

    }

    /**
     * Builds the two-column grid and shows cached products before the server answers. Only a
     * non-empty cache sets productsLoaded and, on the billing path, obtains the BillingManager and
     * registers this fragment; otherwise onProductsLoaded does both.
     */
    private void initRecyclerView() {
        adapter = new PayProductAdapter();
        adapter.bindToRecyclerView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new GridLayoutManager
                (SocialApplication.getInstance(), 2));
        adapter.setOnItemClickListener(this);

        ProductCache productCache = ProductCacheManager
                .getInstance().getProductCache(fromType);
        if (productCache == null) {
            return;
        }
        ArrayList<InBuyResponse> products =
                productCache.getProducts();
        if (products == null || products.size() <= 0) {
            return;
        }

        setProductFlags(products, isGoogleChannel());
        productsLoaded = true;
        adapter.setNewData(sortAndTrim(products));


        if (isGoogleChannel()) {
            billingManager = BillingManager.getInstance(SocialApplication.getInstance());
            billingManager.setBillingListener(this);
        }
    }

    /**
     * Keys match newInstance. With no arguments, fromType stays 0 and the strings stay null.
     */
    @Override
    protected void initArguments() {
        super.initArguments();
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromType = bundle.getInt("from_type");
            fromTitle = bundle.getString("from_title");
            analysisSource = bundle.getString("ANALYSIS_SOURCE");
            browserType = bundle.getInt("browser_type");
        }

    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscriptionEvent event) {
        ToastUtil.makeText(SocialApplication.getInstance(), SocialApplication.getInstance().getString(R.string.join_success), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showLoading() {

    }

    /**
     * Closes the dialog shown on a pay-link tap; it needs the loadingDialog from initView.
     */
    @Override
    public void dismissLoading() {
        loadingDialog.dismissAllowingStateLoss();
    }

    /**
     * The dialog and adapter are created before the presenter is called, so later callbacks and
     * taps find them.
     */
    @Override
    protected void initView(View view) {
        loadingDialog = LoadingDialog.create(getChildFragmentManager());
        initRecyclerView();
        presenter.trackPageView(fromType);
        reportChannelShow(fromTitle);
    }

    /**
     * Saves the server list as the cache for fromType and flags it fresh. The grid is replaced and
     * billing set up only when initRecyclerView found no cache; otherwise the shown cached items
     * stay and later cache reads pick up the new list.
     */
    @Override
    public void onProductsLoaded(ApiResponse<ArrayList<InBuyResponse>>
                                         response) {
        ArrayList<InBuyResponse> products = response.getData();
        if (products != null && products.size() > 0) {

            ProductCache productCache = new ProductCache();
            productCache.setProducts(products);
            productCache.setFromType(fromType);

            ProductCacheManager.getInstance().saveProductCache(productCache);

            setProductFlags(products, isGoogleChannel());
            if (!productsLoaded) {
                adapter.setNewData(sortAndTrim(products));

            }

            if (isGoogleChannel() && !productsLoaded) {
                billingManager = BillingManager.getInstance(SocialApplication.getInstance());
                billingManager.setBillingListener(this);
            }


        }

    }


    /**
     * The base handler runs first; the flag then stays set for every later click.
     */
    @Override
    public void onMessageEvent(String msgEvent) {
        super.onMessageEvent(msgEvent);
        if (TextUtils.equals("SHOW_KEEP_DIALOG", msgEvent)) {
            keepDialogShown = true;
        }
    }

    /**
     * Opens the pay link of a loaded PayChannel. A null response is ignored and an empty link
     * shows the maintenance toast. Browser type 2 uses a browser chooser, and any other value
     * opens WebViewActivity titled with fromTitle.
     */
    @Override
    public void onPayChannelLoaded(ApiResponse<PayChannel> response) {
        if (response != null) {

            String url = response.getData().getPayLink();
            if (TextUtils.isEmpty(url)) {
                ToastUtils.show(false, getString
                        (R.string.str_recharge_maintain),
                        R.drawable.toast_icon_fail);
                return;
            }
            // open type 2 opens the page in an external browser
            if (response.getData().getBrowserType() == 2) {
                // Any failure in parsing or starting the intent ends in the browser-not-found
                // toast rather than a crash.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    if (intent.resolveActivity(context.getPackageManager
                            ()) != null) {
                        Intent chooserIntent = Intent.createChooser
                                (intent,
                                        "Please select a browser");
                        context.startActivity(chooserIntent);
                    } else {
                        ToastUtil.makeText(context,
                                "Browser not found", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    ToastUtil.makeText(context,
                            "Browser not found", Toast.LENGTH_SHORT).show();
                }

            } else {
                WebViewActivity.start(SocialApplication.getInstance(), url, fromTitle);
            }

        }

    }

    /**
     * Requests in-app SKU details for all collected ids; without a ready manager, the cached list
     * is shown as failed instead.
     */
    @Override
    public void queryProducts() {
        if (billingManager == null || !billingManager.isReady()) {
            loadCachedProducts();
            return;
        }

        this.billingManager.querySkuDetails(BillingClient
                .SkuType.INAPP, productIds, (billingResult, skuDetailsList) -> {
            onBillingResult(billingResult, skuDetailsList);
        });


    }

    /**
     * Starts a purchase for the tapped tile. The billing path needs SkuDetails whose SKU equals
     * the product id exactly, case included, unlike the merge; without one, an error toast ends
     * the tap before the gem_click events. The pay-link path calls trackPurchase and shows the
     * loading dialog, and both paths then log gem_click.
     */
    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View
            view, int position) {

        if (productIds.size() == 0) {
            return;
        }

        com.garvitor.stats.core.tracker.StatsTracker.getInstance().track("k_gem_click");

        List<InBuyResponse> inBuyResponses = this.adapter.getData();
        if (inBuyResponses.size() > 0) {
            // position indexes the trimmed list the grid shows, not the full cached list.
            InBuyResponse response = inBuyResponses.get(position);
            response.getDiamond();
            HashMap<String, String> map = new HashMap<>();
            map.put("platformProductId", response.getPlatformProductId());

            AppSettings appSettings =
                    AppSettings.getInstance();
            // A stored last-click position of 6 only changes the Umeng event name; both events
            // carry the product id.
            if (appSettings.getLastClickGemsPosition() == 6) {
                MobclickAgent.onEvent(SocialApplication.getInstance(), "gems_discovery_order", map);
            } else {
                MobclickAgent.onEvent(SocialApplication.getInstance(), "gem_item", map);
            }

            Map<String, Object> extraMap = new HashMap<>();

            if (isGoogleChannel()) {
                extraMap.put("af_channel", "GOOGLE");
                String productId = response.getPlatformProductId();
                SkuDetails details = null;
                // Filled only by successful queries in onBillingResult, so taps before then find
                // no details.
                if (billingManager.skuDetailsList != null && billingManager.skuDetailsList.size() > 0) {
                    for (int i = 0; i < billingManager.skuDetailsList.size(); i++) {
                        SkuDetails skuDetails = billingManager.skuDetailsList.get(i);
                        if (TextUtils.equals(productId, skuDetails.getSku())) {
                            details = skuDetails;
                            break;
                        }
                    }
                }
                if (details == null) {
                    ToastUtils.show(false, getResources().getString(R.string.str_product_error), R.drawable.toast_icon_fail);
                    return;
                }

                FragmentActivity activity = getActivity();
                if (activity != null) {
                    AnalyticsManager.getInstance().setSource(analysisSource);
                    billingManager.launchPurchaseFlow(activity, details, null);
                }

            } else {
                extraMap.put("af_channel", fromTitle);
                // The int cast drops any fractional part of the price amount, so 4.99 would be
                // sent as 4.
                presenter.trackPurchase(response.getPlatformProductId(), (int) response.getPriceAmount(), analysisSource, keepDialogShown ? 1 : 0, browserType);
                loadingDialog.showDialog();
            }

            // Source and sub_source reach only the Firebase gem_click event; the other trackers
            // get the bare name.
            if (!TextUtils.isEmpty(analysisSource)) {
                extraMap.put("source", analysisSource);
            }


            if (keepDialogShown) {
                extraMap.put("sub_source", "keep_gems");

            }
            com.garvitor.live.firebase.EventTracker.getInstance()
                    .logEvent("gem_click", extraMap);
            com.garvitor.live.analytics.EventTracker.getInstance()
                    .logEvent("gem_click");
            com.garvitor.stats.core.tracker.StatsTracker.getInstance().track("gem_click");

        }


    }

    @Override
    public void onPurchaseUpdated(Purchase purchase) {

    }

    @Override
    public void onBillingError(String message, int errorCode) {

    }

    @Override
    public void onPurchaseSuccess() {

    }

    @Override
    public void onPurchaseFailed() {

    }
}

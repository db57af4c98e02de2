/*
 * Shows subscription products in a three-column grid and tracks which one is selected. On initView
 * it first shows any products cached for fromType, then asks the presenter for fresh ones.
 * showProducts caches the response and replaces the shown list only if nothing was cached. When
 * fromType is 1, a shared billing helper is attached; reload then queries store subscription
 * details for productIds and merges prices into the cache, or falls back to the cached list marked
 * as a failed query. Selection state lives on the DiamondItem objects and in selectedProduct and
 * selectedIndex, which callers read through getters.
 */
package com.garvitor.live.ui.subscription.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.DiamondItem;
import com.garvitor.live.base.BaseFragment2;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.config.ProductCacheManager2;
import com.garvitor.live.config.SkuDetailsCache;
import com.garvitor.live.config.model.ProductCache2;
import com.garvitor.live.databinding.FragmentSubscriptionBinding2;
import com.garvitor.live.firebase.EventTracker;
import com.garvitor.live.ui.pay.adapter.PayDiamondAdapter;
import com.garvitor.live.ui.subscription.BillingClientHelper;
import com.garvitor.live.ui.subscription.contract.SubscriptionPresenter;
import com.garvitor.live.ui.subscription.contract.SubscriptionView;
import com.garvitor.live.ui.subscription.presenter.SubscriptionPresenterImpl;
import com.garvitor.live.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubscriptionFragment extends BaseFragment2<FragmentSubscriptionBinding2, SubscriptionPresenter, SubscriptionView>
        implements SubscriptionView, BillingClientHelper.PurchaseListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    private int browserType;
    private BillingClientHelper billingClientHelper;
    private int fromType;
    /**
     * Set when setupViews found cached products; showProducts then leaves the shown list and the
     * billing listener alone.
     */
    private boolean hasCachedProducts;
    private PayDiamondAdapter productAdapter;
    /**
     * Platform product ids appended by every initProducts call; reload uses this list as the set
     * of ids to query.
     */
    private List<String> productIds = new ArrayList<>();
    /**
     * Makes applySkuDetails merge store prices into the cache at most once per fragment instance.
     */
    private boolean purchaseQueried;
    private DiamondItem selectedProduct;
    /**
     * Starts at 1 in setupViews and then follows the last clicked position; it is not derived from
     * the default product.
     */
    private int selectedIndex;
    private String fromTitle;

    private void setupViews() {

        selectedIndex = 1;

        productAdapter = new PayDiamondAdapter();
        productAdapter.bindToRecyclerView(binding.rvProducts);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(SocialApplication.getInstance(), 3);
        binding.rvProducts.setLayoutManager(gridLayoutManager);
        productAdapter.setOnItemClickListener((adapter, view1, position) -> {
            handleItemClick(adapter, view1, position);
        });

        // Cached products for this fromType render at once, before the network request started in
        // initView returns.
        ProductCache2 productCache2 = ProductCacheManager2.getInstance().getProductCache(fromType);
        if (productCache2 != null) {
            ArrayList<DiamondItem> diamondItems = productCache2.getProducts();
            if (diamondItems != null && diamondItems.size() > 0) {
                hasCachedProducts = true;
                // Cached items are marked as neither price-queried nor failed until store details
                // arrive.
                prepareProducts(diamondItems, isFromHome());
                productAdapter.setNewData(diamondItems);
                if (isFromHome()) {
                    // The billing helper and its purchase listener are attached only for fromType
                    // 1; for other types reload always takes the local-list path.
                    billingClientHelper = BillingClientHelper.getInstance(SocialApplication.getInstance());
                    billingClientHelper.setPurchaseListener(this);
                }

            }
        }

    }

    private void prepareProducts(ArrayList<DiamondItem> diamondItems, boolean read) {
        initProducts(diamondItems, read, false, false);
    }

    /**
     * Picks the item whose isDefault is 1 as selectedProduct and sets the selected flag to match;
     * read, real and fail set the Google Pay, price-queried and query-failed flags. If several
     * items are default the last one wins; if none is, selectedProduct keeps its previous value.
     * Indexes are written from 0 in list order.
     */
    private void initProducts(ArrayList<DiamondItem> diamondItems, boolean read, boolean real, boolean fail) {

        for (int i = 0; i < diamondItems.size(); i++) {
            DiamondItem diamondItem = diamondItems.get(i);
            diamondItem.setIndex(i);
            if (diamondItem.getIsDefault() == 1) {
                selectedProduct = diamondItem;
                diamondItem.setSelected(true);
            } else {
                diamondItem.setSelected(false);
            }
            diamondItem.setGP(read);
            diamondItem.setReal(real);
            diamondItem.setChannelType(fromType);
            diamondItem.setFail(fail);
            productIds.add(diamondItem.getPlatformProductId());
        }
    }

    public static SubscriptionFragment newInstance(int fromType, String fromTitle, int browserType) {
        SubscriptionFragment fragment = new SubscriptionFragment();
        Bundle args = new Bundle();
        args.putInt("from_type", fromType);
        args.putString("from_title", fromTitle);
        args.putInt("browser_type", browserType);
        fragment.setArguments(args);
        return fragment;
    }

    public String getFromTitle() {
        return fromTitle;
    }

    public int getFromType() {
        return fromType;
    }

    private boolean isFromHome() {
        // Only fromType 1 enables store billing in this class.
        return fromType == 1;
    }

    /**
     * selectProduct reads the adapter's list at this position before the position is recorded as
     * selectedIndex.
     */
    private void handleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view1, int position) {
        selectProduct(position);
        selectedIndex = position;
    }

    /**
     * Response code 0 is the billing library's OK: non-empty results are appended to the helper's
     * list and to SkuDetailsCache before applySkuDetails merges them. Any other code is sent to
     * the analytics trackers with its error code, and the cached products are shown flagged as
     * queried and failed.
     */
    private void onBillingResult(BillingResult billingResult, List list) {
        LogUtils.d("BillingManager", "billingResult " + billingResult.getResponseCode());
        if (billingResult.getResponseCode() == 0) {
            if (list.size() > 0) {
                billingClientHelper.skuDetailsList.addAll(list);
                SkuDetailsCache.getInstance().addSkuDetails(list);
            }
            // Runs even for an empty result, in which case only details cached earlier are merged,
            // or loadLocalProducts is used if there are none.
            applySkuDetails();
            for (Object sd : list) {
                SkuDetails skuDetails = (SkuDetails) sd;
                LogUtils.d("BillingManager", "skus : ok 2: " + skuDetails.getTitle() + " price " + skuDetails.getPrice() + "\n" + skuDetails.toString());
            }
        } else {
            // 错误处理
            int responseCode = billingResult.getResponseCode();
            LogUtils.d("BillingManager", "skus2222 " + responseCode);
            HashMap<String, String> params = new HashMap<>();
            params.put("error_code", String.valueOf(responseCode));
            MobclickAgent.onEvent(SocialApplication.getInstance(), "vip_purchase_failed", params);

            EventTracker.getInstance().logEvent("vip_failed");

            loadLocalProducts();
        }
    }

    private void reportPayChannel(String fromTitle) {
        // A null or empty title sends no channel event.
        if (TextUtils.isEmpty(fromTitle)) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("title", fromTitle);
        MobclickAgent.onEventObject(SocialApplication.getInstance(), "vip_pay_channel_show", hashMap);
        EventTracker.getInstance().logEvent("vip_pay_channel_show", hashMap);
    }

    // Merges the queried store prices into the cached products.
    private void applySkuDetails() {

        List<SkuDetails> skuDetails = SkuDetailsCache.getInstance().getSkuDetails();
        // Other types never merge store prices into their products.
        if (!isFromHome()) {
            return;
        }
        // With no known store details, the cached list is shown as a failed query instead.
        if (skuDetails == null || skuDetails.size() == 0) {
            loadLocalProducts();
            return;
        }
        if (purchaseQueried) {
            return;
        }
        purchaseQueried = true;

        ProductCache2 productCache2 = ProductCacheManager2.getInstance().getProductCache(fromType);
        if (productCache2 != null) {
            ArrayList<DiamondItem> diamondItems = productCache2.getProducts();
            if (diamondItems != null && diamondItems.size() > 0) {
                for (DiamondItem diamondItem : diamondItems) {
                    for (SkuDetails skuDetail : skuDetails) {
                        // Each item's platform product id is compared case-insensitively with
                        // skuDetail.e(); items with no match keep their existing price.
                        if (diamondItem.getPlatformProductId().equalsIgnoreCase(skuDetail.getSku())) {
                            diamondItem.setPrice(skuDetail.getPrice());
                            diamondItem.setPriceCurrency(skuDetail.getPriceCurrencyCode());
                            diamondItem.setPriceAmount(skuDetail.getPriceAmountMicros());
                            diamondItem.setGP(true);
                        }
                    }
                    if (diamondItem.getIsDefault() == 1) {
                        selectedProduct = diamondItem;
                        diamondItem.setSelected(true);
                    } else {
                        diamondItem.setSelected(false);
                    }

                    // Unmatched items get these flags too, so every cached item ends up marked as
                    // queried and not failed.
                    diamondItem.setReal(true);
                    diamondItem.setFail(false);
                }
                // Writes the merged prices back so later cache reads for this fromType see them.
                ProductCacheManager2.getInstance().saveProductCache(productCache2);
                productAdapter.setNewData(diamondItems);
            }
        }

    }

    /**
     * Fallback path that shows cached products flagged as queried and failed; with no cache entry,
     * nothing changes.
     */
    private void loadLocalProducts() {
        ProductCache2 productCache2 = ProductCacheManager2.getInstance().getProductCache(fromType);
        if (productCache2 != null) {
            ArrayList<DiamondItem> diamondItems = productCache2.getProducts();
            if (diamondItems != null && diamondItems.size() > 0) {
                initProducts(diamondItems, isFromHome(), true, true);
                productAdapter.setNewData(diamondItems);
            }
        }
    }

    /**
     * Selection is read from the adapter's current list, so position must index that list. An
     * empty list changes no selection, but the adapter is still refreshed. A last clicked VIP
     * position of 6 sends a different analytics event.
     */
    private void selectProduct(int position) {

        if (productAdapter != null) {
            List<DiamondItem> list = productAdapter.getData();
            if (list.size() > 0) {
                selectedProduct = list.get(position);
                HashMap<String, String> ubRecharge = new HashMap<>();
                ubRecharge.put("platformProductId", selectedProduct.getPlatformProductId());
                if (AppSettings.getInstance().getLastClickVipPosition() == 6) {
                    MobclickAgent.onEvent(SocialApplication.getInstance(), "vip_discovery_order", ubRecharge);
                } else {
                    MobclickAgent.onEvent(SocialApplication.getInstance(), "vip_item", ubRecharge);
                }
                // Exactly one item ends up selected: every flag is cleared, and only the item at
                // position is set.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(false);
                    if (i == position) {
                        list.get(i).setSelected(true);
                    }
                }
            }
            productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected SubscriptionPresenter createPresenter() {
        return new SubscriptionPresenterImpl();
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        Bundle args = getArguments();
        // Without arguments, fromType and browserType stay 0 and fromTitle stays null.
        if (args != null) {
            fromType = args.getInt("from_type");
            fromTitle = args.getString("from_title");
            browserType = args.getInt("browser_type");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscription;
    }

    @Override
    protected void initView(View view) {

        // setupViews must run before loadProducts, since showProducts and applySkuDetails use
        // productAdapter.
        setupViews();

        presenter.loadProducts(fromType);
        reportPayChannel(fromTitle);

    }

    @Override
    public void showProducts(ApiResponse<ArrayList<DiamondItem>> response) {

        ArrayList<DiamondItem> diamondItems = response.getData();
        // Missing or empty data leaves both the cache and the display untouched.
        if (diamondItems == null || diamondItems.size() <= 0) {
            return;
        }
        // The fresh server list is stored as the cache entry for this fromType before it is
        // prepared.
        ProductCache2 productCache = new ProductCache2();
        productCache.setProducts(diamondItems);
        productCache.setFromType(fromType);
        ProductCacheManager2.getInstance().saveProductCache(productCache);

        // Items are prepared even while cached products are shown, which refreshes selectedProduct
        // and appends the server ids to productIds.
        prepareProducts(diamondItems, isFromHome());
        if (!hasCachedProducts) {
            productAdapter.setNewData(diamondItems);
        }
        if (isFromHome() && !hasCachedProducts) {
            billingClientHelper = BillingClientHelper.getInstance(SocialApplication.getInstance());
            billingClientHelper.setPurchaseListener(this);
        }


    }


    @Override
    public void onPurchase(Purchase purchase) {

    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view1, int position) {

    }

    public int getBrowserType() {
        return browserType;
    }

    @Override
    public void reload() {
        // Without a ready billing helper, which includes every fromType other than 1, the cached
        // list is shown as a failed query. Otherwise, subscription details for productIds are
        // queried and handled by onBillingResult.
        if (billingClientHelper == null || !billingClientHelper.isReady()) {
            loadLocalProducts();
        } else {
            billingClientHelper.querySkuDetails(BillingClient.SkuType.SUBS, productIds, (billingResult, list) -> {
                onBillingResult(billingResult, list);
            });
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public List<String> getProductIds() {
        return productIds;
    }

    public DiamondItem getSelectedProduct() {
        return selectedProduct;
    }
}

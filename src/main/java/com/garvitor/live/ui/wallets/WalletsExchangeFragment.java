/*
 * Runs the wallet's exchange page: a three-column grid of exchange offers, a diamond balance, and
 * a two-state switch. The switch swaps the grid between the two offer lists. Offers come from
 * WalletCache first if present, and from the presenter's network call otherwise. The network
 * result always refreshes the cache but updates the grid only when no cache was shown. Tapping an
 * offer opens a confirm dialog, and confirming calls presenter.exchange. The result arrives in
 * onExchangeResult, which toasts and posts EventBus keys so the hosting activity refetches
 * balances.
 */
package com.garvitor.live.ui.wallets;

import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.ExchangeItem;
import com.garvitor.live.api.model.ExchangeListResponse;
import com.garvitor.live.base.BaseFragment2;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.config.WalletCache;
import com.garvitor.live.databinding.FragmentWalletExchangeBinding;
import com.garvitor.live.ui.dialog.BottomConfirmDialog;
import com.garvitor.live.ui.pay.PayActivity;
import com.garvitor.live.ui.wallets.adapter.ExchangeAdapter;
import com.garvitor.live.ui.wallets.contract.WalletPresenter;
import com.garvitor.live.ui.wallets.contract.WalletView;
import com.garvitor.live.ui.wallets.presenter.WalletPresenterImpl;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.widget.CustomGridLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 钱包-兑换
 */

public class WalletsExchangeFragment extends BaseFragment2<FragmentWalletExchangeBinding, WalletPresenter, WalletView> implements WalletView, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    /**
     * Offer lists taken from the exchange-list response; either may be null or empty, in which
     * case the grid keeps what it showed.
     */
    private ArrayList<ExchangeItem> gemItems;
    private ArrayList<ExchangeItem> diamondItems;
    /**
     * Starts true while the grid shows diamondItems; each toggle flips it after choosing which
     * list to show.
     */
    private boolean isGemTab = true;
    private ExchangeAdapter itemAdapter;
    /**
     * Remembered when the confirm dialog opens, so onExchangeResult can tell which kind of
     * exchange failed.
     */
    private ExchangeItem selectedItem;
    /**
     * Set only in initViews when cached offers exist; it stops the later network result from
     * replacing the displayed grid.
     */
    private boolean hasCache;

    /**
     * May be called before the view exists or after it is gone; the null check makes that a no-op.
     */
    public void setDiamondCount(int diamondCount) {
        if (binding != null) {
            binding.tvDiamondCount.setText(String.valueOf(diamondCount));
        }
    }

    @Override
    public void onExchangeResult(ApiResponse<String> response) {
        // 200 posts both refresh keys for the activity and toasts success. 1011 means not enough
        // balance. Any other code shows the network-error toast.
        if (response.getCode() == 200) {
            // 兑换成功
            EventBus.getDefault().post("EVENT_EXCHANGE_SUCCESS");
            EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
            ToastUtils.show(false, AppUtils2.getApp().getString(R.string.exchange_success), R.drawable.toast_icon_success);

        } else if (response.getCode() == 1011) {
            // 余额不足
            ToastUtils.show(false, AppUtils2.getApp().getString(R.string.no_enough_coins_need_buy), R.drawable.toast_icon_warn);

        } else {
            ToastUtils.show(false, AppUtils2.getApp().getString(R.string.toast_network_error), R.drawable.toast_icon_fail);
            // Only a failed type-1 offer also opens the pay screen; type-2 failures just toast.
            if (selectedItem != null && selectedItem.getReedemType() == 1) {
                // 游戏币兑换钻石失败时 跳转去充值页面
                PayActivity.startPayActivity(SocialApplication.getInstance());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_exchange;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
    }

    @Override
    protected void initViews(View rootView) {
        initAdapter();
        binding.btnExchange.setOnClickListener(this::onToggleClick);

        // The cache is drawn first for an immediate grid; the network request below still runs to
        // refresh the cache.
        ExchangeListResponse cachedResponse = WalletCache.getInstance().getExchangeList();
        if (cachedResponse != null) {
            // 如果本地数据是存在的,则不刷新页面
            hasCache = true;
            handleItems(cachedResponse);
        }
        // The reply arrives in onItemsLoaded (and exchange results in onExchangeResult) through
        // the WalletView callbacks.
        presenter.getData();
        MobclickAgent.onEvent(SocialApplication.getInstance(), "wallet_gems_tab_show");

        // Initial value from stored settings; the activity later overwrites it through
        // setDiamondCount after each profile refresh.
        binding.tvDiamondCount.setText(String.valueOf(AppSettings.getInstance().getUserInfo().getDiamonds()));
    }

    private void initAdapter() {
        itemAdapter = new ExchangeAdapter();
        // Three offers per row.
        binding.recyclerView.setLayoutManager(new CustomGridLayoutManager(SocialApplication.getInstance(), 3));
        itemAdapter.bindToRecyclerView(binding.recyclerView);
        itemAdapter.setOnItemClickListener(this);
    }

    private void onToggleClick(View view) {
        toggleTab();
    }

    private void toggleTab() {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "wallet_exchange_button");
        // Labels move by half the container height; e.g. a 200 px container slides the top label
        // down 100 px and the bottom one up 100 px, swapping them. The other branch returns both
        // to 0.
        float offset = binding.switchContainer.getHeight() * 0.5f;
        if (isGemTab) {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "wallet_gems_tab_show");
            binding.topLabel.animate().translationY(offset).setDuration(250L).setInterpolator(new LinearInterpolator());
            binding.bottomLabel.animate().translationY(-offset).setDuration(250L).setInterpolator(new LinearInterpolator());

            // 切换成游戏币列表
            if (gemItems != null && gemItems.size() > 0) {
                itemAdapter.setNewData(gemItems);
            }
        } else {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "wallet_diamonds_tab_show");
            binding.topLabel.animate().translationY(0).setDuration(250L).setInterpolator(new LinearInterpolator());
            binding.bottomLabel.animate().translationY(0).setDuration(250L).setInterpolator(new LinearInterpolator());
            // 切换成钻石列表
            if (diamondItems != null && diamondItems.size() > 0) {
                itemAdapter.setNewData(diamondItems);
            }
        }
        // Flipped after the list swap, so the branch above reads the state before the click.
        isGemTab = !isGemTab;
    }

    @Override
    public void onItemsLoaded(ApiResponse<ExchangeListResponse> response) {
        // A response without data is ignored entirely and leaves the cache alone.
        ExchangeListResponse data = response.getData();
        if (data != null) {
            // 更新本地缓存数据
            // 刷新后 如果本地数据是存在的,则不刷新页面
            WalletCache.getInstance().saveExchangeList(data);
            if (hasCache) {
                return;
            }
            handleItems(response.getData());
        }
    }

    private void handleItems(ExchangeListResponse exchangeListResponse) {
        // The grid starts on diamondItems (from getGem2silver), which matches isGemTab's initial
        // true; gemItems is shown only after a toggle.
        diamondItems = exchangeListResponse.getGem2silver();
        gemItems = exchangeListResponse.getSilver2gem();

        if (diamondItems != null && diamondItems.size() > 0) {
            itemAdapter.setNewData(diamondItems);
        }
    }

    @Override
    public Context getViewContext() {
        return mContext;
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenterImpl();
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Guards against a click arriving while the adapter holds no data; position indexes
        // whichever list is currently shown.
        List<ExchangeItem> list = itemAdapter.getData();
        if (list.size() > 0) {
            showConfirmDialog(list.get(position));
        }
    }


    /**
     * 弹出兑换确认对话框
     *
     * @param item item exchange item
     */
    private void showConfirmDialog(ExchangeItem item) {
        if (item == null) {
            return;
        }

        // Set before the dialog shows, so it holds the last item opened even if that dialog was
        // cancelled.
        selectedItem = item;

        // Stays empty for any redeem type other than 1 or 2, giving a dialog with no description.
        String description = "";
        // if the item is Gems To Diamonds
        if (item.getReedemType() == 1) {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "wallet_gems_to_diamonds");
            description = AppUtils2.formatString(R.string.please_spend_gems_for_diamonds, String.valueOf(item.getSilverCoin()), String.valueOf(item.getDiamond()));
        }

        // if the item is Diamonds To Gems
        if (item.getReedemType() == 2) {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "wallet_diamonds_to_gems");
            description = AppUtils2.formatString(R.string.please_spend_diamonds_for_gems, String.valueOf(item.getDiamond()), String.valueOf(item.getSilverCoin()));
        }

        BottomConfirmDialog dialog = BottomConfirmDialog.newInstanceWithClose(getChildFragmentManager(), true, false,
                getString(R.string.comfirim_transactions),
                description,
                getString(R.string.okay),
                getString(R.string.cancel), true);

        // Listeners are attached after build(); cancel and close both just dismiss, while OK goes
        // to onConfirmExchange.
        dialog.build();
        dialog.setOkListener(view -> onConfirmExchange(dialog, item, view));
        dialog.setCancelListener(view -> {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "wallet_confirm_transactions_cancel");
            dialog.dismissAllowingStateLoss();
        });
        dialog.setCloseListener(view -> {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "wallet_confirm_transactions_cancel");
            dialog.dismissAllowingStateLoss();
        });
    }

    /**
     * Dismisses before the request so the dialog cannot be confirmed twice for one tap; the
     * outcome comes back through onExchangeResult.
     */
    private void onConfirmExchange(BottomConfirmDialog dialog, ExchangeItem item, View view) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "wallet_confirm_transactions_confirm");
        // 确认兑换后,消除对话框
        dialog.dismissAllowingStateLoss();
        // 确定兑换 唤起兑换接口
        presenter.exchange(item.getId());
    }
}

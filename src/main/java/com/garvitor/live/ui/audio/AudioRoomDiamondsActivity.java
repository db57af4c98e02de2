/*
 * Exchanges between diamonds and gems through a three-column grid of exchange items. initData
 * shows any cached exchange list at once, then asks the presenter for fresh data. Fresh data is
 * always cached but replaces the display only when no cached data was shown. switchTab slides the
 * two balance panels past each other and swaps the grid between two lists. Tapping an item opens a
 * confirm dialog that calls presenter.exchange, and onExchangeResult then posts events that
 * onMessageEvent handles by refetching user info and updating both balance texts.
 */
package com.garvitor.live.ui.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.ExchangeItem;
import com.garvitor.live.api.model.ExchangeListResponse;
import com.garvitor.live.base.BaseMvpActivity;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.config.WalletCache;
import com.garvitor.live.databinding.AudioRoomDiamondsBinding;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.garvitor.live.ui.dialog.ConfirmDialog;
import com.garvitor.live.ui.pay.PayActivity;
import com.garvitor.live.ui.wallets.contract.WalletPresenter;
import com.garvitor.live.ui.wallets.contract.WalletView;
import com.garvitor.live.ui.wallets.presenter.WalletPresenterImpl;
import com.garvitor.live.ui.wallets.adapter.ExchangeAdapter;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.widget.CustomGridLayoutManager;
import com.live.game.manager.GameManager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AudioRoomDiamondsActivity extends BaseMvpActivity<AudioRoomDiamondsBinding, WalletPresenter,
        WalletView> implements WalletView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Single adapter that shows whichever exchange list is active; switchTab replaces its data
     * rather than using two grids.
     */
    private ExchangeAdapter adapter;
    /**
     * Item list from getSilver2gem, shown after switching to the gem view.
     */
    private ArrayList<ExchangeItem> gemItems;
    /**
     * Item list from getGem2silver, shown first and after switching back.
     */
    private ArrayList<ExchangeItem> diamondItems;
    /**
     * True means the next switchTab moves to the gem view. It is flipped after every switch.
     */
    private boolean isGem = true;
    /**
     * Set once cached data has been shown, so that onItemsLoaded only refreshes the cache and
     * leaves the grid as it is.
     */
    private boolean showingCache;
    /**
     * Latest user-info request. A new request disposes the old one, and it is disposed again when
     * it finishes or fails.
     */
    private Disposable disposable;
    /**
     * Item last chosen for the confirm dialog; onExchangeResult reads it when an exchange fails.
     */
    private ExchangeItem onClickItem;


    @Override
    public void onExchangeResult(ApiResponse<String> apiResponse) {
        // Code 200 means success and 1011 shows the lack_money toast. Any other code logs a
        // failure, shows toast 1002 and opens the pay screen when the chosen item has redeem type
        // 1.
        int code = apiResponse.getCode();
        String msg = "";
        if (code == 200) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "game_dice_diamonds_recharge_succ");
            // Both events fall into onMessageEvent's cases, which trigger a fresh user-info fetch
            // to refresh the balances.
            EventBus.getDefault().post("EVENT_EXCHANGE_SUCCESS");
            EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
            com.garvitor.live.utils.ToastUtils.show(false, AppUtils2.getContext().getString(R.string.Transaction_successful), R.drawable.shape_black_18a);
            // The game module's balance is refreshed as well, alongside this screen's own texts.
            GameManager.getInstance().refreshBalance();
        } else if (code == 1011) {
            msg = AppUtils2.getContext().getString(R.string.lack_money);
            com.garvitor.live.utils.ToastUtils.show(false, msg, R.drawable.toast_lack_money);
        } else {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "game_dice_diamonds_recharge_fail");
            com.garvitor.live.utils.ToastUtils.showToast(1002);
            if (onClickItem != null && onClickItem.getReedemType() == 1) {
                PayActivity.startPayActivity(SocialApplication.getAppContext());
            }
        }

    }

    @Override
    protected void initData() {
        initStatusBar();
        adapter = new ExchangeAdapter();
        binding.exchangeList.setLayoutManager(new CustomGridLayoutManager(SocialApplication.getAppContext(),
                3));
        adapter.bindToRecyclerView(binding.exchangeList);
        adapter.setOnItemClickListener(this);
        binding.switchButton.setOnClickListener(this::onSwitchClick);

        /**
         * 或者获取缓存数据
         */
        ExchangeListResponse exchangeListResponse = WalletCache.getInstance().getExchangeList();
        // With no cache, showingCache stays false and the first fresh response fills the grid.
        if (exchangeListResponse != null) {
            showingCache = true;
            handleSuccess(exchangeListResponse);
        }


        //加载数据
        presenter.getData();
        // The balances first come from the stored user info, then are replaced when the update
        // event posted below fetches fresh data.
        binding.diamondText.setText(String.valueOf(AppSettings.getInstance().getUserInfo().getDiamonds()));
        binding.gemText.setText(String.valueOf(AppSettings.getInstance().getUserInfo().getGems()));
        binding.rechargeButton.setOnClickListener(this::onRechargeClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.backButton.setOnClickListener(this::onBackClick);
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.audio_room_diamonds;
    }

    @Override
    public void onItemsLoaded(ApiResponse<ExchangeListResponse> response) {
        ExchangeListResponse datas = response.getData();
        if (datas != null) {
            //如果有数据进行缓存
            WalletCache.getInstance().saveExchangeList(datas);
            if (showingCache) { //现在缓存数据显示中，后续接口不会再显示数据
                return;
            }
            handleSuccess(response.getData());
        }
    }

    /**
     * Stores both lists but displays only diamondItems, and only when it is non-empty; an empty
     * list leaves the grid's previous data.
     */
    private void handleSuccess(ExchangeListResponse item) {
        diamondItems = item.getGem2silver();
        gemItems = item.getSilver2gem();
        if (diamondItems != null && diamondItems.size() > 0) {
            adapter.setNewData(diamondItems);
        }
    }

    @Override
    public Context getContext() {
        return activity;
    }

    private void onSwitchClick(View v) {
        switchTab();
    }

    private void onRechargeClick(View v) {
        PayActivity.startPayActivity(this);
    }

    private void switchTab() {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "wallet_exchange_button");
        // The panels move by half the container height; for a 200 px container, the diamond panel
        // drops 100 px while the gem panel rises 100 px. Before layout the height is 0, so nothing
        // moves.
        float hight = binding.balancePanels.getHeight() * 0.5f;
        if (isGem) {
            //切换宝石视图
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "wallet_gems_tab_show");
            binding.diamondPanel.animate().translationY(hight).setDuration(250).setInterpolator(new LinearInterpolator());
            binding.gemPanel.animate().translationY(-hight).setDuration(250).setInterpolator(new LinearInterpolator());
            // The grid changes only when the target list is non-empty; otherwise the old items
            // stay visible under the new panel.
            if (gemItems != null && gemItems.size() > 0) {
                adapter.setNewData(gemItems);
            }
        } else {
            //切换钻石视图
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "wallet_diamonds_tab_show");
            // Switching back returns both panels to translation 0, their layout positions, with
            // the same 250 ms linear timing.
            binding.diamondPanel.animate().translationY(0).setDuration(250).setInterpolator(new LinearInterpolator());
            binding.gemPanel.animate().translationY(0).setDuration(250).setInterpolator(new LinearInterpolator());
            if (diamondItems != null && diamondItems.size() > 0) {
                adapter.setNewData(diamondItems);
            }
        }
        // Toggled even when the grid data was not replaced, so the flag always follows the panel
        // positions.
        isGem = !isGem;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the slide-up enter and slide-down exit animation pair for this activity's opening.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
    }

    private void onCloseClick(View v) {
        finish();
    }

    @Override
    @Subscribe
    public void onMessageEvent(String msg) {
        switch (msg) {
            case "EVENT_ME_UPDATE_USER_INFO":
            case "EVENT_EXCHANGE_SUCCESS":
            case "EVENT_PAYPAL_SUCCESS":
                RxUtils.dispose(disposable);
                disposable = ServiceFactory.getServerService().userInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(res -> onUserInfoLoaded(res), error -> onUserInfoError(error));
                break;
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Only a valid 200 response stores the new UserInfo in AppSettings and rewrites both balance
     * texts.
     */
    private void onUserInfoLoaded(ApiResponse response) throws Exception {
        if (ApiResultChecker.isValid(response)) {
            if (response.getCode() == 200) {
                AppSettings.getInstance().setUserInfo((UserInfo) response.getData());
                binding.diamondText.setText(String.valueOf(((UserInfo) response.getData()).getDiamonds()));
                binding.gemText.setText(String.valueOf(((UserInfo) response.getData()).getGems()));
            }
        }
        RxUtils.dispose(disposable);
    }

    private void onUserInfoError(Throwable t) throws Exception {
        // On failure the balance texts keep their previous values.
        RxUtils.dispose(disposable);
    }

    @Override
    protected boolean allowLandscape() {
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        List<ExchangeItem> data = adapter.getData();
        if (data.size() > 0) {
            ExchangeItem item = data.get(i);
            showdialog(item);
        }


    }

    /**
     * A null item is ignored. The message is chosen by redeem type: type 1 formats diamonds then
     * silver coins, type 2 silver coins then diamonds, and any other type leaves it empty.
     */
    private void showdialog(ExchangeItem item) {
        if (item == null) {
            return;
        }
        onClickItem = item;
        String msg = "";
        if (item.getReedemType() == 1) { //钻石兑换
            msg = AppUtils2.getString(R.string.Exchange_diamonds_gem,
                    String.valueOf(item.getDiamond()), String.valueOf(item.getSilverCoin()));
        }
        if (item.getReedemType() == 2) {  //宝石兑换
            msg = AppUtils2.getString(R.string.Exchange_diamonds_diamonds,
                    String.valueOf(item.getSilverCoin()), String.valueOf(item.getDiamond()));
        }
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(getSupportFragmentManager(), true,
                false,
                getString(R.string.Exchange_confirm), msg, getString(R.string.common_font187), getString(R.string.cancel), false);
        // The dialog is shown with showNow before its listeners are set. Confirm dismisses it and
        // exchanges by item id; cancel and close both log the same cancel event and dismiss it.
        confirmDialog.showNow();
        confirmDialog.setOkClickListener(view -> {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "game_dice_diamonds_recharge_confirm");
            confirmDialog.dismissAllowingStateLoss();
            presenter.exchange(item.getId());
        });
        confirmDialog.setCancelClickListener(view -> {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "game_dice_diamonds_recharge_cancel");
            confirmDialog.dismissAllowingStateLoss();
        });
        confirmDialog.setCloseClickListener(view -> {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "game_dice_diamonds_recharge_cancel");
            confirmDialog.dismissAllowingStateLoss();
        });
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, AudioRoomDiamondsActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK on
        // Android.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

/*
 * Lets the user view and change their per-chat price. initData shows the price cached in
 * AppSettings, then loadChatPrice fetches the allowed prices and the current price, fills
 * priceOptions, priceLabels and selectedIndex, and writes the charge texts. Tapping the price row
 * opens an options picker in pickerContainer at selectedIndex. Turning the wheel sets
 * pendingIndex, and the save button sends priceOptions[pendingIndex] through updateChatPrice2,
 * which adopts the price only when the server echoes it back. Cancel restores the text to
 * currentPrice, and both requests are disposed when they finish and in onDestroy.
 */
package com.garvitor.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garvitor.live.R;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.ChatPriceData;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.LivePricingBinding;
import com.garvitor.live.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.UUID;

public class LivePricingActivity  extends BaseActivity<LivePricingBinding> {
    private OptionsPickerView pickerView;    //选项选择器
    /**
     * Allowed prices as strings from the server, null until loadChatPrice succeeds; they are
     * parsed with Integer.parseInt when sending.
     */
    private ArrayList<String> priceOptions;
    /**
     * Last price the server reported or confirmed.
     */
    private int currentPrice = 0;
    /**
     * Position of currentPrice in priceOptions, where the picker opens; -1 when the reported price
     * is not in the list.
     */
    private int selectedIndex = 0;
    /**
     * Wheel position not yet confirmed; it is set when the picker opens and on each wheel change.
     */
    private int pendingIndex = 0;
    private Disposable priceRequest, updateRequest;
    /**
     * Wheel display strings, one per option; clicks on priceLayout are ignored while this is null.
     */
    private ArrayList<String> priceLabels;

    private void bindPickerView(View customView) {
        TextView tvSubmit = customView.findViewById(R.id.tv_save);
        TextView tvCancel = customView.findViewById(R.id.tv_cancle);

        tvSubmit.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickerView.dismiss();
                    confirmSelectedPrice();
                }
            });
        tvCancel.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickerView.dismiss();
                    // Cancel restores the price text to currentPrice, the last confirmed
                    // value.
                    binding.tvPrice.setText(String.valueOf(currentPrice));
                }
            });
    }
    private void onPickerSelected(int options1, int options2, int options3){
        pendingIndex = options1;
    }
    private void onBackClick(View view){
        finish();
    }
    private void onUpdatePriceError(Throwable throwable) throws Exception {
        // A failure toast is shown when the update request errors.
        Toast.makeText(this, R.string.chat_price_failed, Toast.LENGTH_SHORT).show();
        RxUtils.dispose(updateRequest);
    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, LivePricingActivity.class));
    }
    private void confirmSelectedPrice(){
        // For example, if the picker opened at -1 and is saved without turning the wheel, nothing
        // is sent.
        if (pendingIndex >= 0 && pendingIndex < priceOptions.size()) {
            int pendingPrice = Integer.parseInt(priceOptions.get(pendingIndex));
            updateChatPrice2(pendingPrice);
        }
    }

    private void updateChatPrice2(final int pendingPrice) {
        // The index is captured at send time, so later wheel turns do not change which option the
        // response applies to.
        final int sentIndex = pendingIndex;

        // A previous update still running is disposed first, so only the newest request's response
        // can apply.
        if (ApiResultChecker.isNotNull(updateRequest)){
            RxUtils.dispose(updateRequest);
        }
        updateRequest = ServiceFactory.getServerService()
            .updateChatPrice(UUID.randomUUID().toString(), System.currentTimeMillis(), pendingPrice)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ApiResponse<String>>() {
                @Override
                public void accept(ApiResponse<String> response) throws Exception {
                    if (ApiResultChecker.isNotNull(response)) {
                        // Success means the returned data equals the sent price as text, e.g.
                        // sending 20 expects "20"; then the text, selectedIndex and currentPrice
                        // change together, and any other value leaves them and shows a toast.
                        if (response.getData().equalsIgnoreCase(String.valueOf(pendingPrice))){
                            binding.tvPrice.setText(priceOptions.get(sentIndex));
                            selectedIndex = sentIndex;
                            currentPrice = pendingPrice;
                        }else{
                            Toast.makeText(LivePricingActivity.this, R.string.chat_price_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                    RxUtils.dispose(updateRequest);
                }
            }, throwable -> onUpdatePriceError(throwable));


    }
    // 加载可设置价格
    private void loadChatPrice() {
        // An earlier load still running is disposed before a new one starts.
        if (ApiResultChecker.isNotNull(priceRequest)){
            RxUtils.dispose(priceRequest);
        }
        priceRequest = ServiceFactory.getServerService()
            .getChatPrice(UUID.randomUUID().toString(), System.currentTimeMillis())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ApiResponse<ChatPriceData>>() {
                @Override
                public void accept(ApiResponse<ChatPriceData> response) throws Exception {
                    if (ApiResultChecker.isNotNull(response)) {
                        priceOptions = (ArrayList<String>) response.getData().getPrices();
                        if (ApiResultChecker.isNotEmpty(priceOptions)) {
                            currentPrice = response.getData().getChatPrice();
                            // Example: with prices ["10","20","30"], a chat price of 20 gives
                            // index 1, and 25 gives -1.
                            selectedIndex = priceOptions.indexOf(String.valueOf(currentPrice));
                            binding.tvPrice.setText(String.valueOf(currentPrice));

                            priceLabels = new ArrayList<>();
                            for (int i = 0; i < priceOptions.size(); i++) {
                                // Each label is chat_price_item filled with one price, in the same
                                // order as priceOptions, so a wheel position indexes both lists.
                                String format = String.format(getResources().getString(R.string.chat_price_item), priceOptions.get(i));
                                priceLabels.add(format);
                            }
                            // Uses the first price and the user's charge ratio; the next lines
                            // describe the range from the first to the last price, relying on the
                            // server's order.
                            String desc = String.format(getResources().getString(R.string.charge_desc),priceOptions.get(0), String.valueOf(AppSettings.getInstance().getUserInfo().getChargeRatio()));
                            binding.tvChargeDesc.setText(desc);
                            String rangeDesc = String.format(getResources().getString(R.string.charge_desc_range), priceOptions.get(0), priceOptions.get(priceOptions.size() - 1));
                            binding.tvChargeRange.setText(rangeDesc);
                        }
                    }
                    RxUtils.dispose(priceRequest);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    onLoadPriceError(throwable);
                }
            });
    }
    private void showPicker(ArrayList<String> data, int selectedIndex){
        // The wheel opens on the shown price, so saving without turning it keeps that price.
        pendingIndex = selectedIndex;
        // The builder's select callback is empty; pendingIndex comes from the change listener
        // below, and the save button in bindPickerView sends it.
        OptionsPickerBuilder pvOptionsBuilder = new OptionsPickerBuilder(this,
                (options1, options2, options3, v) -> {
                });
        pvOptionsBuilder.setLayoutRes(R.layout.base_picker2, (view) -> {
            bindPickerView(view);
        });
        pvOptionsBuilder.setSubCalSize(20);
        pvOptionsBuilder.setSelectOptions(selectedIndex);//默认选中项
        pvOptionsBuilder.setContentTextSize(22);
        pvOptionsBuilder.setItemVisibleCount(4);
        pvOptionsBuilder.setLineSpacingMultiplier(2.0f);

        // Shown inside pickerContainer, and neither an outside touch nor the picker's own back
        // handling closes it, so it closes through its save or cancel buttons or onBackPressed2.
        pvOptionsBuilder.setDecorView(binding.pickerContainer);
        pvOptionsBuilder.setOutSideColor(0);
        pvOptionsBuilder.setOutSideCancelable(false);
        pvOptionsBuilder.setTextColorCenter(getResources().getColor(R.color.picker_text_color));
        pvOptionsBuilder.setTextColorOut(getResources().getColor(R.color.picker_view));
        pvOptionsBuilder.setCyclic(false, false, false);
        pvOptionsBuilder.setTextXOffset(0, 0, 0);
        pvOptionsBuilder.setOptionsSelectChangeListener((options1, option2, options3) -> {
            onPickerSelected(options1, option2, options3);
        });
        pickerView = pvOptionsBuilder.build();
        pickerView.setPicker(data);
        pickerView.setKeyBackCancelable(false);
        pickerView.show();
    }
    private void onLoadPriceError(Throwable throwable) throws Exception {
        RxUtils.dispose(priceRequest);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_pricing;
    }

    @Override
    protected void initView() {
        setupTransparentStatusBar(false);
    }

    @Override
    protected void initData() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceLabels == null) {
                    return;
                }
                binding.pickerContainer.setVisibility(View.VISIBLE);
                showPicker(priceLabels, selectedIndex);
            }
        });

        // Shows the cached price at once, before loadChatPrice replaces it with the server's
        // value.
        binding.tvPrice.setText(String.valueOf(AppSettings.getInstance().getUserInfo().getChatPrice()));
        loadChatPrice();
    }

    @Override
    public void onBackPressed2() {
        // Back first closes an open picker without saving; only when no picker is showing does it
        // leave the screen.
        if (pickerView != null && pickerView.isShowing()) {
            pickerView.dismiss();
        }else{
            super.onBackPressed2();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both requests are disposed so no callback updates the binding after the screen is gone.
        RxUtils.dispose(priceRequest);
        RxUtils.dispose(updateRequest);
    }
}

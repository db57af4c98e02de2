/*
 * Binds InBuyResponse rows in a BaseQuickAdapter list; convert passes each item to
 * PayItemHolder.bind. bind sets the price, diamond count, icon and bonus text, then picks the save
 * and rate tags. Non-GP items show the server's rate and save. For a GP item that is real and not
 * failed, the save tag shows a percentage computed against the lowest-priced item in getData(). GP
 * items that are not real keep both tags hidden.
 */
package com.garvitor.live.ui.pay.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvitor.live.R;
import com.garvitor.live.api.model.InBuyResponse;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.PayItemBinding;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.ImageLoader;

/**
 * Pay item adapter for the payment list
 */
public class PayItemAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<InBuyResponse, PayItemAdapter.PayItemHolder> {

    public PayItemAdapter() {
        // Starts with no list; calculateDiscount reads whatever getData() holds when a row binds.
        super(null);
    }

    @Override
    protected void convert(PayItemHolder holder, InBuyResponse item) {
        holder.bind(item);
    }

    @Override
    protected PayItemHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new PayItemHolder(PayItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public class PayItemHolder extends BaseViewHolder<InBuyResponse, PayItemBinding> {

        public PayItemHolder(PayItemBinding payItemBinding) {
            super(payItemBinding);
        }

        private void bindTag(InBuyResponse response) {
            binding.rateText.setVisibility(View.VISIBLE);
            // The rate tag shows the server's rate string as it is, with no local computation.
            binding.rateText.setText(response.getRate());
            binding.saveText.setText(AppUtils2.getFormattedString(R.string.get_pay_save, response.getSave()));
        }

        @Override
        public void bind(InBuyResponse response) {
            super.bind(response);
            // This is only the first setting; the GP branch below hides saveText again before
            // deciding.
            if (TextUtils.equals("0", response.getSave())) {
                binding.saveText.setVisibility(View.INVISIBLE);
            } else {
                binding.saveText.setVisibility(View.VISIBLE);
            }
            binding.priceText.setText(response.getPrice());
            binding.diamondText.setText(String.valueOf(response.getDiamond()));
            ImageLoader.loadImage(response.getSvgImg(), binding.iconImage);

            if (response.isGP()) {
                // Both tags start hidden for GP items, and a GP item that is not real leaves them
                // that way.
                binding.saveText.setVisibility(View.INVISIBLE);
                binding.rateText.setVisibility(View.INVISIBLE);
                if (response.isReal()) {
                    if (response.isFail()) {
                        bindTag(response);
                    } else {
                        // GONE, not INVISIBLE: the rate tag takes no space for computed discounts.
                        binding.rateText.setVisibility(View.GONE);
                        // calculateDiscount returns null when there is no percentage, and isEmpty
                        // treats null as empty. It is called twice here, and each call rescans the
                        // list.
                        if (TextUtils.isEmpty(calculateDiscount(response))) {
                            binding.saveText.setVisibility(View.INVISIBLE);
                        } else {
                            binding.saveText.setVisibility(View.VISIBLE);
                            binding.saveText.setText(AppUtils2.getFormattedString(R.string.get_pay_save, calculateDiscount(response)));
                        }
                    }
                }
            } else {
                bindTag(response);
            }
            if (response.getGiveAwayDiamond() > 0) {
                binding.bonusText.setVisibility(View.VISIBLE);
                // For example, 50 give-away diamonds show as "+50".
                String bonus = "+" + response.getGiveAwayDiamond();
                binding.bonusText.setText(bonus);
            } else {
                binding.bonusText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Cheapest item by getPriceAmount(). The strict comparison keeps the first of equally priced
     * items. Returns null when getData() is empty.
     */
    private InBuyResponse findLowestItem() {
        InBuyResponse lowItem;
        if (getData().size() > 0) {
            lowItem = getData().get(0);
        } else {
            return null;
        }
        for (int i = 0; i < getData().size(); i++) {
            if (lowItem.getPriceAmount() > getData().get(i).getPriceAmount()) {
                lowItem = getData().get(i);
            }
        }
        return lowItem;
    }

    private String calculateDiscount(InBuyResponse self) {
        // The cheapest item, and any item priced the same, gets null and so no save tag.
        if (getData().size() <= 0 || findLowestItem() == null || self.getPriceAmount() <= findLowestItem().getPriceAmount()) {
            return null;
        }
        InBuyResponse lowItem = findLowestItem();
        // Both amounts are divisors just below, so a zero on either side gives no tag.
        if (lowItem.getPriceAmount() == 0 || self.getPriceAmount() == 0) {
            return null;
        }
        // Both values are diamonds per price unit. For example, the cheapest tier at 100 for
        // 1000000 gives 0.0001, and this row at 1200 for 10000000 gives 0.00012. (0.00012 -
        // 0.0001) / 0.0001 = 0.2, so the result is "20%".
        double lowUnitPrice = (double) lowItem.getDiamond() / lowItem.getPriceAmount();
        double unitPrice = (double) self.getDiamond() / self.getPriceAmount();
        // lowUnitPrice is zero when the cheapest tier has zero diamonds, and then no percentage is
        // made.
        if (lowUnitPrice != 0) {
            return Math.round((unitPrice - lowUnitPrice) / lowUnitPrice * 100) + "%";
        }
        return null;
    }
}

/*
 * Binds InBuyResponse tiers through IMSvgaItemBinding; convert passes each item to
 * PayProductHolder.bind. countText holds the save tag, levelText the price, timeText the diamond
 * count, svgaImage the icon and nameText the bonus. Non-GP items, and failed real GP ones, show
 * the server's save value. Real GP items that have not failed show a percentage computed against
 * the lowest-priced item in getData(). Unlike PayItemAdapter, there is no separate rate tag.
 */
package com.garvitor.live.ui.pay.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvitor.live.R;
import com.garvitor.live.api.model.InBuyResponse;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.IMSvgaItemBinding;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.ImageLoader;

/**
 * Pay product adapter used in the list
 */
public class PayProductAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<InBuyResponse, PayProductAdapter.PayProductHolder> {

    public PayProductAdapter() {
        // Passes no initial list; the discount helpers scan getData() at bind time.
        super(null);
    }

    @Override
    protected void convert(PayProductHolder holder, InBuyResponse item) {
        holder.bind(item);
    }

    @Override
    protected PayProductHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new PayProductHolder(IMSvgaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public class PayProductHolder extends BaseViewHolder<InBuyResponse, IMSvgaItemBinding> {

        public PayProductHolder(IMSvgaItemBinding payProductBinding) {
            super(payProductBinding);
        }

        private void bindPriceTag(InBuyResponse response) {
            // The server's save string is written into the formatted text without changing
            // countText's visibility. The caller sets visibility.
            binding.countText.setText(AppUtils2.getFormattedString(R.string.get_pay_save, response.getSave()));
        }

        @Override
        public void bind(InBuyResponse response) {
            super.bind(response);
            // This is a provisional visibility that the GP branch below replaces.
            if (TextUtils.equals("0", response.getSave())) {
                binding.countText.setVisibility(View.INVISIBLE);
            } else {
                binding.countText.setVisibility(View.VISIBLE);
            }
            // The price is shown as the server's price string; the numeric getPriceAmount is used
            // only for the discount.
            binding.levelText.setText(response.getPrice());
            binding.timeText.setText(String.valueOf(response.getDiamond()));
            ImageLoader.loadImage(response.getSvgImg(), binding.svgaImage);

            if (response.isGP()) {
                // Hidden first, so a GP item that is not real ends with no save tag.
                binding.countText.setVisibility(View.INVISIBLE);
                if (response.isReal()) {
                    if (response.isFail()) {
                        bindPriceTag(response);
                    } else {
                        // A null from calculateDiscount counts as empty. The second call repeats
                        // all of its list scans.
                        if (TextUtils.isEmpty(calculateDiscount(response))) {
                            binding.countText.setVisibility(View.INVISIBLE);
                        } else {
                            binding.countText.setVisibility(View.VISIBLE);
                            binding.countText.setText(AppUtils2.getFormattedString(R.string.get_pay_save, calculateDiscount(response)));
                        }
                    }
                }
            } else {
                bindPriceTag(response);
            }
            // The bonus view is GONE when there is no give-away, so it takes no space. Otherwise
            // it shows, for example, "+50".
            if (response.getGiveAwayDiamond() > 0) {
                binding.nameText.setVisibility(View.VISIBLE);
                String bonus = "+" + response.getGiveAwayDiamond();
                binding.nameText.setText(bonus);
            } else {
                binding.nameText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Cheapest item by getPriceAmount(); ties keep the first one. Returns null when getData() is empty.
     * Each call is a full scan, and calculateDiscount makes up to three.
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
        // The cheapest tier, and any tier priced the same, returns null, so only pricier tiers can
        // show a percentage.
        if (getData().size() <= 0 || findLowestItem() == null || self.getPriceAmount() <= findLowestItem().getPriceAmount()) {
            return null;
        }
        InBuyResponse lowItem = findLowestItem();
        if (lowItem.getPriceAmount() == 0 || self.getPriceAmount() == 0) {
            return null;
        }
        // Compare the diamonds per price unit of the cheapest tier with those of the current tier;
        // only tiers priced above the cheapest one get a percentage. Guard against division by zero
        double lowUnitPrice = (double) lowItem.getDiamond() / lowItem.getPriceAmount();
        double unitPrice = (double) self.getDiamond() / self.getPriceAmount();
        if (lowUnitPrice != 0) {
            // For example, the cheapest tier at 60 diamonds for 990000 and this tier at 330 for
            // 4990000 give a ratio of about 1.0912. That rounds to 9 and returns "9%".
            return Math.round((unitPrice - lowUnitPrice) / lowUnitPrice * 100) + "%";
        }
        return null;
    }
}

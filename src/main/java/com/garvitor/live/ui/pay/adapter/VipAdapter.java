/*
 * Shows VipProduct subscription options in a BaseQuickAdapter list, routing creation and binding
 * through the protected createHolder and bindItem hooks. VipHolder.bind lays out a row in a fixed
 * order: type-based visibility, currency icon, selection styling, promotion and price text, then
 * extra free days. Promotion rows use computeDiscount, which compares per-duration prices against
 * the first item of h() with duration 1. Prices are rendered by setPriceText, which enlarges the
 * text up to the first slash.
 */
package com.garvitor.live.ui.pay.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvitor.live.R;
import com.garvitor.live.base.recyclerview.BaseBindingHolder;
import com.garvitor.live.databinding.VipItemBinding;
import com.garvitor.live.network.bean.VipProduct;
import com.garvitor.live.util.ResUtils;

import java.text.DecimalFormat;

public class VipAdapter extends BaseQuickAdapter {

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object data) {
        bindItem((VipHolder) holder, (VipProduct) data);
    }

    public VipAdapter() {
        super(null);
    }

    protected VipHolder createHolder(ViewGroup viewGroup, int i) {
        return new VipHolder(VipItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                viewGroup, false));
    }

    protected void bindItem(VipHolder holder, VipProduct data) {
        holder.bind(data);
    }

    /**
     * Per-unit price is price / duration / 1,000,000 in float, formatted with two decimals, e.g.
     * price 30,000,000 over duration 3 gives "10.00".
     */
    private String formatPrice(VipProduct item) {
        int vipDuration = item.getDuration();
        long price = item.getPrice();
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        float v = (float) price / (float) vipDuration / 1000000;
        return decimalFormat.format(v);
    }

    // 省钱百分比
    private String computeDiscount(VipProduct item) {
        // Needs a base item and a duration above 1. Per-duration prices use integer division and
        // are then compared, e.g. base price 100 for duration 1 and 240 for duration 3 give 80,
        // and (100 - 80) / 100 * 10 rounds to "2%".
        if (h().size() > 0
                && getBaseItem() != null
                && item.getDuration() > 1) {
            VipProduct baseItem = getBaseItem();
            long currItemPrice = item.getPrice() / item.getDuration();
            long baseItemPrice = baseItem.getPrice() / baseItem.getDuration();
            long discount = Math.round((double) (baseItemPrice - currItemPrice) / baseItemPrice * 10);
            return discount + "%";
        }
        // bind compares the result against "0". A discount that rounds to zero comes back as "0%",
        // which does not match.
        return "0";
    }

    /**
     * Returns the first item with duration 1, or null when none exists, in which case
     * computeDiscount returns "0".
     */
    private VipProduct getBaseItem() {
        for (Object obj : h()) {
            VipProduct vip = (VipProduct) obj;
            if (vip.getDuration() == 1) {
                return vip;
            }
        }
        return null;
    }

    public class VipHolder extends BaseBindingHolder {

        public VipHolder(VipItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(Object data) {
            bind((VipProduct) data);
        }

        public void bind(VipProduct item) {
            super.bindData(item);
            ((VipItemBinding) binding).tvDuration.setText(String.valueOf(item.getDuration()));
            ((VipItemBinding) binding).tvTitle.setText(item.getTitle());
            ((VipItemBinding) binding).tvFreeDay.setText(ResUtils.getString(R.string.vip_free_day, new Object[]{String.valueOf(item.getFreeDays())}));

            // Type 1 hides the save, duration and unit labels. Any other type shows them again,
            // which resets recycled rows.
            if (item.getType() == 1) {
                ((VipItemBinding) binding).tvSave.setVisibility(View.INVISIBLE);
                ((VipItemBinding) binding).tvDuration.setVisibility(View.INVISIBLE);
                ((VipItemBinding) binding).tvDurationUnit.setVisibility(View.INVISIBLE);
            } else {
                ((VipItemBinding) binding).tvSave.setVisibility(View.VISIBLE);
                ((VipItemBinding) binding).tvDuration.setVisibility(View.VISIBLE);
                ((VipItemBinding) binding).tvDurationUnit.setVisibility(View.VISIBLE);
            }

            // Currency type 10 gets the diamond icon to the right of the title.
            if (item.getCurrencyType() == 10) {
                applyDiamondIcon(((VipItemBinding) binding).tvTitle);
            }

            // Runs before the promotion block, so that block's visibility changes to the title and
            // price win over nothing set here.
            applyStyle(item);

            if (item.isPromotion()) {
                // When the promotion price is shown, showPrice picks between the server's price
                // text and a per-unit price built from getCurrency and formatPrice.
                if (item.isShowPromotionPrice()) {
                    ((VipItemBinding) binding).tvSave.setVisibility(View.VISIBLE);
                    ((VipItemBinding) binding).tvTitle.setVisibility(View.VISIBLE);
                    ((VipItemBinding) binding).tvPrice.setVisibility(View.VISIBLE);
                    if (item.isShowPrice()) {
                        bindSaveAndPrice(item);
                    } else {
                        // Builds currency, per-unit price, "/" and the price suffix, so that
                        // setPriceText always finds a slash.
                        setPriceText(String.format("%s%s/%s", item.getCurrency(),
                                formatPrice(item), context.getString(R.string.title_price)));
                    }
                } else {
                    ((VipItemBinding) binding).tvSave.setVisibility(View.INVISIBLE);
                    ((VipItemBinding) binding).tvTitle.setVisibility(View.INVISIBLE);
                    ((VipItemBinding) binding).tvPrice.setVisibility(View.INVISIBLE);
                }
                // Runs after the block above, so it decides tvSave's final visibility for
                // promotions. The text shown still comes from getSave, not from the computed
                // value.
                if (TextUtils.equals(computeDiscount(item), "0")) {
                    ((VipItemBinding) binding).tvSave.setVisibility(View.INVISIBLE);
                } else {
                    ((VipItemBinding) binding).tvSave.setVisibility(View.VISIBLE);
                    ((VipItemBinding) binding).tvSave.setText(ResUtils.getString(R.string.title_save, new Object[]{item.getSave()}));
                }
            } else {
                bindSaveAndPrice(item);
            }

            // INVISIBLE rather than GONE keeps the extra-free label's space, so rows keep the same
            // layout.
            if (item.getExtraFree() > 0) {
                String extra = ResUtils.getString(R.string.tv_extra_free, new Object[]{item.getExtraFree()});
                ((VipItemBinding) binding).tvExtraFree.setText(extra);
                ((VipItemBinding) binding).tvExtraFree.setVisibility(View.VISIBLE);
            } else {
                ((VipItemBinding) binding).tvExtraFree.setVisibility(View.INVISIBLE);
            }
        }

        private void applyDiamondIcon(TextView textView) {
            Drawable drawable = ResUtils.getDrawable(R.drawable.icon_dia);
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set
            // first. The padding is 4 pixels.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
            textView.setCompoundDrawablePadding(4);
        }

        /**
         * Selection switches the indicator, the overlay and the text colours. The same colour
         * applies to title and price, and another to duration and its unit.
         */
        private void applyStyle(VipProduct item) {
            ((VipItemBinding) binding).selectedIndicator.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
            ((VipItemBinding) binding).selectedOverlay.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
            ((VipItemBinding) binding).tvTitle.setTextColor(Color.parseColor(item.isSelected() ? "#ffffff" : "#858585"));
            ((VipItemBinding) binding).tvPrice.setTextColor(Color.parseColor(item.isSelected() ? "#ffffff" : "#858585"));
            ((VipItemBinding) binding).tvDuration.setTextColor(Color.parseColor(item.isSelected() ? "#333333" : "#858585"));
            ((VipItemBinding) binding).tvDurationUnit.setTextColor(Color.parseColor(item.isSelected() ? "#333333" : "#858585"));

            // Free days appear only on a selected item of type 1. GONE removes the label entirely
            // otherwise.
            if (item.isSelected() && item.getType() == 1) {
                ((VipItemBinding) binding).tvFreeDay.setVisibility(View.VISIBLE);
            } else {
                ((VipItemBinding) binding).tvFreeDay.setVisibility(View.GONE);
            }
        }

        private void bindSaveAndPrice(VipProduct item) {
            // A save value of "0" hides the label. Otherwise it shows getSave in the title_save
            // format.
            if (TextUtils.equals(item.getSave(), "0")) {
                ((VipItemBinding) binding).tvSave.setVisibility(View.INVISIBLE);
            } else {
                ((VipItemBinding) binding).tvSave.setVisibility(View.VISIBLE);
                ((VipItemBinding) binding).tvSave.setText(ResUtils.getString(R.string.title_save, new Object[]{item.getSave()}));
            }
            setPriceText(String.format("%s/%s", item.getPriceText(), context.getString(R.string.title_price)));
        }

        private void setPriceText(String warpPrice) {
            SpannableString span = new SpannableString(warpPrice);
            // Enlarges everything up to and including the first "/" to 14 dip, e.g. in "12.00/x"
            // the first 6 characters. Without a slash the range is empty.
            span.setSpan(new AbsoluteSizeSpan(14, true), 0, warpPrice.indexOf("/") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((VipItemBinding) binding).tvPrice.setText(span);
        }
    }
}

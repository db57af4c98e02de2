/*
 * Renders DiamondItem purchase tiers in a BaseQuickAdapter list: convert hands each item to
 * PayDiamondHolder.bind. bind fills the texts, then applies visibility rules in sequence, and
 * later steps override earlier ones. Status 1 hides the tag, stock and unit, channel type 10 adds
 * an arrow, selection recolors the row, and GP items price themselves from priceAmount. Other
 * items use the diamond/coin text. For GP items, the discount tag is decided by comparing against
 * the tier with count 1 found in getData(). A bonus line appears only for a positive bonus.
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

import com.garvitor.live.R;
import com.garvitor.live.api.model.DiamondItem;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.PayDiamondBinding;
import com.garvitor.live.utils.AppUtils2;

import java.text.DecimalFormat;

/**
 * Diamond item adapter for the payment list
 */
public class PayDiamondAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<DiamondItem, PayDiamondAdapter.PayDiamondHolder> {

    public PayDiamondAdapter() {
        // Passes no initial list; the discount helpers later scan whatever getData() holds.
        super(null);
    }

    @Override
    protected void convert(PayDiamondHolder holder, DiamondItem item) {
        holder.bind(item);
    }

    @Override
    protected PayDiamondHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new PayDiamondHolder(PayDiamondBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public class PayDiamondHolder extends BaseViewHolder<DiamondItem, PayDiamondBinding> {

        public PayDiamondHolder(PayDiamondBinding diamondBinding) {
            super(diamondBinding);
        }

        private void applyArrowIcon(TextView view) {
            Drawable rightDrawable = AppUtils2.getDrawable(R.drawable.arrow_next);
            // setCompoundDrawables draws using the bounds the drawable already has, so the bounds
            // must be set to its intrinsic minimum size first.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            view.setCompoundDrawables(null, null, rightDrawable, null);
            // The padding is in pixels, not dp.
            view.setCompoundDrawablePadding(4);
        }

        private void setPriceSpan(String text) {
            SpannableString spannableString = new SpannableString(text);
            // The flag true makes 12 a dp size. The span covers the text up to and including the
            // first "/". For example, "120/coin" gets "120/" at 12dp. Without a "/", indexOf gives
            // -1, the end becomes 0 and nothing is resized.
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, text.indexOf("/") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.priceText.setText(spannableString);
        }

        private void applyStockStyle(DiamondItem item) {
            // INVISIBLE rather than GONE keeps each row's layout the same size whether it is
            // selected or not.
            binding.selectedBg.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
            binding.checkMark.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
            binding.titleText.setTextColor(item.isSelected() ? Color.parseColor("#ffffff") : Color.parseColor("#858585"));
            binding.priceText.setTextColor(item.isSelected() ? Color.parseColor("#ffffff") : Color.parseColor("#858585"));
            binding.stockText.setTextColor(item.isSelected() ? Color.parseColor("#333333") : Color.parseColor("#858585"));
            binding.unitText.setTextColor(item.isSelected() ? Color.parseColor("#333333") : Color.parseColor("#858585"));
            // The give-away line needs both conditions; a status 1 item that is not selected still
            // hides it.
            if (item.isSelected() && item.getStatus() == 1) {
                binding.giveAwayText.setVisibility(View.VISIBLE);
            } else {
                binding.giveAwayText.setVisibility(View.GONE);
            }
        }

        private void bindUnitPrice(DiamondItem diamond) {
            // The server sends the saving as a string, and "0" means there is no tag.
            if (TextUtils.equals(diamond.getSave(), "0")) {
                binding.tagText.setVisibility(View.INVISIBLE);
            } else {
                binding.tagText.setVisibility(View.VISIBLE);
                binding.tagText.setText(AppUtils2.getFormattedString(R.string.get_pay_save, diamond.getSave()));
            }
            // For example, diamond 120 gives "120/" followed by the coin label, and setPriceSpan
            // then shrinks the part up to the slash.
            String text = String.format("%s/%s", diamond.getDiamond(), context.getString(R.string.coin));
            setPriceSpan(text);
        }

        @Override
        public void bind(DiamondItem item) {
            super.bind(item);
            binding.stockText.setText(String.valueOf(item.getCount()));
            binding.titleText.setText(item.getTitle());
            binding.giveAwayText.setText(AppUtils2.getFormattedString(R.string.get_pay_give_away, String.valueOf(item.getGiveAwayDiamond())));
            // These visibilities are only a first pass: bindUnitPrice and the GP branch below can
            // show tagText again.
            if (item.getStatus() == 1) {
                binding.tagText.setVisibility(View.INVISIBLE);
                binding.stockText.setVisibility(View.INVISIBLE);
                binding.unitText.setVisibility(View.INVISIBLE);
            } else {
                binding.tagText.setVisibility(View.VISIBLE);
                binding.stockText.setVisibility(View.VISIBLE);
                binding.unitText.setVisibility(View.VISIBLE);
            }
            // The else branch clears the arrow, because a recycled holder may still carry one from
            // a channel type 10 item.
            if (item.getChannelType() == 10) {
                applyArrowIcon(binding.titleText);
            } else {
                binding.titleText.setCompoundDrawables(null, null, null, null);
            }
            // The selection styling runs after the status block, so it decides the final
            // giveAwayText visibility.
            applyStockStyle(item);
            if (item.isGP()) {
                if (item.isReal()) {
                    binding.tagText.setVisibility(View.VISIBLE);
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.priceText.setVisibility(View.VISIBLE);
                    // A failed GP item falls back to the diamond/coin text and the server's save
                    // tag.
                    if (item.isFail()) {
                        bindUnitPrice(item);
                    } else {
                        // The currency text is followed by the per-coin price. For example, a
                        // currency of "$" with a unit price of "2.00" gives "$2.00/" followed by
                        // the coin label.
                        String text = String.format("%s%s/%s", item.getPriceCurrency(), formatUnitPrice(item), context.getString(R.string.coin));
                        setPriceSpan(text);
                    }
                } else {
                    // GP items that are not real hide the tag, title and price; only the bonus and
                    // stock fields can still show.
                    binding.tagText.setVisibility(View.INVISIBLE);
                    binding.titleText.setVisibility(View.INVISIBLE);
                    binding.priceText.setVisibility(View.INVISIBLE);
                }
                // This runs for every GP item, real or not. The computed rate only decides
                // visibility; the text shown is still item.getSave().
                if (TextUtils.equals(calculateDiscountRate(item), "0")) {
                    binding.tagText.setVisibility(View.INVISIBLE);
                } else {
                    binding.tagText.setVisibility(View.VISIBLE);
                    binding.tagText.setText(AppUtils2.getFormattedString(R.string.get_pay_save, item.getSave()));
                }
            } else {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.priceText.setVisibility(View.VISIBLE);
                bindUnitPrice(item);
            }
            // A zero or negative bonus hides the line but keeps its space.
            if (item.getBonus() > 0) {
                String text = AppUtils2.getFormattedString(R.string.group_player_profit, item.getBonus());
                binding.bonusText.setText(text);
                binding.bonusText.setVisibility(View.VISIBLE);
            } else {
                binding.bonusText.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Format the per-coin unit price
     */
    private String formatUnitPrice(DiamondItem item) {
        // Unit price = total price amount / count / 1000000, with two decimals
        int stock = item.getCount();
        // The count must be nonzero, since it divides the amount.
        long priceAmount = item.getPriceAmount();
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // For example, priceAmount 12000000 with count 6 gives 2000000 / 1000000 = 2, formatted
        // "2.00". The float arithmetic can round large amounts.
        return decimalFormat.format((float) priceAmount / stock / 1000000f);
    }

    /**
     * Compute the discount rate
     *
     * @param currentItem current item
     * @return "0" when there is nothing to compare with, else the rate text ending in "%"
     */
    private String calculateDiscountRate(DiamondItem currentItem) {
        // This returns "0" for an empty list, when no tier has count 1, or for the single-unit
        // tier itself. findBaseItem scans the list on each call.
        if (getData().size() <= 0 || findBaseItem() == null || currentItem.getCount() <= 1) {
            return "0";
        }
        DiamondItem baseItem = findBaseItem();

        // Long division truncates both unit prices before they are compared. For example, base
        // 1000000/1 = 1000000 and current 9000000/10 = 900000 give a rate of 0.1, which is rounded
        // as 1 and returned as "1%".
        long baseUnitPrice = baseItem.getPriceAmount() / baseItem.getCount();
        long currentUnitPrice = currentItem.getPriceAmount() / currentItem.getCount();

        // Compute the discount rate relative to the base tier
        double discountRate = (double) (baseUnitPrice - currentUnitPrice) / baseUnitPrice;

        // Rounded tenths of the rate, followed by a percent sign
        return Math.round(discountRate * 10) + "%";
    }

    /**
     * Find the benchmark (base tier = count 1)
     */
    private DiamondItem findBaseItem() {
        // The first item with count 1 in list order wins if several match.
        for (DiamondItem item : getData()) {
            if (item.getCount() == 1) {
                return item;
            }
        }
        return null;
    }
}

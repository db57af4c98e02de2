/*
 * Shows purchasable PayProduct rows in a BaseQuickAdapter list. Holder creation and binding go
 * through the protected createHolder and bindItem hooks, and PayListHolder.bind fills the row. For
 * active promotions that hide the server price, the save label is computed by comparing each item
 * against the cheapest item from h(). Several steps in bind set the save label's visibility in
 * turn, and the last one wins.
 */
package com.garvitor.live.ui.pay.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvitor.live.R;
import com.garvitor.live.base.recyclerview.BaseBindingHolder;
import com.garvitor.live.databinding.PayListItemBinding;
import com.garvitor.live.network.bean.PayProduct;
import com.garvitor.live.util.ImageLoader;
import com.garvitor.live.util.ResUtils;

public class PayListAdapter extends BaseQuickAdapter {

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int i) {
        // Routing creation through createHolder makes every holder a PayListHolder, which convert
        // then casts to.
        return createHolder(viewGroup, i);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object data) {
        bindItem((PayListHolder) holder, (PayProduct) data);
    }

    public PayListAdapter() {
        super(null);
    }

    protected PayListHolder createHolder(ViewGroup viewGroup, int i) {
        return new PayListHolder(PayListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                viewGroup, false));
    }

    protected void bindItem(PayListHolder holder, PayProduct data) {
        holder.bind(data);
    }


    // 省钱百分比
    private String computeDiscount(PayProduct item) {
        // Returns a percentage only for items priced above the cheapest one. It compares amount
        // per unit of price, e.g. cheapest amount 1000 at price 100 gives 10, and an item with
        // amount 6000 at price 500 gives 12, so (12 - 10) / 10 * 100 yields "20%". In every other
        // case it returns null, which bind treats as empty.
        if (h().size() > 0
                && getLowestItem() != null
                && (item.getPrice() > getLowestItem().getPrice())) {
            PayProduct lowestItem = getLowestItem();
            // Either price being zero would divide by zero, so those items get no discount.
            if (lowestItem.getPrice() != 0 && item.getPrice() != 0) {
                double lowestPrice = (double) lowestItem.getAmount() / (double) lowestItem.getPrice();
                double currPrice = (double) item.getAmount() / (double) item.getPrice();
                if (lowestPrice != 0) {
                    long discount = Math.round((currPrice - lowestPrice) / lowestPrice * 100);
                    return discount + "%";
                }
            }
        }
        return null;
    }

    /**
     * Scans every item and keeps the first one with the lowest price. Returns null for an empty
     * list. The loop starts at 0, so the first item is compared with itself, which has no effect.
     */
    private PayProduct getLowestItem() {
        if (h().size() > 0) {
            PayProduct lowest = (PayProduct) h().get(0);
            for (int i = 0; i < h().size(); i++) {
                if (lowest.getPrice() > ((PayProduct) h().get(i)).getPrice()) {
                    lowest = (PayProduct) h().get(i);
                }
            }
            return lowest;
        }
        return null;
    }

    public class PayListHolder extends BaseBindingHolder {

        public PayListHolder(PayListItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(Object data) {
            bind((PayProduct) data);
        }

        public void bind(PayProduct item) {
            super.bindData(item);
            // The default visibility comes from getSave; the promotion branch below can override
            // it.
            if (TextUtils.equals("0", item.getSave())) {
                ((PayListItemBinding) binding).tvSave.setVisibility(View.INVISIBLE);

            } else {
                ((PayListItemBinding) binding).tvSave.setVisibility(View.VISIBLE);
            }
            ((PayListItemBinding) binding).tvTitle.setText(item.getTitle());
            ((PayListItemBinding) binding).tvAmount.setText(String.valueOf(item.getAmount()));
            ImageLoader.load(item.getIconUrl(), ((PayListItemBinding) binding).ivIcon);

            // Promotions first hide the save label. Only an active promotion without showPrice can
            // reveal it again, through the computed discount. With showPrice, bindPriceInfo sets
            // the text, but the label stays invisible. An inactive promotion leaves it hidden with
            // its old text.
            if (item.isPromotion()) {
                ((PayListItemBinding) binding).tvSave.setVisibility(View.INVISIBLE);
                if (item.isPromotionActive()) {
                    if (item.isShowPrice()) {
                        bindPriceInfo(item);
                    } else {
                        // computeDiscount runs twice here, and each call scans the whole list for
                        // the lowest item.
                        if (TextUtils.isEmpty(computeDiscount(item))) {
                            ((PayListItemBinding) binding).tvSave.setVisibility(View.INVISIBLE);
                        } else {
                            ((PayListItemBinding) binding).tvSave.setVisibility(View.VISIBLE);
                            ((PayListItemBinding) binding).tvSave.setText(ResUtils.getString(R.string.title_save, new Object[]{computeDiscount(item)}));
                        }
                    }
                }
            } else {
                // For regular products the text comes from getSave, and visibility stays as set
                // from the "0" check above.
                bindPriceInfo(item);
            }

            // GONE frees the bonus label's layout space when there is no bonus. A bonus of 50
            // shows as "+50".
            if (item.getBonus() > 0) {
                ((PayListItemBinding) binding).tvBonus.setVisibility(View.VISIBLE);
                String str = "+" + item.getBonus();
                ((PayListItemBinding) binding).tvBonus.setText(str);
            } else {
                ((PayListItemBinding) binding).tvBonus.setVisibility(View.GONE);
            }
        }

        private void bindPriceInfo(PayProduct item) {
            ((PayListItemBinding) binding).tvSave.setText(ResUtils.getString(R.string.title_save, new Object[]{item.getSave()}));
        }
    }
}

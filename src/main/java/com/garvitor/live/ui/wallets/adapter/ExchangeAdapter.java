/*
 * Binds each exchange offer to a row: the amount it gives goes in the name and the amount it takes
 * goes in the cost. The redeem type picks which of the item's two amounts fills each field. The
 * adapter builds a view-binding holder in onCreateDefViewHolder, and convert hands the item to
 * that holder's bind.
 */
package com.garvitor.live.ui.wallets.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.api.model.ExchangeItem;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemExchangeBinding;

/**
 * The wallet's exchange offers: what an offer gives, and what it costs (gems for diamonds, type
 * 1, or diamonds for gems).
 */
public class ExchangeAdapter extends BaseQuickAdapter<ExchangeItem, ExchangeAdapter.ExchangeHolder> {

    /**
     * No layout id is passed here; rows come from ItemExchangeBinding in onCreateDefViewHolder.
     */
    public ExchangeAdapter() {
        super(null);
    }

    @Override
    protected void convert(ExchangeHolder holder, ExchangeItem item) {
        holder.bind(item);
    }

    @Override
    protected ExchangeHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new ExchangeHolder(ItemExchangeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public class ExchangeHolder extends BaseViewHolder<ExchangeItem, ItemExchangeBinding> {

        public ExchangeHolder(ItemExchangeBinding binding) {
            super(binding);
        }

        @Override
        public void bind(ExchangeItem item) {
            // Type 1 fills the name with the diamond amount and the cost with the silver coin
            // amount in gem format; every other type swaps them. For example, type 1 with diamond
            // 100 and silverCoin 500 gives a name formatted from 100 and a cost formatted from
            // 500.
            boolean gemsToDiamonds = item.getReedemType() == 1;
            binding.tvName.setText(context.getString(gemsToDiamonds ? R.string.wallets_diamonds_count : R.string.wallets_gems_count,
                    gemsToDiamonds ? item.getDiamond() : item.getSilverCoin()));
            binding.tvCost.setText(context.getString(gemsToDiamonds ? R.string.wallets_gems_count : R.string.wallets_diamonds_count,
                    gemsToDiamonds ? item.getSilverCoin() : item.getDiamond()));
        }
    }
}

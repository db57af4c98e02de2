/*
 * Shows CoinRecord rows, each with a reason label, a plus-prefixed amount, a formatted time and a
 * background chosen by bizType. BaseQuickAdapter calls onCreateDefViewHolder to inflate a
 * CoinRecordBinding for each row. It then calls convert for each item, which passes the record to
 * the holder's bind.
 */
package com.garvitor.live.ui.adsgetcoin.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.helper.NameUtil;
import com.garvitor.live.databinding.CoinRecordBinding;
import com.garvitor.live.ui.adsgetcoin.model.CoinRecord;
import com.garvitor.live.utils.DateUtils;

public class AdsCoinAdapter extends BaseQuickAdapter<CoinRecord, AdsCoinAdapter.CoinRecordHolder> {

    public AdsCoinAdapter() {
        super(null);
    }


    @Override
    protected void convert(CoinRecordHolder helper, CoinRecord item) {
        helper.bind(item);
    }

    @Override
    protected CoinRecordHolder onCreateDefViewHolder(ViewGroup parent, int layoutResId) {
        // attachToRoot is false because the RecyclerView attaches the row itself; layoutResId is
        // not used, since the binding fixes the layout.
        return new CoinRecordHolder(CoinRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class CoinRecordHolder extends BaseViewHolder<CoinRecord, CoinRecordBinding> {

        public CoinRecordHolder(CoinRecordBinding binding) {
            super(binding);
        }

        @Override
        public void bind(CoinRecord data) {
            super.bind(data);
            // The reason text is what NameUtil returns for the bizType in string form.
            String reason = NameUtil.getName(String.valueOf(data.getBizType()));
            binding.tvReason.setText(reason);
            // A diamond of 50 is shown as "+ 50".
            binding.tvAmount.setText(String.format("+ %s", String.valueOf(data.getDiamond())));
            binding.tvTime.setText(DateUtils.formatDate("HH:mm dd/MM/yyyy", data.getCtime()));
            // Both branches set a background because a recycled holder would otherwise keep an
            // earlier row's one.
            if(data.getBizType() == 100){
                ((CoinRecordBinding) binding).viewBg.setBackgroundResource(R.drawable.bg_live_close_enter);
            }else{
                ((CoinRecordBinding) binding).viewBg.setBackgroundResource(R.drawable.shape_red_normal_50corner);
            }
        }
    }
}

/*
 * Lists purchasable plans from PriceResponse.PriceInfo. MemberHolder marks the selected plan,
 * shows its diamond price, builds a duration label from the valid time and unit, and shows a badge
 * for hot plans. Selection is read only from the item's own flag, so a change to that flag appears
 * only after the row is bound again.
 */
package com.garvitor.live.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.api.model.PriceResponse;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemLiveRoomBinding;
import com.garvitor.live.utils.AppUtils2;

public class MemberAdapter extends BaseQuickAdapter<PriceResponse.PriceInfo, MemberAdapter.MemberHolder> {
    public MemberAdapter() {
        super(null);
    }

    @Override
    protected void convert(MemberHolder holder, PriceResponse.PriceInfo item) {
        holder.bind(item);
    }

    @Override
    protected MemberHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new MemberHolder(ItemLiveRoomBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    class MemberHolder extends BaseViewHolder<PriceResponse.PriceInfo, ItemLiveRoomBinding> {
        public MemberHolder(ItemLiveRoomBinding binding) {
            super(binding);
        }

        @Override
        public void bind(PriceResponse.PriceInfo item) {
            super.bind(item);
            // One selected flag drives all three views, so their selected-state looks switch
            // together.
            binding.numberText.setSelected(item.getIsSelected());
            binding.selectedIndicator.setSelected(item.getIsSelected());
            binding.infoText.setSelected(item.getIsSelected());
            binding.numberText.setText(String.valueOf(item.getDiamond()));
            // Unit 1 picks a month string and unit 2 a year string, using the str_ variant when
            // the valid time is above 1. Any other unit leaves text empty, so valid time 3 with
            // unit 5 gives the label "3 " with a trailing space.
            String text = "";
            if (item.getUnit() == 1) {
                if (item.getValidTime() > 1) {
                    text = AppUtils2.getString(R.string.str_month);
                } else {
                    text = AppUtils2.getString(R.string.month);
                }
            } else if (item.getUnit() == 2) {
                if (item.getValidTime() > 1) {
                    text = AppUtils2.getString(R.string.str_year);
                } else {
                    text = AppUtils2.getString(R.string.year);
                }
            }
            String info = item.getValidTime() + " " + text;
            binding.infoText.setText(info);
            // INVISIBLE rather than GONE keeps the badge's space, so rows lay out the same whether
            // a plan is hot or not.
            if (item.getIsHot() == 1) {
                binding.badgeIcon.setVisibility(View.VISIBLE);
            } else {
                binding.badgeIcon.setVisibility(View.INVISIBLE);
            }
        }
    }
}

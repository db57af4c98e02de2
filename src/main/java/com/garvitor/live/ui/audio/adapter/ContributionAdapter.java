/*
 * Shows selectable room topics. The adapter inflates ItemContributionBinding and forwards each
 * RoomTopicResponse to ContributionHolder.bind, which toggles a hot icon, puts the item's selected
 * flag on the name, and chooses the displayed name.
 */
package com.garvitor.live.ui.audio.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.api.model.RoomTopicResponse;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.helper.NameUtil;
import com.garvitor.live.databinding.ItemContributionBinding;

public class ContributionAdapter extends BaseQuickAdapter<RoomTopicResponse, ContributionAdapter.ContributionHolder> {
    public ContributionAdapter() {
        super(null);
    }

    @Override
    protected void convert(ContributionHolder holder, RoomTopicResponse item) {
        holder.bind(item);
    }

    @Override
    protected ContributionHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new ContributionHolder(ItemContributionBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    static class ContributionHolder extends BaseViewHolder<RoomTopicResponse, ItemContributionBinding> {
        ContributionHolder(ItemContributionBinding binding) {
            super(binding);
        }

        @Override
        public void bind(RoomTopicResponse item) {
            super.bind(item);
            // Only an isHot of exactly 1 shows the icon; any other value hides it but keeps its
            // space.
            if (item.getIsHot() == 1) {
                binding.hotIcon.setVisibility(View.VISIBLE);
            } else {
                binding.hotIcon.setVisibility(View.INVISIBLE);
            }
            // The selected state goes on the name view only.
            binding.nameText.setSelected(item.isSelected());
            // prefer the name mapped from the topic type, fall back to the item's own name
            String name = NameUtil.getTopicName(String.valueOf(item.getTopicType()));
            // TextUtils.isEmpty treats both a null and an empty lookup result as missing, so
            // either one falls back.
            if (TextUtils.isEmpty(name)) {
                name = item.getName();
            }
            binding.nameText.setText(name);
        }
    }
}

/*
 * Shows a contribution ranking. The adapter only inflates CircleUserBindingBase and forwards each
 * ContributionRankItem to RankHolder.bind, which loads the user's head picture into the icon,
 * prints the rank and score, and picks the rank text colour from the rank number.
 */
package com.garvitor.live.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.api.model.ContributionRankItem;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.CircleUserBindingBase;

public class RankAdapter extends BaseQuickAdapter<ContributionRankItem, RankAdapter.RankHolder> {
    public RankAdapter() {
        super(null);
    }

    @Override
    protected void convert(RankHolder holder, ContributionRankItem item) {
        holder.bind(item);
    }

    @Override
    protected RankHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new RankHolder(CircleUserBindingBase.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    static class RankHolder extends BaseViewHolder<ContributionRankItem, CircleUserBindingBase> {
        RankHolder(CircleUserBindingBase binding) {
            super(binding);
        }

        @Override
        public void bind(ContributionRankItem item) {
            super.bind(item);
            // The options are rebuilt per bind because they take the icon's current drawable.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(binding.icon.getDrawable())
                    .skipMemoryCache(false);
            Glide.with(binding.icon)
                    .load(item.getHeadPic())
                    .apply(options)
                    .into(binding.icon);
            binding.rankText.setText(String.valueOf(item.getRank()));
            // Every branch sets a colour, which matters because holders are reused. Ranks 1, 2 and
            // 3 get gold, color_C7C7C7 and F2B65B. Any other rank, including 0 or a negative
            // value, falls through to color_204067, so rank 4 shows in color_204067.
            if (item.getRank() == 1) {
                binding.rankText.setTextColor(context.getResources().getColor(R.color.gold));
            } else if (item.getRank() == 2) {
                binding.rankText.setTextColor(context.getResources().getColor(R.color.color_C7C7C7));
            } else if (item.getRank() == 3) {
                binding.rankText.setTextColor(context.getResources().getColor(R.color.F2B65B));
            } else {
                binding.rankText.setTextColor(context.getResources().getColor(R.color.color_204067));
            }
            binding.nameText.setText(item.getUserName());
            // The score is printed with String.valueOf, with no grouping or unit added.
            binding.scoreText.setText(String.valueOf(item.getContribute()));
        }
    }
}

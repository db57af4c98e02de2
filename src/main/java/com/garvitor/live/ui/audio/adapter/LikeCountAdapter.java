/*
 * Shows a row of round avatars for online users. When a user's contribution count is positive, it
 * appears in short form under the avatar. Each holder owns its own DecimalFormat, set to round
 * down, which formatCount uses to shorten large numbers.
 */
package com.garvitor.live.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.api.model.OnlineUsersResponse;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.CircleAvatarBinding;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class LikeCountAdapter extends BaseQuickAdapter<OnlineUsersResponse.OnlineUserInfo, LikeCountAdapter.LikeCountViewHolder> {

    public LikeCountAdapter() {
        super(null);
    }

    @Override
    protected void convert(LikeCountViewHolder holder, OnlineUsersResponse.OnlineUserInfo item) {
        holder.bind(item);
    }

    @Override
    protected LikeCountViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new LikeCountViewHolder(CircleAvatarBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        ));
    }

    static class LikeCountViewHolder extends BaseViewHolder<OnlineUsersResponse.OnlineUserInfo, CircleAvatarBinding> {

        /**
         * The pattern always prints two decimals, for example 1.00 or 12.30.
         */
        private DecimalFormat formatter = new DecimalFormat("#0.00");


        LikeCountViewHolder(CircleAvatarBinding binding) {
            super(binding);
            // DOWN truncates toward zero, so 1999 shows as 1.99k rather than 2.00k.
            formatter.setRoundingMode(RoundingMode.DOWN);
        }

        /**
         * Counts from 1000 to 9999 are divided by 1000 and get a k suffix; for example, 2500 gives
         * 2.50k. Counts above 100000 are divided by 10000 and get a w suffix; for example, 123456
         * gives 12.34w. Everything else is printed as is, including values under 1000 and 10000
         * through 100000.
         */
        private String formatCount(int count) {
            if (count >= 1000 && count < 10000) {
                double temp = count * 1.0 / 1000.0;
                return formatter.format(temp) + "k";
            } else if (count > 100000) {
                double temp = count * 1.0 / 10000;
                return formatter.format(temp) + "w";
            }

            return "" + count;
        }

        @Override
        public void bind(OnlineUsersResponse.OnlineUserInfo item) {
            super.bind(item);
            Glide.with(binding.avatarImage)
                    .load(item.getHeadPic())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.drawable.ic_room_avatar_default))
                    .into(binding.avatarImage);

            // Zero or negative contributions hide the label with INVISIBLE, so every avatar cell
            // keeps the same height.
            if (item.getContribute() > 0) {
                binding.nameText.setVisibility(View.VISIBLE);
                binding.nameText.setText(formatCount(item.getContribute()));
            } else {
                binding.nameText.setVisibility(View.INVISIBLE);
            }
        }

    }
}

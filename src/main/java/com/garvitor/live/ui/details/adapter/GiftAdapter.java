/*
 * Lists received gifts, each shown as its gift image with the received count beside it.
 */
package com.garvitor.live.ui.details.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.api.model.UserDetail;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemCountBinding;

public class GiftAdapter extends BaseQuickAdapter<UserDetail.ReceivedGift, GiftAdapter.CountViewHolder> {
    public GiftAdapter() {
        super(null);
    }

    @Override
    protected void convert(CountViewHolder holder, UserDetail.ReceivedGift item) {
        holder.bind(item);
    }

    @Override
    protected CountViewHolder onCreateDefViewHolder(ViewGroup parent, int i) {
        return new CountViewHolder(ItemCountBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class CountViewHolder extends BaseViewHolder<UserDetail.ReceivedGift, ItemCountBinding> {
        public CountViewHolder(ItemCountBinding binding) {
            super(binding);
        }

        @Override
        public void bind(UserDetail.ReceivedGift item) {
            super.bind(item);
            // String.valueOf is needed because setText with a bare int would treat the number as a
            // string resource id.
            binding.tvCount.setText(String.valueOf(item.getNum()));
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.bg_community_placeholder)
                    .skipMemoryCache(false);
            // Glide.with ties the request to ivGift, so a rebind of a recycled holder replaces the
            // earlier load into that view.
            Glide.with(binding.ivGift)
                    .load(item.getGiftImage())
                    .apply(options)
                    .into(binding.ivGift);
        }
    }
}

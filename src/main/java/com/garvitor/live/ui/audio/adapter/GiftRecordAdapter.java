/*
 * Shows a list of gift records: the adapter inflates CircleAvatarBinding2 into a GiftRecordHolder
 * and passes each GiftRecordModel.GiftRecordItem to the holder's bind, which loads the sender's
 * head picture and the gift icon through Glide and fills in the name, time and count texts.
 */
package com.garvitor.live.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.api.model.GiftRecordModel;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.CircleAvatarBinding2;

public class GiftRecordAdapter extends BaseQuickAdapter<GiftRecordModel.GiftRecordItem, GiftRecordAdapter.GiftRecordHolder> {
    public GiftRecordAdapter() {
        super(null);
    }

    @Override
    protected void convert(GiftRecordHolder holder, GiftRecordModel.GiftRecordItem item) {
        holder.bind(item);
    }

    @Override
    protected GiftRecordHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new GiftRecordHolder(CircleAvatarBinding2.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    static class GiftRecordHolder extends BaseViewHolder<GiftRecordModel.GiftRecordItem, CircleAvatarBinding2> {
        GiftRecordHolder(CircleAvatarBinding2 binding) {
            super(binding);
        }

        @Override
        public void bind(GiftRecordModel.GiftRecordItem item) {
            super.bind(item);
            // These avatar options take the avatar view's current drawable, so they are built
            // again on every bind rather than shared across holders.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(binding.avatarImage.getDrawable())
                    .skipMemoryCache(false);
            Glide.with(binding.avatarImage)
                    .load(item.getHeadPic())
                    .apply(options)
                    .into(binding.avatarImage);



            // The gift icon gets its own, shorter option set with a different DiskCacheStrategy
            // constant than the avatar.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(binding.icon)
                    .load(item.getGiftIcon())
                    .apply(requestOptions)
                    .into(binding.icon);

            binding.nameText.setText(item.getUserName());
            binding.timeText.setText(item.getTime());
            // The count gets an x and a space in front of it, so a count of 5 shows as x 5.
            binding.contentText.setText(String.format("x %d",item.getGiftCount()));
        }
    }
}

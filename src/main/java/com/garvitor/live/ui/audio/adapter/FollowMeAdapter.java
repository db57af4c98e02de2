/*
 * Shows FollowListData.FollowUser entries as a selectable user list. ShareUserHolder binds the
 * avatar, name and checked state, reading the checked state from ShareSelectUsersDialog. It also
 * stores the row position, so notifyItemByUserId can refresh that one user's row.
 */
package com.garvitor.live.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.api.model.FollowListData;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemSelectUserBinding;
import com.garvitor.live.ui.audio.dialog.ShareSelectUsersDialog;

import java.util.HashMap;
import java.util.Map;

public class FollowMeAdapter extends BaseQuickAdapter<FollowListData.FollowUser, FollowMeAdapter.ShareUserHolder> {
    /**
     * Written by ShareUserHolder.bind and read by notifyItemByUserId; a user id seen again
     * overwrites its old position.
     */
    private Map<Long, Integer> positionByUserId = new HashMap<>();

    public FollowMeAdapter() {
        super(null);
    }

    @Override
    protected void convert(ShareUserHolder holder, FollowListData.FollowUser item) {
        holder.bind(item);
    }

    @Override
    protected ShareUserHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new ShareUserHolder(ItemSelectUserBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    class ShareUserHolder extends BaseViewHolder<FollowListData.FollowUser, ItemSelectUserBinding> {
        ShareUserHolder(ItemSelectUserBinding binding) {
            super(binding);
        }

        @Override
        public void bind(FollowListData.FollowUser item) {
            super.bind(item);
            // The avatar options take the current drawable of avatarImage, so they are built anew
            // for each bind.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(binding.avatarImage.getDrawable())
                    .skipMemoryCache(false);
            Glide.with(binding.avatarImage)
                    .load(item.getHeadPic())
                    .apply(options)
                    .into(binding.avatarImage);
            binding.nameText.setText(item.getUserName());
            // The checked box depends only on the dialog's static selection check, not on any
            // field of the item.
            binding.selectedBox.setSelected(ShareSelectUsersDialog.isSelected(item.getUserId()));
            int position = getAdapterPosition();
            if (position >= 0) {
                positionByUserId.put(item.getUserId(), position);
            }

        }
    }

    /**
     * The check against getItemCount drops positions beyond the current list; an id that was never
     * bound is skipped.
     */
    public void notifyItemByUserId(long userId) {
        Integer position = positionByUserId.get(userId);
        if (position != null && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }


}

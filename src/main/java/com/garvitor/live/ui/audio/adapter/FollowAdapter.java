/*
 * Shows followed users as a selectable list. InviteUserHolder loads each FollowItem's avatar and
 * name, and shows the row checked when ShareSelectUsersDialog reports that user id as selected.
 * Binding also records the row position per user id, so notifyItemByUserId can redraw a single row
 * after its selection flips.
 */
package com.garvitor.live.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.api.model.FollowItem;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemSelectUserBinding;
import com.garvitor.live.ui.audio.dialog.ShareSelectUsersDialog;

import java.util.HashMap;
import java.util.Map;

public class FollowAdapter extends BaseQuickAdapter<FollowItem, FollowAdapter.InviteUserHolder> {
    /**
     * Maps user id to the adapter position seen at that user's latest bind; entries are only
     * overwritten, never removed.
     */
    private Map<Long, Integer> positionByUserId = new HashMap<>();

    public FollowAdapter() {
        super(null);
    }

    @Override
    protected void convert(InviteUserHolder holder, FollowItem item) {
        holder.bind(item);
    }

    @Override
    protected InviteUserHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new InviteUserHolder(ItemSelectUserBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    /**
     * Redraws one row through notifyItemChanged, so only that holder binds again and rereads its
     * selected state. A missing id or an out-of-range position does nothing.
     */
    public void notifyItemByUserId(long userId) {
        Integer position = positionByUserId.get(userId);
        if (position != null && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    class InviteUserHolder extends BaseViewHolder<FollowItem, ItemSelectUserBinding> {
        InviteUserHolder(ItemSelectUserBinding binding) {
            super(binding);
        }

        @Override
        public void bind(FollowItem item) {
            super.bind(item);
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(binding.avatarImage.getDrawable())
                    .skipMemoryCache(false);
            Glide.with(binding.avatarImage)
                    .load(item.getHeadPic())
                    .apply(options)
                    .into(binding.avatarImage);
            binding.nameText.setText(item.getUserName());
            binding.selectedBox.setSelected(ShareSelectUsersDialog.isSelected(item.getUserId()));
            // getAdapterPosition is negative when the holder has no current position, and such
            // values are not stored.
            int position = getAdapterPosition();
            if (position >= 0) {
                positionByUserId.put(item.getUserId(), position);
            }
        }
    }
}

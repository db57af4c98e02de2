/*
 * Lists recent conversations for picking users to share with. Each SelectUserHolder bind loads the
 * avatar and name, reads the checked state from ShareSelectUsersDialog.isSelected, and records
 * the row's position by user id. notifyItemByUserId uses that record to refresh just that row
 * after a selection changes.
 */
package com.garvitor.live.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.data.session.SessionManager;
import com.cloud.im.entity.ChatSession;
import com.cloud.im.model.newmsg.ConversationItem;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemSelectUserBinding;
import com.garvitor.live.ui.audio.dialog.ShareSelectUsersDialog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RecentMessageAdapter extends BaseQuickAdapter<ConversationItem, RecentMessageAdapter.SelectUserHolder> {
    /**
     * Static, so it is shared by every instance and outlives each adapter. Every construction adds
     * the user ids from getSessions(2), and the set drops duplicates.
     */
    private static Set<Long> selectedUserIds = new HashSet<>();
    /**
     * Filled only during bind, so a user whose row has never been bound has no entry and cannot be
     * refreshed by id.
     */
    private Map<Long, Integer> positionByUserId = new HashMap<>();


    public RecentMessageAdapter() {
        super(null);
        for (ChatSession item : SessionManager.getInstance().getSessions(2)) {
            selectedUserIds.add(item.getUserId());
        }
    }

    @Override
    protected void convert(SelectUserHolder holder, ConversationItem item) {
        holder.bind(item);
    }

    @Override
    protected SelectUserHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new SelectUserHolder(ItemSelectUserBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    /**
     * An unknown user, or a stored position at or beyond the current item count, is ignored. A
     * position that has shifted since its last bind refreshes whatever row now sits there.
     */
    public void notifyItemByUserId(long userId) {
        Integer position = positionByUserId.get(userId);
        if (position != null && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    /**
     * Inner rather than static so that bind can write into the adapter's positionByUserId map.
     */
    class SelectUserHolder extends BaseViewHolder<ConversationItem, ItemSelectUserBinding> {
        SelectUserHolder(ItemSelectUserBinding binding) {
            super(binding);
        }

        @Override
        public void bind(ConversationItem item) {
            super.bind(item);
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(binding.avatarImage.getDrawable())
                    .skipMemoryCache(false);
            Glide.with(binding.avatarImage)
                    .load(item.headPic)
                    .apply(options)
                    .into(binding.avatarImage);
            binding.nameText.setText(item.userName);
            binding.selectedBox.setSelected(ShareSelectUsersDialog.isSelected(item.userId));
            int position = getAdapterPosition();
            if (position >= 0) {
                positionByUserId.put(item.userId, position);
            }
        }


    }
}

/*
 * Lists labels, each shown as its display text followed by its count.
 */
package com.garvitor.live.ui.details.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.api.model.UserDetail;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemMessageBinding;
import com.garvitor.live.utils.DensityUtil;

public class LabelAdapter extends BaseQuickAdapter<UserDetail.LabelModel, LabelAdapter.MessageViewHolder> {
    public LabelAdapter() {
        super(null);
    }

    @Override
    protected void convert(MessageViewHolder holder, UserDetail.LabelModel item) {
        holder.bind(item);
    }

    @Override
    protected MessageViewHolder onCreateDefViewHolder(ViewGroup parent, int i) {
        return new MessageViewHolder(ItemMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class MessageViewHolder extends BaseViewHolder<UserDetail.LabelModel, ItemMessageBinding> {

        public MessageViewHolder(ItemMessageBinding binding) {
            super(binding);
        }

        @Override
        public void bind(UserDetail.LabelModel item) {
            super.bind(item);
            // Looks up a local string keyed by label id, e.g. id 5 gives "message_5";
            // TextUtils.isEmpty treats null and "" alike, so either result falls back to the label
            // from the model.
            String message = DensityUtil.getStringByName("message_" + item.getId());
            if (TextUtils.isEmpty(message)) {
                message = item.getLabel();
            }
            // With label text Friendly and count 3 this shows "Friendly 3".
            binding.tvMessage.setText(String.format("%s %s", message, item.getCount()));
        }
    }
}

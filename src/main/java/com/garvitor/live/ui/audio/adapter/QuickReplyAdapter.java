/*
 * Lists quick reply texts and, in mode 0, puts an add-button row in front of them. x returns view
 * type 1000 for position 0 only when the adapter was built with type 0, and W turns that into an
 * AddReplyViewHolder. Every other position gets a ReplyItemViewHolder showing the reply content. s
 * hands each item to whichever holder was created, so in mode 0 position 0 still takes a
 * QuickReply from the list, but its content is never shown.
 */
package com.garvitor.live.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.api.model.QuickReply;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.AddReplyBinding;
import com.garvitor.live.databinding.QuickReplyBinding;
import com.garvitor.live.ui.me.activity.AddQuickReplyActivity;

public class QuickReplyAdapter extends BaseQuickAdapter<QuickReply, BaseViewHolder> {

    /**
     * Fixed at construction; only the value 0 enables the add row.
     */
    private int type = 0;

    public QuickReplyAdapter(int type) {
        super(null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, QuickReply quickReply) {
        holder.bind(quickReply);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // 1000 is the value x returns for the add row; any other view type falls through to a
        // reply row.
        if (viewType == 1000) {
            return new AddReplyViewHolder(
                    AddReplyBinding.inflate(
                            LayoutInflater.from(parent.getContext()),
                            parent,
                            false
                    )
            );
        }

        return new ReplyItemViewHolder(
                QuickReplyBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                )
        );

    }


    class ReplyItemViewHolder extends BaseViewHolder<QuickReply, QuickReplyBinding> {


        ReplyItemViewHolder(QuickReplyBinding binding) {
            super(binding);
        }

        @Override
        public void bind(QuickReply quickReply) {
            super.bind(quickReply);
            binding.contentText.setText(quickReply.getContent());
        }
    }


    class AddReplyViewHolder extends BaseViewHolder<QuickReply, AddReplyBinding> {

        AddReplyViewHolder(AddReplyBinding binding) {
            super(binding);
        }

        private void openAddReply(View view) {
            // Opens the add screen using the context field inherited from BaseViewHolder.
            AddQuickReplyActivity.start(context);
        }

        @Override
        public void bind(QuickReply quickReply) {
            super.bind(quickReply);
            // The listener is set again on every bind, replacing any earlier one on the same
            // button.
            binding.addButton.setOnClickListener(this::openAddReply);
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // For example, with type 1 no position ever returns 1000, so the list contains only reply
        // rows.
        if (type == 0 && position == 0) {
            return 1000;
        }
        return 0;
    }
}

/*
 * Shows a list of tag chips, each with its text and an icon chosen from the tag's numeric type.
 * The adapter keeps no state beyond its base class; s simply forwards each item to
 * TypeTagViewHolder.bind.
 */
package com.garvitor.live.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.TypeTagBinding;
import com.garvitor.live.ui.audio.v2.TagItem;

public class TypeTagAdapter extends BaseQuickAdapter<TagItem, TypeTagAdapter.TypeTagViewHolder> {

    public TypeTagAdapter() {
        super(null);
    }

    @Override
    protected void convert(TypeTagViewHolder holder, TagItem item) {
        holder.bind(item);
    }

    @Override
    protected TypeTagViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new TypeTagViewHolder(
                TypeTagBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false)
        );
    }

    static class TypeTagViewHolder extends BaseViewHolder<TagItem, TypeTagBinding> {

        TypeTagViewHolder(TypeTagBinding binding) {
            super(binding);
        }

        @Override
        public void bind(TagItem item) {
            super.bind(item);
            binding.tagText.setText(item.getText());
            binding.tagIcon.setImageResource(iconForType(item.getType()));
        }

        /**
         * Types 1002, 1003 and 1004 get their own drawable. Every other value, including 1000 or
         * 0, falls through to live_tag, so the icon is never left unset.
         */
        private int iconForType(int type) {
            switch (type) {
                case 1002:
                    return R.drawable.ball_tag;
                case 1003:
                    return R.drawable.star_anchor_tag;
                case 1004:
                    return R.drawable.rank_anchor_tag;
            }
            return R.drawable.live_tag;
        }
    }
}

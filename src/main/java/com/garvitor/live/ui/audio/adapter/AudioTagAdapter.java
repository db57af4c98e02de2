/*
 * Shows selectable tag chips. Each row displays the tag text and a type icon. A checked item also
 * gets a check mark and white text, while an unchecked item gets grey 999999 text. The checked
 * state lives on the TagItem, so a new selection appears only after the item is changed and its
 * row is rebound.
 */
package com.garvitor.live.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.AudioTagBinding;
import com.garvitor.live.ui.audio.v2.TagItem;
import com.garvitor.live.utils.AppUtils2;

public class AudioTagAdapter extends BaseQuickAdapter<TagItem, AudioTagAdapter.AudioTagViewHolder> {
    public AudioTagAdapter() {
        super(null);
    }

    @Override
    protected void convert(AudioTagViewHolder holder, TagItem item) {
        holder.bind(item);
    }

    @Override
    protected AudioTagViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new AudioTagViewHolder(
                AudioTagBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                )
        );
    }


    static class AudioTagViewHolder extends BaseViewHolder<TagItem, AudioTagBinding> {

        AudioTagViewHolder(AudioTagBinding binding) {
            super(binding);
        }

        @Override
        public void bind(TagItem item) {
            super.bind(item);
            binding.tagText.setText(item.getText());
            // INVISIBLE rather than GONE keeps the check mark's space, so toggling never shifts
            // the row's layout.
            binding.checkedView.setVisibility(item.isChecked() ? View.VISIBLE : View.INVISIBLE);
            binding.tagIcon.setImageResource(iconForType(item.getType()));
            binding.tagText.setTextColor(AppUtils2.getColor(item.isChecked() ? R.color.white : R.color.color_999999));
        }

        /**
         * Same mapping as in TypeTagAdapter: 1002, 1003 and 1004 get their own drawable, and every
         * other type uses live_tag.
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

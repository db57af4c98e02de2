/*
 * Shows tags as coloured chips, each with a local name and with a text colour and background
 * chosen by tag type.
 */
package com.garvitor.live.ui.details.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.api.model.UserDetail;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemTagChipBinding;
import com.garvitor.live.utils.DensityUtil;

public class TagAdapter extends BaseQuickAdapter<UserDetail.TagModel, TagAdapter.TagViewHolder> {
    public TagAdapter() {
        super(null);
    }

    @Override
    protected void convert(TagViewHolder holder, UserDetail.TagModel o) {
        holder.bind(o);
    }

    @Override
    protected TagViewHolder onCreateDefViewHolder(ViewGroup parent, int i) {
        return new TagViewHolder(ItemTagChipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class TagViewHolder extends BaseViewHolder<UserDetail.TagModel, ItemTagChipBinding> {
        public TagViewHolder(ItemTagChipBinding binding) {
            super(binding);
        }

        @Override
        public void bind(UserDetail.TagModel item) {
            super.bind(item);
            // Local name keyed by tag id, e.g. id 12 gives "tag_12"; a null or empty result falls
            // back to getTagName.
            String name = DensityUtil.getStringByName("tag_" + item.getId());
            if (TextUtils.isEmpty(name)) {
                name = item.getTagName();
            }
            binding.tvTag.setText(name);
            // Type 2 gets 0xFFEDA245 with ic_interest_red and type 3 gets 0xFFED458F with
            // ic_interest_yellow; every other type, including values not listed here, takes the
            // blue branch. The colours are ARGB ints with alpha FF, so fully opaque.
            if (item.getTagType() == 2) {
                binding.tvTag.setTextColor(0xFFEDA245);
                binding.tvTag.setBackgroundResource(R.drawable.ic_interest_red);
            } else if (item.getTagType() == 3) {
                binding.tvTag.setTextColor(0xFFED458F);
                binding.tvTag.setBackgroundResource(R.drawable.ic_interest_yellow);
            } else {
                binding.tvTag.setTextColor(0xFF3644FF);
                binding.tvTag.setBackgroundResource(R.drawable.ic_interest_blue);
            }
        }
    }
}

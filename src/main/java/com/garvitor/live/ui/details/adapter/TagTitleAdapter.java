/*
 * Shows each tag as one line of text that joins its local type title and its local tag name.
 */
package com.garvitor.live.ui.details.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.api.model.UserDetail;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemTagTitleBinding;
import com.garvitor.live.utils.DensityUtil;

public class TagTitleAdapter extends BaseQuickAdapter<UserDetail.TagModel, TagTitleAdapter.TagTitleViewHolder> {
    public TagTitleAdapter() {
        super(null);
    }

    @Override
    protected void convert(TagTitleViewHolder holder, UserDetail.TagModel item) {
        holder.bind(item);
    }

    @Override
    protected TagTitleViewHolder onCreateDefViewHolder(ViewGroup parent, int i) {
        return new TagTitleViewHolder(ItemTagTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class TagTitleViewHolder extends BaseViewHolder<UserDetail.TagModel, ItemTagTitleBinding> {

        public TagTitleViewHolder(ItemTagTitleBinding binding) {
            super(binding);
        }

        @Override
        public void bind(UserDetail.TagModel item) {
            super.bind(item);

            // The title key uses the tag type, e.g. type 7 gives "tag_title_7", the same key
            // InterestTagAdapter uses for group headers.
            String type = DensityUtil.getStringByName("tag_title_" + item.getTagType());
            if (TextUtils.isEmpty(type)) {
                type = item.getTagTitle();
            }
            String tag = DensityUtil.getStringByName("tag_" + item.getId());
            if (TextUtils.isEmpty(tag)) {
                tag = item.getTagName();
            }
            // The two parts fall back separately: with no local strings, title Music and name Jazz
            // give "Music: Jazz".
            tag = type + ": " + tag;
            binding.tvTag.setText(tag);

        }
    }
}

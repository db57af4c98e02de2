/*
 * Shows interest tags grouped by type, each group as an icon, a title and a nested list of its
 * tags. bind picks the icon with getIconRes, takes the title from a local string with the model
 * title as fallback, and then puts a new inner adapter and layout manager on rvTags for the
 * group's tag list. The inner adapter depends on the type and is rebuilt on every bind, so a
 * recycled holder always gets one matching its new item.
 */
package com.garvitor.live.ui.details.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.model.UserDetail;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemTagGroupBinding;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.widget.CustomLinearLayoutManager;

public class InterestTagAdapter extends BaseQuickAdapter<UserDetail.TagTitleModel, InterestTagAdapter.TagGroupViewHolder> {
    public InterestTagAdapter() {
        super(null);
    }

    @Override
    protected void convert(TagGroupViewHolder holder, UserDetail.TagTitleModel item) {
        holder.bind(item);
    }

    @Override
    protected TagGroupViewHolder onCreateDefViewHolder(ViewGroup parent, int i) {
        return new TagGroupViewHolder(ItemTagGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class TagGroupViewHolder extends BaseViewHolder<UserDetail.TagTitleModel, ItemTagGroupBinding> {

        public TagGroupViewHolder(ItemTagGroupBinding binding) {
            super(binding);
        }

        private int getIconRes(int tagType) {
            // Types 7, 3 and 2 have their own icons; any other value gets ic_trending.
            int iconRes;
            switch (tagType) {
                case 7:
                    iconRes = R.drawable.ic_culture;
                    break;
                case 3:
                    iconRes = R.drawable.ic_lvse;
                    break;
                case 2:
                    iconRes = R.drawable.ic_jianghu;
                    break;
                default:
                    iconRes = R.drawable.ic_trending;
                    break;
            }
            return iconRes;
        }

        @Override
        public void bind(UserDetail.TagTitleModel item) {
            super.bind(item);

            int tagType = item.getTagType();
            // Same key scheme as TagTitleAdapter, e.g. type 3 gives "tag_title_3"; a null or empty
            // result falls back to getTagTitle.
            String title = DensityUtil.getStringByName("tag_title_" + tagType);
            if (TextUtils.isEmpty(title)) {
                title = item.getTagTitle();
            }

            binding.ivIcon.setImageResource(getIconRes(tagType));
            binding.tvTitle.setText(title);
            BaseQuickAdapter<UserDetail.TagModel, ?> adapter;
            // Type 7 lists "title: tag" rows, other types show wrapping chips
            if (item.getTagType() != 7) {
                adapter = new TagAdapter();
                adapter.bindToRecyclerView(binding.rvTags);
                // Chips flow left to right and wrap onto new rows; vertical scrolling is turned
                // off so the chip list does not scroll on its own.
                binding.rvTags.setLayoutManager(new FlexboxLayoutManager(SocialApplication.getAppContext(), FlexDirection.ROW, FlexWrap.WRAP) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                adapter.setNewData(item.getTagList());
            } else {
                adapter = new TagTitleAdapter();
                adapter.bindToRecyclerView(binding.rvTags);
                // Type 7 rows stack one per line through CustomLinearLayoutManager.
                binding.rvTags.setLayoutManager(new CustomLinearLayoutManager(SocialApplication.getAppContext()));
                adapter.setNewData(item.getTagList());
            }
        }
    }
}

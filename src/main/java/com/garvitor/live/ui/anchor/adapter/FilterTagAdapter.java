package com.garvitor.live.ui.anchor.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.a.a.b_2;
import com.garvitor.live.api.model.CountryResponse;
import com.garvitor.live.base.recyclerview.BaseBindingViewHolder;
import com.garvitor.live.databinding.ItemFilterTagBinding;
import com.garvitor.live.region.RegionHelper;

/**
 * Filter Tag Adapter - 筛选Tag
 */
public class FilterTagAdapter extends b_2<CountryResponse, FilterTagAdapter.FilterTagViewHolder> {
    /**
     * Compared against each tag's code with equals, so the match is case-sensitive and this must
     * never be null.
     */
    String selectedTag = "GLOBAL";

    public FilterTagAdapter() {
        super(null);
    }

    @Override
    protected FilterTagViewHolder W(ViewGroup parent, int viewType) {
        return new FilterTagViewHolder(ItemFilterTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void s(FilterTagViewHolder helper, CountryResponse tag) {
        helper.bind(tag);
    }
    class FilterTagViewHolder extends BaseBindingViewHolder<CountryResponse, ItemFilterTagBinding> {
        public FilterTagViewHolder(ItemFilterTagBinding binding) {
            super(binding);
        }

        @Override
        public void bind(CountryResponse tag) {
            super.bind(tag);
            // Falls back to the server-supplied name when no display name is found, whether null
            // or empty.
            String name = RegionHelper.getDisplayName(tag.getCode());
            if (TextUtils.isEmpty(name)) {
                binding.tvTag.setText(tag.getName());
            }else {
                binding.tvTag.setText(name);
            }
            // 选中状态
            if (selectedTag.equals(tag.getCode())) {
                binding.tvTag.setTextColor(context.getResources().getColor(2131099756));
                binding.tvTag.setBackgroundResource(2131230909);
            } else {
                binding.tvTag.setTextColor(context.getResources().getColor(2131099744));
                binding.tvTag.setBackgroundResource(2131230910);
            }
        }
    }

    /**
     * Only stores the code. Rows already on screen keep their old colors until they are rebound.
     */
    public void setSelectedTag(String tag) {
        this.selectedTag = tag;
    }
}

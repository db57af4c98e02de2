/*
 * Shows country filter tags. Each tag's label is resolved from its country code through NameUtil,
 * with the server-provided name used when that lookup is empty. The tag whose code matches
 * selectedTag, compared without regard to case, gets the selected colour and background. Selection
 * starts as "GLOBAL", and setSelectedTag only stores the new value, so the caller must refresh the
 * rows to show it.
 */
package com.garvitor.live.ui.anchor.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.api.model.CountryResponse;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemFilterTagBinding;
import com.garvitor.live.helper.NameUtil;

/**
 * Filter Tag Adapter - 筛选Tag
 */
public class FilterTagAdapter extends BaseQuickAdapter<CountryResponse, FilterTagAdapter.FilterTagViewHolder> {
    /**
     * Compared with each tag's country code during bind; a null code just fails to match.
     */
    String selectedTag = "GLOBAL";

    public FilterTagAdapter() {
        super(null);
    }

    @Override
    protected FilterTagViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new FilterTagViewHolder(ItemFilterTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void convert(FilterTagViewHolder helper, CountryResponse tag) {
        helper.bind(tag);
    }
    class FilterTagViewHolder extends BaseViewHolder<CountryResponse, ItemFilterTagBinding> {
        public FilterTagViewHolder(ItemFilterTagBinding binding) {
            super(binding);
        }

        @Override
        public void bind(CountryResponse tag) {
            super.bind(tag);
            String name = NameUtil.getCountryName(tag.getCountryCode());
            // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to
            // getCountryName().
            if (TextUtils.isEmpty(name)) {
                binding.tvTag.setText(tag.getCountryName());
            }else {
                binding.tvTag.setText(name);
            }
            // 选中状态
            if (selectedTag.equalsIgnoreCase(tag.getCountryCode())) {
                // Selected and unselected rows each set both colour and background, so recycled
                // rows never keep the other state.
                binding.tvTag.setTextColor(context.getResources().getColor(2131099756));
                binding.tvTag.setBackgroundResource(2131230909);
            } else {
                binding.tvTag.setTextColor(context.getResources().getColor(2131099744));
                binding.tvTag.setBackgroundResource(2131230910);
            }
        }
    }

    /**
     * Rows are not redrawn here; a null value makes the next bind throw, because equalsIgnoreCase
     * is called on selectedTag.
     */
    public void setSelectedTag(String tag) {
        this.selectedTag = tag;
    }
}

/*
 * Shows a list of country tags, each with a rounded flag image, a localized country name and a
 * background color that marks selection. Rows are inflated in onCreateDefViewHolder, and convert
 * hands each CountryItem to the holder's bind, which sets every view from the item. The adapter is
 * built with no initial list, so items must be supplied later through the base adapter.
 */
package com.garvitor.live.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.api.model.CountryItem;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemCountryTagBinding;
import com.garvitor.live.helper.NameUtil;
import com.garvitor.live.utils.DensityUtil;

public class ColorTagAdapter extends BaseQuickAdapter<CountryItem, ColorTagAdapter.ColorTagHolder> {

    public ColorTagAdapter() {
        // No initial list is passed here.
        super(null);
    }

    @Override
    protected void convert(ColorTagHolder holder, CountryItem item) {
        holder.bind(item);
    }

    @Override
    protected ColorTagHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because the RecyclerView attaches the row itself.
        return new ColorTagHolder(ItemCountryTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    class ColorTagHolder extends BaseViewHolder<CountryItem, ItemCountryTagBinding> {


        public ColorTagHolder(ItemCountryTagBinding binding) {
            super(binding);
        }

        @Override
        public void bind(CountryItem item) {
            super.bind(item);
            // The corner radius is 4 dp converted to pixels for the current screen density.
            Glide.with(binding.ivFlag).load(item.getNationalFlag())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(4)))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(binding.ivFlag);
            String name = NameUtil.getCountryName(item.getCountryCode());
            // A country code with no localized name falls back to the English name stored on the
            // item.
            if (TextUtils.isEmpty(name)) {
                binding.tvName.setText(item.getEnglishName());
            } else {
                binding.tvName.setText(name);
            }
            // Both branches set a color, so a recycled row never keeps the previous item's
            // selection color.
            if (item.isSelected()) {
                binding.layoutContent.setBackgroundColor(context.getResources().getColor(2131100076));
            } else {
                binding.layoutContent.setBackgroundColor(context.getResources().getColor(2131100004));
            }
        }
    }
}

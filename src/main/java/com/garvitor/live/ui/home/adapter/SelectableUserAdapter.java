/*
 * Shows countries as selectable rows, each with a rounded flag, a localized name, a check box and
 * a mark icon. convert passes each CountryItem to the holder's bind, which sets every view from
 * the item's selection and open state on each bind, so a recycled row carries nothing over from
 * its previous item. The check box only displays the state and does not take taps itself. The
 * adapter is built with no initial list.
 */
package com.garvitor.live.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.api.model.CountryItem;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemCountrySelectBinding;
import com.garvitor.live.helper.NameUtil;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.DensityUtil;

public class SelectableUserAdapter extends BaseQuickAdapter<CountryItem, SelectableUserAdapter.SelectableUserHolder> {

    public SelectableUserAdapter() {
        // No initial list is passed here.
        super(null);
    }

    @Override
    protected void convert(SelectableUserHolder holder, CountryItem item) {
        holder.bind(item);
    }

    @Override
    protected SelectableUserHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because the RecyclerView attaches the row itself.
        return new SelectableUserHolder(ItemCountrySelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    class SelectableUserHolder extends BaseViewHolder<CountryItem, ItemCountrySelectBinding> {


        public SelectableUserHolder(ItemCountrySelectBinding binding) {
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
            // A country code with no localized name falls back to the country name stored on the
            // item.
            if (TextUtils.isEmpty(name)) {
                binding.tvName.setText(item.getCountryName());
            } else {
                binding.tvName.setText(name);
            }
            // Not clickable, so a tap cannot toggle the box; its checked state changes only
            // through bind.
            binding.cbSelect.setClickable(false);
            if (item.isSelected()) {
                // The tint follows the selection, so the box color and its checked state change
                // together.
                binding.cbSelect.setButtonTintList(AppUtils2.getResources().getColorStateList(2131099811));
            } else {
                binding.cbSelect.setButtonTintList(AppUtils2.getResources().getColorStateList(2131099715));
            }
            // The mark is shown only for countries whose open flag is false.
            if (item.isOpen()) {
                binding.ivMark.setVisibility(View.INVISIBLE);
            } else {
                binding.ivMark.setVisibility(View.VISIBLE);
            }
            // Set after the tint, so the checked state and the color always come from the same
            // isSelected value.
            binding.cbSelect.setChecked(item.isSelected());
        }
    }
}

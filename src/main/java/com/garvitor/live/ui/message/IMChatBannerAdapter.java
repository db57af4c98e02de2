/*
 * The adapter keeps its own copy of the banners and builds a new center-cropped ImageView for each
 * page. The image loads through Glide, and a click reports the banner and its index within the
 * list. The view is also the page's key object.
 */
package com.garvitor.live.ui.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.garvitor.live.api.model.BannerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's looping banner: page i shows banner i % size, over a very large page count, so the
 * pager can keep turning forward.
 */
public class IMChatBannerAdapter extends PagerAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, BannerItem item, int position);
    }

    private final List<BannerItem> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public void refresh(Context context, List<BannerItem> banners) {
        items.clear();
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not show up until refresh is called again.
        items.addAll(banners);
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getCount() {
        // An empty list reports zero pages; this also keeps instantiateItem from taking a modulo
        // by zero.
        return items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged,
        // so refresh shows the new banners even on pages that already exist.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Example: with 3 banners, page 7 shows banner 1.
        int index = position % items.size();
        BannerItem item = items.get(index);
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(image).load(item.getImage()).into(image);
        image.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The index given to the listener is the banner's place in the list, not the pager
                // position.
                itemClickListener.onItemClick(v, item, index);
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}

/*
 * Feeds a ViewPager with banner images that loop endlessly. getCount reports Integer.MAX_VALUE
 * whenever there is data, and instantiateItem folds each pager position back into the list with a
 * modulo. refresh replaces both the list and the context used for inflation, so it must run before
 * the pager asks for pages. Each page is an inflated banner_item whose image is loaded through
 * Glide with 4 dp rounded corners. Its click listener reports the real list index to the
 * registered OnItemClickListener.
 */
package com.garvitor.live.ui.audio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garvitor.live.R;
import com.garvitor.live.api.model.BannerItem;
import com.garvitor.live.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class VoiceBannerAdapter extends PagerAdapter {

    private List<BannerItem> data = new ArrayList<>();
    private Context context;
    OnItemClickListener onItemClickListener;

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Returning 0 for an empty list means instantiateItem never runs while data.size() is 0,
        // where the modulo would throw.
        return data.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Maps the virtual position to a list index; for example, with 3 banners, pager position 7
        // becomes 7 % 3 = 1.
        position = position % data.size();
        View inflate = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        BannerItem bannerItem = data.get(position);
        ImageView ivBanner = (ImageView) inflate.findViewById(R.id.iv_banner);

        if (inflate.getParent() == container) {
            container.removeView(inflate);
        }
        if (data.size() > 0) {
            int bannerPosition = position % data.size();
            Glide.with(ivBanner)
                    .load(bannerItem.getImage())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(4)))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.drawable.default_banner))
                    .into(ivBanner);
            // The listener captures the item and its list index now, so a tap reports the index
            // within data rather than the large pager position.
            ivBanner.setOnClickListener(new BannerClickListener(context, data.get(bannerPosition), bannerPosition));
        }
        container.addView(inflate);
        return inflate;
    }

    /**
     * Clears and refills the existing list instead of replacing it, then notifies the pager so
     * pages are rebuilt from the new items.
     */
    public void refresh(Context context, List<BannerItem> list) {
        this.context = context;
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener clickListener) {
        this.onItemClickListener = clickListener;
    }

    private class BannerClickListener implements View.OnClickListener {
        private int position;
        private Context context;
        private BannerItem item;

        BannerClickListener(Context context, BannerItem bannerItem, int position) {
            this.position = position;
            this.context = context;
            this.item = bannerItem;
        }

        @Override
        public void onClick(View v) {
            // onItemClickListener is read at tap time, so setItemClickListener must have been
            // called with a non-null listener before any banner is tapped.
            onItemClickListener.onItemClick(v, item, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, BannerItem bannerItem, int i);
    }
}

/*
 * Supplies banner pages to a ViewPager, each page showing one image URL from the list given to the
 * constructor. Page views are recycled through a queue: instantiateItem takes a holder from it or
 * inflates a new one, binds the URL and adds the view, and destroyItem removes the view and puts
 * its holder back. The page view itself is the key object, and its holder is stored as the view's
 * tag so it can be recovered on removal. Taps on a page are passed with the page index to the
 * listener set through setOnClickListener.
 */
package com.garvitor.live.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemBannerBinding;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

public class BannerPageAdapter extends PagerAdapter {

    /**
     * Holders of pages removed by destroyItem, waiting to be reused. ArrayDeque.poll returns null
     * when the queue is empty, which tells instantiateItem to inflate a new page.
     */
    private Queue<BannerItemHolder> mReusableViews;
    /**
     * Image URLs in page order; the list size is the page count.
     */
    private List<String> strings;
    private OnItemClickListener mOnClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public BannerPageAdapter(List<String> strings) {
        this.strings = strings;
        this.mReusableViews = new ArrayDeque<>();

    }


    /**
     * The view argument is not used, and nothing happens when no listener has been set.
     */
    private void dispatchItemClick(int position, View view) {
        if (null != mOnClickListener) {
            mOnClickListener.onItemClick(position);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            View view = (View) object;
            container.removeView(view);
            // The tag was set in instantiateItem, so each view this adapter added gives back its
            // own holder here.
            BannerItemHolder holder = (BannerItemHolder) view.getTag();
             mReusableViews.add(holder);
        }

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key object.
        return view == object;
    }

    @Override
    public int getCount() {
        return strings.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerItemHolder holder = mReusableViews.poll();
        if (null == holder) {
            holder = new BannerItemHolder(ItemBannerBinding.inflate(LayoutInflater.from(container.getContext()), container, false));
        }
        // Set again on every reuse so destroyItem can always map the view back to this holder.
        holder.itemView.setTag(holder);
        // getCount equals the list size, so positions run from 0 to size - 1 and the index is
        // unchanged; with 3 URLs, position 2 gives index 2.
        int pos = position % strings.size();
        holder.bind(strings.get(pos));
        // The index is captured on each bind, so a recycled view reports the page it now shows,
        // not the one it showed before.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(pos, v));
        container.addView(holder.itemView);
        return holder.itemView;
    }

    public void setOnClickListener(OnItemClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public class BannerItemHolder extends BaseViewHolder<String, ItemBannerBinding> {

        public BannerItemHolder(ItemBannerBinding binding) {
            super(binding);

        }

        @Override
        public void bind(String item) {
            super.bind(item);
            // DATA caches the downloaded source data on disk, so a reused URL is decoded again
            // from disk instead of being fetched again.
            Glide.with(binding.ivBanner)
                    .asBitmap()
                    .load(item)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(2131232474))
                    .into(binding.ivBanner);
        }
    }
}

/*
 * Supplies ViewPager pages that show one photo URL each, reusing page views through a queue of
 * holders. instantiateItem takes a holder from the queue or inflates a new one, tags its root view
 * with the holder, binds the URL and routes clicks to the listener. destroyItem removes the view,
 * clears its image and puts the holder back in the queue. The root view itself is the page key,
 * which is why isViewFromObject compares by identity.
 */
package com.garvitor.live.ui.details.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garvitor.live.R;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemDetailsBannerBinding;
import com.garvitor.live.utils.transform.CircleTransform;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

public class DetailsBannerPageAdapter extends PagerAdapter {
    private List<String> strings;
    private OnItemClickListener mOnClickListener;
    /**
     * Holders whose views were removed and cleared; they are reused before any new one is
     * inflated.
     */
    private Queue<PhotoViewHolder> mReusableViews;

    public DetailsBannerPageAdapter(List<String> strings) {
        this.strings = strings;
        mReusableViews = new ArrayDeque<>();
    }

    private void notifyItemClick(int position, View view) {
        if (mOnClickListener != null) {
            mOnClickListener.onItemClick(position);
        }
    }

    @Override
    public int getCount() {
        return strings.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the item view itself, so the key and the view are the same
        // object.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoViewHolder holder = mReusableViews.poll();
        if (holder == null) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            ItemDetailsBannerBinding binding = ItemDetailsBannerBinding.inflate(inflater, container, false);
            holder = new PhotoViewHolder(binding);
        }
        // destroyItem gets the holder back from this tag; without it, getTag would yield null
        // there.
        holder.itemView.setTag(holder);
        // getCount is the list size, so position is already in range and index equals position.
        int index = position % strings.size();

        holder.bind(strings.get(index));

        // A new listener is set on every bind, so a reused view reports its current index.
        holder.itemView.setOnClickListener((view) -> notifyItemClick(index, view));

        container.addView(holder.itemView);

        return holder.itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            View view = (View) object;
            container.removeView(view);

            // Release the image and keep the holder for reuse
            PhotoViewHolder holder = (PhotoViewHolder) view.getTag();
            holder.recycle();
            mReusableViews.add(holder);
        }
    }

    public void setOnClickListener(OnItemClickListener listener) {
        mOnClickListener = listener;
    }

    public class PhotoViewHolder extends BaseViewHolder<String, ItemDetailsBannerBinding> {
        public PhotoViewHolder(ItemDetailsBannerBinding binding) {
            super(binding);
        }

        public void recycle() {
            // Clearing cancels any pending load and releases the image, so a reused view does not
            // show the previous photo.
            Glide.with(binding.ivPhoto).clear(binding.ivPhoto);
        }

        @Override
        public void bind(String url) {
            super.bind(url);

            Glide.with(binding.ivPhoto)
                    .asBitmap()
                    .load(url)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.bg_community_background)
                            .transform(new CircleTransform())
                    )
                    .into(binding.ivPhoto);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

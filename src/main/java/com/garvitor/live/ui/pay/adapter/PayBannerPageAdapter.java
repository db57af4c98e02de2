/*
 * Shows banner pages that seem to scroll without end. getCount reports Integer.MAX_VALUE and
 * instantiateItem wraps each position onto the list with a modulo. Each page view stores its
 * holder as its tag, so destroyItem can return the holder to a queue that instantiateItem drains
 * before it inflates a new one. The list values are indexes into the PayBannerData arrays.
 * Touching any page posts event-bus strings that stop the auto-scroll timer on press and restart
 * it on release, and it flips the flag read through isScrollEnable.
 */
package com.garvitor.live.ui.pay.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.BannerItemBinding;
import com.garvitor.live.ui.pay.PayBannerData;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

/**
 * Banner page adapter for the pay page
 */
public class PayBannerPageAdapter extends PagerAdapter implements View.OnTouchListener {
    /**
     * Holders whose views destroyItem has removed. instantiateItem polls this queue first, so at
     * most a few page views are ever inflated.
     */
    private Queue<BannerHolder> mReusableViews;
    private boolean mScrollEnable = true;
    private List<Integer> integers;

    public PayBannerPageAdapter(List<Integer> datas) {
        integers = datas;
        this.mReusableViews = new ArrayDeque<>();
    }

    @Override
    public int getCount() {
        // The huge count lets the pager go on paging in either direction. instantiateItem maps
        // each position back into the real list.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page object is the holder's item view, which is returned by instantiateItem, so the
        // cast and the tag lookup below rely on that pairing.
        if (object instanceof View) {
            View view = (View) object;
            container.removeView(view);
            BannerHolder bannerHolder = (BannerHolder) view.getTag();
            mReusableViews.add(bannerHolder);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // poll returns null on an empty queue, and that null is what triggers a fresh inflate.
        BannerHolder holder = mReusableViews.poll();
        if (holder == null) {
            holder = new BannerHolder(BannerItemBinding.inflate(LayoutInflater.from(container.getContext()), container, false));
        }
        holder.itemView.setTag(holder);
        // The list must not be empty, since its size is the modulus. For example, with 3 entries,
        // position 7 binds entry 7 % 3 = 1.
        int dataPosition = position % integers.size();
        holder.bind(integers.get(dataPosition));
        container.addView(holder.itemView);
        // Each page gets this adapter as its touch listener, so a touch on any banner controls the
        // shared timer.
        holder.itemView.setOnTouchListener(this);
        return holder.itemView;
    }

    public boolean isScrollEnable() {
        return mScrollEnable;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        //控制自动滑动,需要跟随手动滚动而限制自动滚动
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // While a finger is down the flag is false, so code reading isScrollEnable can
                // hold back automatic paging.
                mScrollEnable = false;
                org.greenrobot.eventbus.EventBus.getDefault().post("STOP_ONLINE_BANNER_TIMER");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                org.greenrobot.eventbus.EventBus.getDefault().post("START_ONLINE_BANNER_TIMER");
                mScrollEnable = true;
                break;
        }
        // Returning true consumes the whole gesture, so the page view itself never gets these
        // touch events.
        return true;
    }

    public class BannerHolder extends BaseViewHolder<Integer, BannerItemBinding> {

        public BannerHolder(BannerItemBinding bannerBinding) {
            super(bannerBinding);
        }

        @Override
        public void bind(Integer position) {
            super.bind(position);
            // The bound value indexes imageResIds, titles and descriptions alike, so it must be in
            // range for all three arrays.
            binding.ivBanner.setImageResource(PayBannerData.imageResIds[position]);
            binding.tvTitle.setText(PayBannerData.titles[position]);
            binding.tvDescription.setText(PayBannerData.descriptions[position]);
        }
    }
}

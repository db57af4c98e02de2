/*
 * Supplies banner pages to a ViewPager as an endless loop. getCount reports Integer.MAX_VALUE, and
 * instantiateItem maps each position back onto the integers list with a modulo. It then binds the
 * chosen index into the icon, title and description arrays of BannerData. Holders of pages the
 * pager destroys are queued and reused for the next page it creates. Touching any page flips
 * mScrollEnable, which callers read through isScrollEnable, and posts a stop or start message for
 * the banner timer.
 */
package com.garvitor.live.ui.subscription.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.BannerItemBinding;
import com.garvitor.live.ui.pay.BannerData;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;

public class SubscriptionBannerPageAdapter extends PagerAdapter implements View.OnTouchListener {

    /**
     * Indices into BannerData's arrays, one per distinct page; the list must be non-empty because
     * instantiateItem takes a modulo by its size.
     */
    private List<Integer> integers;

    /**
     * FIFO pool of holders whose views destroyItem removed; instantiateItem drains it before
     * inflating a new page.
     */
    private Queue<BannerViewHolder> mReusableViews;
    private boolean mScrollEnable = true;

    public SubscriptionBannerPageAdapter(List<Integer> integers) {
        this.integers = integers;

        this.mReusableViews = new ArrayDeque<BannerViewHolder>();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View) {
            View view = (View) object;
            container.removeView(view);
            // The tag set in instantiateItem links the page view back to its holder, so the holder
            // rather than the bare view goes into the pool.
            BannerViewHolder viewHolder = (BannerViewHolder) view.getTag();
            mReusableViews.add(viewHolder);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BannerViewHolder holder = this.mReusableViews.poll();
        if (holder == null) {
            holder = new BannerViewHolder(BannerItemBinding.inflate(LayoutInflater.from(container.getContext()), container, false));
        }
        // Re-tagging on every reuse keeps the view-to-holder link that destroyItem relies on.
        holder.itemView.setTag(holder);
        // Wraps the huge pager position onto the real pages; with three entries, position 7 gives
        // 7 % 3 = 1 and shows entry 1.
        int pos = (position % integers.size());
        holder.bind(integers.get(pos));
        container.addView(holder.itemView);
        holder.itemView.setOnTouchListener(this);
        return holder.itemView;
    }

    public boolean isScrollEnable() {
        return mScrollEnable;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }


    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    // Pauses the banner auto-scroll timer while the user touches a page.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollEnable = false;
                EventBus.getDefault().post("STOP_ONLINE_BANNER_TIMER");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                EventBus.getDefault().post("START_ONLINE_BANNER_TIMER");
                mScrollEnable = true;
                break;
            default:
                break;
        }
        // Every touch on a page is reported as consumed, including moves, which change no state
        // here.
        return true;
    }

    public class BannerViewHolder extends BaseViewHolder<Integer, BannerItemBinding> {

        public BannerViewHolder(@NonNull BannerItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(Integer integer) {
            super.bind(integer);
            binding.ivBanner.setImageResource(BannerData.icons[integer]);
            binding.tvTitle.setText(BannerData.titles[integer]);
            binding.tvDescription.setText(BannerData.descriptions[integer]);

        }
    }


}

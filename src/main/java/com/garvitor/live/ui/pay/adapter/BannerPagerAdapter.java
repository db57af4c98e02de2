/*
 * Builds an endlessly paging banner: instantiateItem takes a pooled BannerHolder or inflates a new
 * one, binds the imageIds entry picked by position modulo the list size, and tags the view with
 * its holder. destroyItem uses that tag to return the holder to the pool. getCount reports
 * Integer.MAX_VALUE, so the pager never reaches an end. Touching any page posts timer stop or
 * start strings on the default EventBus and flips autoPlay, which isAutoPlay exposes.
 */
package com.garvitor.live.ui.pay.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.garvitor.live.base.recyclerview.BaseBindingHolder;
import com.garvitor.live.databinding.BannerItemBinding;
import com.garvitor.live.ui.pay.PayBannerData;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

public class BannerPagerAdapter extends PagerAdapter implements View.OnTouchListener {

    private List<Integer> imageIds;
    /**
     * Holds the holders of pages that destroyItem removed, reused first-in first-out by
     * instantiateItem so that each new page does not inflate a view.
     */
    private Queue<BannerHolder> holderPool;

    // 是否自动播放
    private boolean autoPlay = true;

    public BannerPagerAdapter(List<Integer> imageIds) {
        this.imageIds = imageIds;
        holderPool = new ArrayDeque<>();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // poll returns null when the pool is empty, and that is the only case that inflates a new
        // item view.
        BannerHolder holder = holderPool.poll();
        if (holder == null) {
            holder = new BannerHolder(BannerItemBinding.inflate(LayoutInflater.from(container.getContext()), container, false));
        }
        // The tag is how destroyItem gets the holder back from the bare view it receives.
        holder.itemView.setTag(holder);
        // Maps the huge pager position onto the list, e.g. with 3 images position 7 becomes 1.
        // imageIds must not be empty, since % by zero throws ArithmeticException.
        position = position % imageIds.size();
        // The list value, not the position, is passed on. BannerHolder uses it as an index into
        // the PayBannerData arrays, so every value in imageIds must be in range for them.
        holder.bind(imageIds.get(position));
        container.addView(holder.itemView);
        holder.itemView.setOnTouchListener(this);
        // The root view itself is the page key, which isViewFromObject compares by identity.
        return holder.itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            View root = (View) object;
            container.removeView(root);
            // The cast depends on the tag set in instantiateItem, so only views created there may
            // reach this method.
            BannerHolder holder = (BannerHolder) root.getTag();
            holderPool.add(holder);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // A count this large lets the user swipe in either direction almost without limit, while
        // the modulo in instantiateItem keeps indexes inside the list.
        return Integer.MAX_VALUE;
    }


    // 按下时停止 banner 计时, 抬起或取消时重新开始
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                EventBus.getDefault().post("START_ONLINE_BANNER_TIMER");
                autoPlay = true;
                break;
            case MotionEvent.ACTION_DOWN:
                autoPlay = false;
                EventBus.getDefault().post("STOP_ONLINE_BANNER_TIMER");
                break;
            case MotionEvent.ACTION_MOVE:
            default:
                break;
        }
        // Returning true consumes every touch event, so the item view's own touch handling never
        // runs.
        return true;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public class BannerHolder extends BaseBindingHolder {

        public BannerHolder(final BannerItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(Object data) {
            bind((Integer) data);
        }

        /**
         * Reads image, title and description from the same index of three parallel PayBannerData
         * arrays.
         */
        public void bind(Integer position) {
            super.bindData(position);
            ((BannerItemBinding) binding).ivBanner.setImageResource(PayBannerData.imageResIds[position]);
            ((BannerItemBinding) binding).tvTitle.setText(PayBannerData.titles[position]);
            ((BannerItemBinding) binding).tvDescription.setText(PayBannerData.descriptions[position]);
        }
    }
}

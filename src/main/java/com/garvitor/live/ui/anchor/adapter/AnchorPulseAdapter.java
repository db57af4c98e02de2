/*
 * Shows AnchorItem rows with a name, gender drawable, description, icon, circular avatar and
 * badge, and runs an endless scale-and-fade pulse on each row's pulse view. Each bind cancels the
 * holder's previous animator and calls startPulse. startPulse does not return the animator; it
 * stores it in the adapter-wide scaleAnimator field, and the holder then copies that reference
 * into its own pulseAnimator. Because scaleAnimator keeps only the most recently started animator,
 * stopPulse reaches that one.
 */
package com.garvitor.live.ui.anchor.adapter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.api.model.AnchorItem;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemAnchorBinding;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.transform.CircleTransform;

/**
 * Anchor Pulse Adapter - 呼吸效果
 */
public class AnchorPulseAdapter extends BaseQuickAdapter<AnchorItem, AnchorPulseAdapter.AnchorPulseViewHolder> {

    // Badge icons indexed by the item's badge type
    private int[] badgeIcons = {
            2131230887,
            2131230887,
            2131230886,
            2131230889
    };

    public AnchorPulseAdapter() {
        super(null);
    }

    /**
     * Set by startPulse on each bind across all rows, so it holds only the latest row's animator.
     */
    private ObjectAnimator scaleAnimator;

    @Override
    protected AnchorPulseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new AnchorPulseViewHolder(ItemAnchorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void convert(AnchorPulseViewHolder helper, AnchorItem item) {
       helper.bind(item);
    }

    class AnchorPulseViewHolder extends BaseViewHolder<AnchorItem, ItemAnchorBinding>  {
        /**
         * This row's own animator, kept so that the next bind can cancel it before starting a new
         * one.
         */
        private ObjectAnimator pulseAnimator;

        public AnchorPulseViewHolder(ItemAnchorBinding binding) {
            super(binding);
        }

        @Override
        public void bind(AnchorItem item) {
            super.bind(item);
            binding.tvName.setText(item.getNickname());
            binding.tvDescription.setText(item.getDescription());
            // Gender 1 selects one left drawable; every other value selects the other.
            if (item.getGender() == 1){
                AppUtils2.setDrawableLeft(binding.tvName, 2131232211);
            }else {
                AppUtils2.setDrawableLeft(binding.tvName, 2131232748);
            }
            Glide.with(binding.ivIcon)
                    .load(item.getIconUrl())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(binding.ivIcon);

            // 头像 - 把要显示的View设为可见
            bindAvatar(binding, item);
            // 角标 - 使用view id
            binding.ivBadge.setImageResource(badgeIcons[item.getBadgeType()]);
            // The badge lookup above requires getBadgeType() from 0 to 3; any other value throws
            // ArrayIndexOutOfBoundsException.
            addOnClickListener(binding.ivBadge.getId());

            // Cancels this row's previous animator, then starts a fresh infinite one on every bind,
            // including rebinds of a recycled row.
            if (pulseAnimator != null) {
                // Without this, a recycled row would run two infinite animators on the same pulse
                // view.
                pulseAnimator.cancel();
            }
            startPulse(binding);
            // Must follow startPulse, which leaves the new animator in scaleAnimator instead of
            // returning it.
            pulseAnimator = scaleAnimator;
        }
    }
    /**
     * Each call builds a new animator that scales the pulse view from 1 to 1.3 while fading alpha
     * from 0.5 to 0 over 1000 ms, then restarts from the beginning until it is cancelled.
     */
    private void startPulse(ItemAnchorBinding holder) {
        // 创建缩放动画
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.3f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.3f);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0.50f, 0.0f);

        scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(holder.viewPulse, scaleX, scaleY, alpha).setDuration(1000);
        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimator.setRepeatMode(ValueAnimator.RESTART);
        scaleAnimator.setDuration(1000);
        scaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimator.start();
    }

    /**
     * 绑定头像
     * 显示头像，隐藏其他两个视图
     */
    private void bindAvatar(ItemAnchorBinding holder, AnchorItem item) {
        // Visibility is set on every bind, so a recycled row never keeps a visible placeholder or
        // overlay left over from earlier.
        holder.avatarPlaceholder.setVisibility(View.GONE);
        holder.ivAvatar.setVisibility(View.VISIBLE);
        holder.avatarOverlay.setVisibility(View.GONE);

        // 加载头像
        Glide.with(holder.ivAvatar)
                .load(item.getAvatar())
                .apply(new RequestOptions()
                        .transform(new CircleTransform())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(2131232473))
                .into(holder.ivAvatar);
    }

    /**
     * 停止呼吸动画
     */
    public void stopPulse() {
        // The null check covers calls made before any row has been bound; only the last-started
        // animator is cancelled here.
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }
    }
}

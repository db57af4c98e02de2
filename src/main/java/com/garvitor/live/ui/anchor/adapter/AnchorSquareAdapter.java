/*
 * Shows AnchorInfo entries as rows in the square list: circular avatar, name, age, gender
 * background, flag, signature, a row of level icons and a chat or say-hi button. A chat tap opens
 * the chat screen. A say-hi tap logs analytics to three trackers, with the user's diamond balance
 * and level sent to Umeng, then sends a greeting through IMManager, posts a SquareChatEvent and
 * plays a scale animation that swaps the icon. A per-holder animating flag drops taps while that
 * animation runs.
 */
package com.garvitor.live.ui.anchor.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemAnchorSquareBinding;
import com.garvitor.live.firebase.EventTracker;
import com.garvitor.live.ui.anchor.model.AnchorInfo;
import com.garvitor.live.ui.message.ChatHelper;
import com.garvitor.live.ui.message.IMChatActivity;
import com.garvitor.live.ui.square.SquareChatEvent;
import com.garvitor.live.utils.transform.CircleTransform;
import com.garvitor.stats.core.tracker.StatsTracker;
import com.cloud.im.IMManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Anchor Square Adapter - 广场列表
 * 头像、等级、名字、签名
 */
public class AnchorSquareAdapter extends BaseQuickAdapter<AnchorInfo, AnchorSquareAdapter.AnchorSquareViewHolder> {
    /**
     * Optional callback that is told about a chat-button tap before either action; when null, no
     * callback is made.
     */
    private OnSquareActionListener actionListener;

    public AnchorSquareAdapter() {
        // Starts empty; rows appear once data is supplied through the base adapter.
        super(null);
    }


    @Override
    protected void convert(AnchorSquareViewHolder helper, AnchorInfo item) {
        helper.bind(item);
    }

    public interface OnSquareActionListener {
        void onAction(View view, boolean isChat, int position);
    }

    public void setBonusTaskEnabled(boolean enabled) {

    }
    @Override
    public AnchorSquareViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new AnchorSquareViewHolder(ItemAnchorSquareBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public class AnchorSquareViewHolder extends BaseViewHolder<AnchorInfo, ItemAnchorSquareBinding> {

        public AnchorSquareViewHolder(ItemAnchorSquareBinding binding) {
            super(binding);
        }


        @Override
        public void bind(AnchorInfo item) {
            super.bind(item);
            Glide.with(binding.ivAvatar).asBitmap().load(item.getHeadPic())
                    .apply(new RequestOptions().transform(new CircleTransform()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(2131232473)).into(binding.ivAvatar);
            binding.tvName.setText(item.getUserName());
            // For age 30 this yields " ,30"; Locale.ENGLISH keeps Western digits.
            binding.tvAge.setText(String.format(Locale.ENGLISH, " ,%d", item.getAge()));
            if (item.isMale()) {
                binding.genderContainer.setBackgroundResource(2131232209);
            } else {
                binding.genderContainer.setBackgroundResource(2131232210);
            }

            Glide.with(binding.ivIcon)
                    .load(item.getNationalFlag())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(binding.ivIcon);
            binding.tvSignature.setText(item.getSignature());
            // 按钮icon (chat or say hi)
            boolean isChat = item.getIsSayHi() == 1;
            // Only getIsSayHi() == 1 means chat mode; any other value shows the say-hi icon.
            if (isChat) {
                binding.ivChat.setImageResource(2131230895);
            } else {
                binding.ivChat.setImageResource(2131230894);
            }

            // Chat button - 使用view id
            binding.ivChat.setOnClickListener(v -> onChatClick(isChat, item, v));
            // 等级图标：每一级一个
            if (item.getDiamondLevel() > 0){
                // Recycled rows still hold the previous user's icons, so the container is cleared
                // first; without this, icons would pile up with each bind.
                binding.layoutLevel.removeAllViews();
                // Adds one icon per level, so level 3 runs i = 1, 2, 3 and adds three icons.
                for (int i =1;i <= item.getDiamondLevel();i++){
                    // With attachToRoot false, inflate returns the layout's root; that root must
                    // be an ImageView or the cast throws.
                    ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(2131558478, binding.layoutLevel, false);
                    binding.layoutLevel.addView(imageView);
                }
                binding.layoutLevel.setVisibility(View.VISIBLE);
            }else {
                // For level 0 or below the container is only hidden; its old icons stay until a
                // later bind with a positive level clears them.
                binding.layoutLevel.setVisibility(View.GONE);
            }
        }

        /**
         * True while the say-hi animation runs, from its start until its end or cancel, so taps in
         * that window are ignored.
         */
        private boolean animating;

        private void onChatClick(boolean isChat, AnchorInfo info, View view) {
            if(animating){
                return;
            }

            if (actionListener != null) {
                actionListener.onAction(view, isChat, getAdapterPosition());
            }

            if (isChat) {
                // show chat
                IMChatActivity.start(SocialApplication.getInstance(), info.getUserId(), ChatHelper.fromAnchorInfo(info));
            } else {
                // say hi
                EventTracker.getInstance().logEvent("Say_hi_click");
                // The map is attached only to the Umeng event; EventTracker and StatsTracker
                // receive just the event name.
                Map<String, String> map = new HashMap<>();
                map.put("user_money", String.valueOf(info.getDiamond()));
                map.put("diamond_level", String.valueOf(info.getDiamondLevel()));
                StatsTracker.getInstance().track("Say_hi_click");
                MobclickAgent.onEvent(context, "Say_hi_click", map);
                IMManager.getInstance().sayHi(info.getUserId(), ChatHelper.fromAnchorInfo(info), 0);
                // The posted position lets listeners find the row, but the captured isChat stays
                // false until the row is bound again.
                EventBus.getDefault().post(new SquareChatEvent(getAdapterPosition(), info.getUserId(), ChatHelper.fromAnchorInfo(info)));
                playClickAnimation();
            }
        }

        private void playClickAnimation(){
            // Keyframes 1.0 → 0.0 → 1.3 → 1.0 share the 700 ms evenly, about 233 ms per segment.
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f,1.3f,1.0f);
            animator.addUpdateListener(this::onScaleUpdate);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Also runs on cancel, so the guard cannot stay set.
                    animating = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    animating = true;
                }
            });
            animator.setDuration(700L);
            animator.start();
        }

        private void onScaleUpdate(ValueAnimator animation){
            float value = (float) animation.getAnimatedValue();
            binding.ivChat.setScaleX(value);
            binding.ivChat.setScaleY(value);
            // The chat icon is set while the button is nearly invisible, below 10 % scale, to hide
            // the swap.
            if (value < 0.1f){
                binding.ivChat.setImageResource(2131230895);
            }
        }

    }
}

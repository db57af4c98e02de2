/*
 * Binds SquareUser rows for the square lists and handles the greet, video call and voice call taps
 * on each row. Call taps post a CallEvent on the EventBus. A greet tap on a user who has not been
 * greeted sends a say-hi through IMManager, posts a SquareChatEvent with the row position so the
 * owning list can mark that row, and animates the greet icon. A greet tap on a user already
 * greeted opens the chat screen instead.
 */
package com.garvitor.live.ui.square.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.IMManager;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.model.SquareUser;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemSquareBinding;
import com.garvitor.live.ui.event.CallEvent;
import com.garvitor.live.ui.message.ChatHelper;
import com.garvitor.live.ui.message.IMChatActivity;
import com.garvitor.live.ui.square.SquareChatEvent;

import org.greenrobot.eventbus.EventBus;

public class SquareAdapter extends BaseQuickAdapter<SquareUser, SquareAdapter.SquareViewHolder> {

    public SquareAdapter() {
        // The adapter starts with no data list; rows are created from view binding in
        // onCreateDefViewHolder, and the list fragments supply data with setNewData and addData.
        super(null);
    }

    @Override
    public SquareViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new SquareViewHolder(ItemSquareBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void convert(SquareViewHolder holder,
        SquareUser model) {
        holder.bind(model);
    }

    public class SquareViewHolder
        extends BaseViewHolder<SquareUser, ItemSquareBinding> {

        /**
         * True from the start to the end of the heart animation. While it is set, onGreetClick
         * ignores taps, so a second tap cannot send another say-hi mid-animation.
         */
        private boolean animating;

        public SquareViewHolder(ItemSquareBinding binding) {
            super(binding);
        }

        @Override
        public void bind(final SquareUser user) {
            super.bind(user);
            // 用户头像
            Glide.with(binding.avatarImage)
                .load(user.getHeadPic())
                .apply(new RequestOptions().diskCacheStrategy(
                    DiskCacheStrategy.AUTOMATIC))
                .into(binding.avatarImage);
            // 用户昵称，年龄
            String nickName = user.getUserName() + "," + user.getAge();
            binding.nameText.setText(nickName);
            // Online and offline users get different status icons. The icon is set on every bind
            // because holders are recycled between users.
            if (user.isOnLine()) {
                binding.onlineStateImage.setImageResource(2131231143);
            } else {
                binding.onlineStateImage.setImageResource(
                    2131232748);
            }
            // 封面照
            Glide.with(binding.coverImage)
                .load(user.getCover())
                .apply(new RequestOptions().diskCacheStrategy(
                    DiskCacheStrategy.AUTOMATIC))
                .into(binding.coverImage);
            // 签名
            binding.signatureText.setText(user.getSignature());
            // 距离
            if (user.getDistance() > 0) {
                // Only a positive distance is shown, cast to int so the fraction is dropped: 3.7
                // shows as "3". Zero or a negative value hides the view.
                binding.distanceText.setVisibility(View.VISIBLE);
                binding.distanceText.setText(
                    String.valueOf((int) user.getDistance()));
            } else {
                binding.distanceText.setVisibility(View.GONE);
            }
            // 是否打过招呼
            boolean hasGreet = user.getIsSayHi() == 1;
            // Only the value 1 counts as greeted; any other value shows the not-greeted icon.
            if (hasGreet) {
                binding.greetImage.setImageResource(2131232186);
            } else {
                binding.greetImage.setImageResource(
                    2131232185);
            }
            // hasGreet is captured at bind time, so the click keeps the old state until the row is
            // bound again. The list fragments trigger that rebind with notifyItemChanged after a
            // say-hi.
            binding.greetImage.setOnClickListener(
                (v) -> onGreetClick(hasGreet, user, v));

            binding.videoCallView.setOnClickListener(view -> {
                // The static source is set before each post so the CallEvent receiver can read
                // where the call came from; the video view posts type 2 and the voice view posts
                // type 1.
                CallEvent.source = "operate_square";
                EventBus.getDefault().post(new CallEvent(user.getUserId(), 2, ChatHelper.buildMessage(user)));
            });
            binding.voiceCallView.setOnClickListener(view -> {
                CallEvent.source = "operate_square";
                EventBus.getDefault().post(new CallEvent(user.getUserId(), 1, ChatHelper.buildMessage(user)));
            });
        }

        private void onGreetClick(boolean hasGreet, SquareUser user, View v) {
            if (animating) {
                return;
            }
            if (hasGreet) {
                IMChatActivity.start(SocialApplication.getContext(), user.getUserId(),
                        ChatHelper.buildMessage(user));
            } else {
                IMManager.getInstance().sayHi(user.getUserId(), ChatHelper.buildMessage(user), 0);
                // The event's long field receives the user id, and the list fragments later pass
                // it on when opening the chat.
                EventBus.getDefault().post(new SquareChatEvent(getAdapterPosition(), user.getUserId(), ChatHelper.buildMessage(user)));
                playHeartAnimation();
            }
        }

        private void playHeartAnimation() {
            // The scale runs from full size down to 0, overshoots to 1.3 and settles back at 1
            // over 700 ms, so the icon vanishes, pops and returns to normal.
            ValueAnimator animator =
                ValueAnimator.ofFloat(1.0F, 0.0F, 1.3f, 1.0F);
            animator.addUpdateListener(
                (animation) -> onHeartAnimationUpdate(animation));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animating = false;
                }
            });
            animator.setDuration(700);
            animator.start();
        }

        private void onHeartAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            binding.greetImage.setScaleX(value);
            binding.greetImage.setScaleY(value);
            // The icon switches to the greeted image only while it is below a tenth of its size,
            // so the shrink hides the swap.
            if (value < 0.1f) {
                binding.greetImage.setImageResource(2131232186);
            }
        }
    }
}

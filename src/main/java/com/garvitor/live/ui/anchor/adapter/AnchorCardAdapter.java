/*
 * Shows SquareUser entries as cards with a circular avatar, name, age, gender background, flag,
 * signature and three buttons: chat or say-hi, video call and voice call. Each bind loads images
 * through Glide and sets click handlers that capture the bound item, so a tap acts on the user the
 * row showed when it was bound. A chat tap either opens the chat screen or sends a greeting, posts
 * a SquareChatEvent and plays a scale animation that swaps the icon. Call taps post a CallEvent on
 * EventBus with a call type and a shared source tag, and the adapter-level bonusTaskEnabled flag
 * decides whether extra Umeng events are sent.
 */
package com.garvitor.live.ui.anchor.adapter;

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
import com.garvitor.live.SocialApplication;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemAnchorCardBinding;
import com.garvitor.live.firebase.EventTracker;
import com.garvitor.live.ui.anchor.model.SquareUser;
import com.garvitor.live.ui.event.CallEvent;
import com.garvitor.live.ui.message.ChatHelper;
import com.garvitor.live.ui.message.IMChatActivity;
import com.garvitor.live.ui.square.SquareChatEvent;
import com.garvitor.live.utils.transform.CircleTransform;
import com.cloud.im.IMManager;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Anchor Card Adapter - 卡片样式，带聊天/视频/语音按钮
 */
public class AnchorCardAdapter extends BaseQuickAdapter<SquareUser, AnchorCardAdapter.AnchorCardViewHolder> {
    /**
     * Optional callback that is told about a chat-button tap before the chat or say-hi action
     * runs; when null, no callback is made.
     */
    private OnCardActionListener actionListener;
    /**
     * Read inside the click handlers, not during bind, so changing it affects rows already on
     * screen without rebinding them.
     */
    private boolean bonusTaskEnabled = false;

    public AnchorCardAdapter() {
        // Starts with no data; rows appear once items are supplied through the base adapter.
        super(null);
    }


    public interface OnCardActionListener {
        /**
         * isChat reports which mode the button had at bind time; position comes from
         * getAdapterPosition and can be RecyclerView.NO_POSITION (-1) while a row is being
         * removed.
         */
        void onAction(View view, boolean isChat, int position);
    }

    @Override
    public AnchorCardViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent only
        // supplies layout params.
        return new AnchorCardViewHolder(ItemAnchorCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void convert(AnchorCardViewHolder helper, SquareUser item) {
        helper.bind(item);
    }

    public void setBonusTaskEnabled(boolean enabled) {
        this.bonusTaskEnabled = enabled;
    }
    public class AnchorCardViewHolder extends BaseViewHolder<SquareUser, ItemAnchorCardBinding> {

        public AnchorCardViewHolder(ItemAnchorCardBinding binding) {
            super(binding);
        }

        /**
         * Per-holder guard that is true while the say-hi animation runs, so repeated taps in that
         * 700 ms window send no extra greetings.
         */
        private boolean animating;

        @Override
        public void bind(SquareUser item) {
            super.bind(item);
            // 头像
            Glide.with(binding.ivAvatar)
                    .asBitmap()
                    .load(item.getHeadPic())
                    .apply(new RequestOptions().transform(new CircleTransform()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(2131232473))
                    .into(binding.ivAvatar);

            binding.tvName.setText(item.getUserName());
            // For age 25 this yields " ,25"; Locale.ENGLISH keeps Western digits whatever the
            // device locale is.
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

            // 按钮图片 (chat or say hi)
            boolean isChat = item.getIsSayHi()==1;
            // Only getIsSayHi() == 1 puts the button in chat mode; any other value, including 0,
            // leaves it in say-hi mode.
            if (isChat) {
                binding.ivChat.setImageResource(2131230895);
            } else {
                binding.ivChat.setImageResource(2131230894);
            }

            // 点击事件
            binding.ivChat.setOnClickListener(v -> onChatClick(isChat, item, v));
            // All three listeners are replaced on every bind, so a recycled holder never keeps
            // handlers that point at its previous user.
            binding.ivVideoCall.setOnClickListener(v -> onVideoCallClick(item, v));
            binding.ivVoiceCall.setOnClickListener(v -> onVoiceCallClick(item, v));
        }

        private void onChatClick(boolean isChat, SquareUser info, View view) {
            // Taps that arrive while the animation runs are dropped before the listener or any
            // action is reached.
            if (animating) {
                return;
            }

            if (actionListener != null) {
                actionListener.onAction(view, isChat, getAdapterPosition());
            }

            if (isChat) {
                // show chat
                if (bonusTaskEnabled) {
                    MobclickAgent.onEvent(context, "bonus_tasks_chat");
                }

                // Started from the application instance rather than the view's context.
                IMChatActivity.start(SocialApplication.getInstance(), info.getUserId(), ChatHelper.fromSquareUser(info));
            } else {
                // say hi
                EventTracker.getInstance().logEvent("sayhi");

                IMManager.getInstance().sayHi(info.getUserId(), ChatHelper.fromSquareUser(info), 0);
                EventBus.getDefault().post(new SquareChatEvent(getAdapterPosition(), info.getUserId(), ChatHelper.fromSquareUser(info)));
                // The animation switches the icon to chat mode, but the isChat captured by the
                // click handler stays false until the row is bound again.
                playClickAnimation();
            }
        }

        private void playClickAnimation() {
            // Keyframes 1.0 → 0.0 → 1.3 → 1.0 are spread evenly over the 700 ms, so each of the
            // three segments lasts about 233 ms.
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f, 1.3f, 1.0f);
            animator.addUpdateListener(this::onScaleUpdate);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Also called when the animation is cancelled, so the guard is cleared either
                    // way.
                    animating = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // The guard is raised when the animation starts, not at the moment of the tap.
                    animating = true;
                }
            });
            animator.setDuration(700L);
            animator.start();
        }

        private void onScaleUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            binding.ivChat.setScaleX(value);
            binding.ivChat.setScaleY(value);
            // The image is swapped while the button is scaled below 10 %, near the low point, so
            // the change is hard to see; several frames may pass this check.
            if (value < 0.1f) {
                binding.ivChat.setImageResource(2131230895);
            }
        }
        private void onVideoCallClick(SquareUser user, View view) {
            // 视频通话
            if (bonusTaskEnabled) {
                MobclickAgent.onEvent(context, "bonus_tasks_videocall");
            }
            EventTracker.getInstance().logEvent("call_video");
            // Static field set just before posting, so the receiver reads the source from the
            // CallEvent class; every poster overwrites it.
            CallEvent.source = "user_anchor_square";
            // This handler passes type 2 for video; the voice handler below passes 1.
            EventBus.getDefault().post(new CallEvent(user.getUserId(), 2, ChatHelper.fromSquareUser(user)));
        }

        private void onVoiceCallClick(SquareUser user, View view) {
            // 语音通话
            if (bonusTaskEnabled) {
                MobclickAgent.onEvent(context, "bonus_tasks_voicecall");
            }
            EventTracker.getInstance().logEvent("call_voice");
            CallEvent.source = "user_anchor_square";
            EventBus.getDefault().post(new CallEvent(user.getUserId(), 1, ChatHelper.fromSquareUser(user)));
        }
    }
}

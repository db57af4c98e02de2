/*
 * Binds hot-list user cards, each with a round avatar, a name with a gender icon, a video or
 * profile button, a like button and a say-hi button. Each click target leads to a holder method
 * that records analytics, posts an EventBus event (CallEvent, LikeEvent or ChatEvent) for other
 * components to act on, or opens the details or chat screen. The adapter fields likeAnimating and
 * sayHiAnimating are shared by all cards, so while one card's animation runs, like or say-hi taps
 * on every card are ignored. profileMode is read once from app settings at construction and
 * decides whether the video button posts a call event or opens the profile.
 */
package com.garvitor.live.ui.home.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.IMManager;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.model.LiveItem;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.SvgaCardBindingBase;
import com.garvitor.live.helper.ActionGate;
import com.garvitor.live.ui.details.DetailsActivity;
import com.garvitor.live.ui.event.CallEvent;
import com.garvitor.live.ui.event.ChatEvent;
import com.garvitor.live.ui.event.LikeEvent;
import com.garvitor.live.ui.message.IMChatActivity;
import com.garvitor.live.ui.message.ChatHelper;
import com.garvitor.live.utils.AnalyticsManager;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.EventStats;
import com.garvitor.live.utils.ImageLoader;
import com.garvitor.live.utils.lifecycle.ActivityStack;
import com.garvitor.live.utils.transform.CircleTransform;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class HotUserAdapter extends BaseQuickAdapter<LiveItem, HotUserAdapter.HotUserHolder> {


    /**
     * True when the settings video switch equals 1 at construction; later changes to that setting
     * are not seen by this adapter.
     */
    private boolean profileMode;
    /**
     * Set by the like animator's start and end callbacks; while true, onLikeClick returns early on
     * every card.
     */
    private boolean likeAnimating;
    /**
     * Only the scale animation sets this; the boost animation leaves it untouched.
     */
    private boolean sayHiAnimating;
    /**
     * Passed unchanged into LikeEvent, ChatEvent and the details screen.
     */
    private int sourceType = 0;


    public HotUserAdapter(int sourceType) {
        super(null);
        this.sourceType = sourceType;
        profileMode = AppSettings.getInstance().getVideoSwitch() == 1;
    }


    @Override
    protected void convert(HotUserHolder holder, LiveItem item) {
        holder.bind(item);
    }

    @Override
    protected HotUserHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new HotUserHolder(SvgaCardBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    class HotUserHolder extends BaseViewHolder<LiveItem, SvgaCardBindingBase> {


        public HotUserHolder(SvgaCardBindingBase binding) {
            super(binding);
        }

        /**
         * 点赞
         * @param like true 取消喜欢 false 喜欢
         */
        private void playLikeAnimation(boolean like) {
            // The liked state shows its image at once, with no animation.
            if (like) {
                binding.ivLike.setImageResource(2131231832);
            } else {
                // Keyframes 1, 0, 1.3 and 1 are spread evenly over 700 ms: the icon shrinks away,
                // overshoots to 130% and settles back at full size.
                ValueAnimator animator = ValueAnimator.ofFloat(1, 0, 1.3f, 1);
                animator.addUpdateListener(this::onLikeAnimationUpdate);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        likeAnimating = false;
                        // The liked image is set only when the animation ends, so during the
                        // bounce the icon keeps the image set at bind time.
                        binding.ivLike.setImageResource(2131231828);
                        binding.ivLike.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        likeAnimating = true;
                    }
                });
                animator.setDuration(700);
                animator.start();
            }
        }

        /**
         * 播放空中打招呼动画
         */
        private void playBoostAnimation(boolean boost) {
            // Hidden while the SVGA effect plays in its own view; the finish callback shows it
            // again with the new image.
            binding.ivSayHi.setVisibility(View.INVISIBLE);
            ImageLoader.loadSvga("boost_hi.svga", binding.svgaBoost);
            // One loop, so onFinished fires after a single play.
            binding.svgaBoost.setLoops(1);
            binding.svgaBoost.setCallback(new com.opensource.svgaplayer.SVGACallback() {
                @Override
                public void onFinished() {
                    binding.ivSayHi.setImageResource(2131231826);
                    binding.ivSayHi.setVisibility(View.VISIBLE);
                }

                @Override
                public void onStep(int i, double v) {

                }

                @Override
                public void onRepeat() {

                }
            });
        }

        /**
         * 播放伸缩动画
         */
        private void playSayHiAnimation() {
            ValueAnimator animator = ValueAnimator.ofFloat(1, 0, 1.3f, 1);
            // onSayHiAnimationUpdate swaps the image near the smallest scale, so the change
            // happens while the icon is barely visible.
            animator.addUpdateListener(this::onSayHiAnimationUpdate);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    sayHiAnimating = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    sayHiAnimating = true;
                }
            });
            animator.setDuration(700);
            animator.start();
        }

        private void onAvatarClick(LiveItem item, String transName, View v) {
            // In call mode the button posts a CallEvent with the user's id, the value 2 and a chat
            // user built from the item, for an EventBus listener to act on.
            if (!profileMode) {
                MobclickAgent.onEvent(SocialApplication.getInstance(), "Hot_video_button_click");
                MobclickAgent.onEvent(SocialApplication.getInstance(), "hot_list_video_call");
                EventStats.getInstance().report("t_user_behavior", "e_call_video", 1000, item.getUserId());
                AnalyticsManager.getInstance().setSource("vip_hot_video");
                AnalyticsManager.getInstance().setSource("hot");
                // A static field on CallEvent, set before the post so it is already in place when
                // the event is delivered.
                CallEvent.source = "user_home_default";
                EventBus.getDefault().post(new CallEvent(item.getUserId(),
                        2, ChatHelper.toChatUser(item)));


            } else {
                MobclickAgent.onEvent(SocialApplication.getInstance(), "hot_list_profile");
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (null != activity) {
                    // The photo array goes to the details screen; when the item has none, an array
                    // holding only the avatar is passed.
                    String imagUrl[] = item.getPhotos();
                    if (null == imagUrl) {
                        imagUrl = new String[]{item.getAvatar()};
                    }
                    // Uses the avatar view with the same transition name given to it in bind, so
                    // the avatar animates into the details screen.
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                            binding.ivAvatar, transName);
                    DetailsActivity.startWithCountry(activity, item.getUserId(), getAdapterPosition(), optionsCompat, imagUrl, 1000, sourceType);
                } else {
                    // With no top activity the screen is started from the application context,
                    // with no shared-element transition and no photo list.
                    DetailsActivity.startSimple(SocialApplication.getInstance(), item.getUserId(), getAdapterPosition(), 1000);
                }

            }

        }

        /**
         * Unlike the video button, a tap on the card opens the details screen whatever profileMode
         * is.
         */
        private void onItemClick(LiveItem item, String transName, View v) {

            MobclickAgent.onEvent(SocialApplication.getInstance(), "hot_list_profile");
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (null != activity) {
                String imagUrl[] = item.getPhotos();
                if (null == imagUrl) {
                    imagUrl = new String[]{item.getAvatar()};
                }
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                        binding.ivAvatar, transName);
                DetailsActivity.startWithCountry(activity, item.getUserId(), getAdapterPosition(), optionsCompat, imagUrl, 1000, sourceType);
            } else {
                DetailsActivity.startSimple(SocialApplication.getInstance(), item.getUserId(), getAdapterPosition(), 1000);
            }

        }

        /**
         * like is the value captured when the row was bound, so it stays the same until the row is
         * bound again.
         */
        private void onLikeClick(boolean like, LiveItem item, View v) {
            if (likeAnimating) return;
            // The event is posted for both liking and unliking; only liking also reports stats and
            // plays the animation.
            EventBus.getDefault().post(new LikeEvent(getAdapterPosition(),
                    like,
                    item.getUserId(),
                    true,
                    sourceType));
            if (!like) {
                EventStats.getInstance().report("t_user_behavior", "e_like", 1009, item.getUserId());
                MobclickAgent.onEvent(SocialApplication.getInstance(), "hot_full_like");
                playLikeAnimation(like);
            }
        }

        private void onSayHiClick(LiveItem item, boolean boost, View v) {
            if (sayHiAnimating) return;

            // With hi status 1 the tap opens the chat screen directly; otherwise a greeting is
            // sent only when ActionGate allows it, and nothing happens when it does not.
            if (item.getHiStatus() == 1) {
                IMChatActivity.start(SocialApplication.getInstance(), item.getUserId(), ChatHelper.toChatUser(item));
            } else if (ActionGate.isAllowed()) {
                MobclickAgent.onEvent(SocialApplication.getInstance(), "hot_list_sayhi");
                EventStats.getInstance().report("t_user_behavior", "e_say_hi", 1000, item.getUserId());
                IMManager.getInstance().sayHi(item.getUserId(), ChatHelper.toChatUser(item), 1);
                // The ChatEvent carries the card position, user, chat user, the value 1000 and
                // sourceType for listeners.
                EventBus.getDefault().post(new ChatEvent(getAdapterPosition(), item.getUserId(), ChatHelper.toChatUser(item), 1000, sourceType));

                // bind always passes false, so taps on the card's say-hi button run the scale
                // animation.
                if (boost) {
                    MobclickAgent.onEvent(SocialApplication.getInstance(), "Hot_Say_Hi_button_click");
                    playBoostAnimation(boost);
                } else {
                    playSayHiAnimation();
                }
            }
        }

        private void onSayHiAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            binding.ivSayHi.setScaleX(value);
            binding.ivSayHi.setScaleY(value);
            // Values below 0.1 occur only around the zero keyframe, so the image is replaced while
            // the icon is almost invisible.
            if (value < 0.1f) {
                binding.ivSayHi.setImageResource(2131231826);
            }
        }

        private void onLikeAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            binding.ivLike.setScaleX(value);
            binding.ivLike.setScaleY(value);
        }

        @Override
        public void bind(LiveItem item) {
            super.bind(item);

            // The avatar is cropped to a circle, and ALL caches both the source data and the
            // transformed result.
            Glide.with(binding.ivAvatar).asBitmap().load(item.getAvatar())
                    .apply(new RequestOptions().transform(new CircleTransform()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(2131232473))
                    .into(binding.ivAvatar);
            binding.tvName.setText(item.getNickname());
            if (item.isMale()) {
                AppUtils2.setDrawableLeft(binding.tvName, 2131232211);
            } else {
                AppUtils2.setDrawableLeft(binding.tvName, 2131232748);
            }
            // Reported on every bind, so scrolling back to a card records another show event.
            MobclickAgent.onEvent(SocialApplication.getInstance(), "Hot_video_button_show");
            // Built from the adapter position at bind time; the avatar gets this name here and the
            // click handlers use it again for the transition.
            String transName = "image_" + getAdapterPosition();

            if (profileMode) {
                binding.ivVideo.setImageResource(2131231831);
            } else {
                binding.ivVideo.setImageResource(2131231834);
            }
            binding.ivVideo.setOnClickListener(v -> {
                onAvatarClick(item, transName, v);
            });

            binding.ivAvatar.setTransitionName(transName);

            itemView.setOnClickListener(v -> {
                onItemClick(item, transName, v);
            });

            // Captured by the like click listener below.
            boolean like = item.isLiked();
            if (like) {
                binding.ivLike.setImageResource(2131231828);
            } else {
                binding.ivLike.setImageResource(2131231832);
            }

            binding.ivLike.setVisibility(View.VISIBLE);

            binding.ivLike.setOnClickListener(v -> {
                onLikeClick(like, item, v);
            });
            // Hi status picks the say-hi image; only cards whose status is not 1 report the
            // button-show event.
            if (item.getHiStatus() == 1) {
                binding.ivSayHi.setImageResource(2131231826);
            } else {
                binding.ivSayHi.setImageResource(2131231825);
                MobclickAgent.onEvent(SocialApplication.getInstance(), "Hot_Say_Hi_button_show");
            }
            binding.ivSayHi.setOnClickListener(v -> {
                onSayHiClick(item, false, v);
            });

        }

    }
}

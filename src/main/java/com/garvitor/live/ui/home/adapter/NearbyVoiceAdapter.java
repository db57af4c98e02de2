/*
 * Binds nearby-user rows with avatar, name, age, distance, a say-hi button and, when the user has
 * a voice clip, a voice button that plays it. All rows share one MediaPlayer from
 * LiveStateManager, and the adapter fields playingPosition and playingUserId record which row
 * started the current clip: a tap on another row stops it and posts a MediaEvent for the old row,
 * and a second tap on the same user only stops it. Playback runs prepareAsync, then onPrepared
 * starts the player and the row's wave and SVGA animation, and completion or error return the
 * row's voice controls to idle. Profile taps open the details screen with a shared avatar
 * transition, and say-hi taps either open chat or send a greeting.
 */
package com.garvitor.live.ui.home.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;
import com.cloud.im.IMManager;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.model.NearbyUser;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemNearbyUserBinding;
import com.garvitor.live.helper.ActionGate;
import com.garvitor.live.helper.LiveStateManager;
import com.garvitor.live.ui.boost.BoostHelper;
import com.garvitor.live.ui.details.DetailsActivity;
import com.garvitor.live.ui.event.MediaEvent;
import com.garvitor.live.ui.event.NearbySayHiEvent;
import com.garvitor.live.ui.message.IMChatActivity;
import com.garvitor.live.ui.message.ChatHelper;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.EventStats;
import com.garvitor.live.utils.ImageLoader;
import com.garvitor.live.utils.lifecycle.ActivityStack;
import com.garvitor.live.utils.transform.CircleTransform;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class NearbyVoiceAdapter extends BaseQuickAdapter<NearbyUser, NearbyVoiceAdapter.NearbyVoiceHolder> {
    /**
     * Position and user id of the row whose clip was last started, kept on the adapter because all
     * holders share one player. playingUserId goes back to 0 when a clip finishes or fails.
     */
    private int playingPosition;
    private long playingUserId;

    public NearbyVoiceAdapter() {
        super(null);
    }

    @Override
    protected void convert(NearbyVoiceHolder holder, NearbyUser item) {
        holder.bind(item);
    }

    @Override
    protected NearbyVoiceHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new NearbyVoiceHolder(ItemNearbyUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    class NearbyVoiceHolder extends BaseViewHolder<NearbyUser, ItemNearbyUserBinding> {
        /**
         * Created on the first bind, tied to this row's duration text and voice icon.
         */
        private com.garvitor.live.utils.AudioPlayerController voiceWave;

        public NearbyVoiceHolder(ItemNearbyUserBinding binding) {
            super(binding);
        }

        /**
         * Kept per row and set only by the scale animation, so one row's animation does not block
         * say-hi taps on other rows.
         */
        private boolean sayHiAnimating;

        /**
         * 播放空中打招呼动画
         */
        private void playBoostAnimation(boolean boost) {
            // Hidden while the SVGA effect plays; the finish callback shows it again with the new
            // image and also hides the voice animation view.
            binding.ivSayHi.setVisibility(View.INVISIBLE);
            ImageLoader.loadSvga("boost_hi.svga", binding.svgaBoost);
            binding.svgaBoost.setLoops(1);
            binding.svgaBoost.setCallback(new com.opensource.svgaplayer.SVGACallback() {
                @Override
                public void onFinished() {
                    binding.ivSayHi.setImageResource(2131231826);
                    binding.ivSayHi.setVisibility(View.VISIBLE);
                    binding.svgaVoice.setVisibility(View.INVISIBLE);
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
            // Keyframes 1, 0, 1.3 and 1 over 700 ms: the icon shrinks away, overshoots and settles
            // at full size.
            ValueAnimator animator = ValueAnimator.ofFloat(1, 0, 1.3f, 1);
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

        @Override
        public void bind(NearbyUser item) {
            super.bind(item);
            if (voiceWave == null) {
                voiceWave = new com.garvitor.live.utils.AudioPlayerController(binding.tvDuration, binding.ivVoice);
            }
            Glide.with(binding.ivAvatar)
                    .asBitmap()
                    .load(item.getRealPic())
                    .apply(new RequestOptions().transform(new CircleTransform())
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(2131232473)).into(binding.ivAvatar);
            // The bind-time position forms the shared-element name, which onProfileClick uses
            // again for the transition.
            String tag = "image_" + getAdapterPosition();

            binding.cardAvatar.setTransitionName(tag);

            // The age text is a string resource followed by the age number.
            String str = AppUtils2.getResources().getString(2131886459) + item.getAge();
            binding.tvName.setText(item.getUserName());
            binding.tvAge.setText(str);
            binding.tvDistance.setText(AppUtils2.getString(2131886435, item.getDistance()));
            // Sex value 1 selects one drawable; any other value, including 0, selects the other.
            if (item.getSex() == 1) {
                AppUtils2.setDrawableLeft(binding.tvAge, 2131232211);
            } else {
                AppUtils2.setDrawableLeft(binding.tvAge, 2131232748);
            }

            itemView.setOnClickListener(v -> onProfileClick(tag, item, v));

            if (item.getIsSayHi() == 1) {
                binding.ivSayHi.setImageResource(2131231826);
            } else {
                binding.ivSayHi.setImageResource(2131231825);
            }

            // bind always passes false, so this button runs the scale animation rather than the
            // boost effect.
            binding.ivSayHi.setOnClickListener(v -> onSayHiClick(item, false, v));

            // INVISIBLE rather than GONE keeps the row's layout the same with or without a clip.
            if (TextUtils.isEmpty(item.getVoiceUrl())) {
                binding.layoutVoice.setVisibility(View.INVISIBLE);
            } else {
                binding.layoutVoice.setVisibility(View.VISIBLE);
                // Hidden on each bind; onPrepared fills in the text when a clip is played.
                binding.tvDuration.setVisibility(View.GONE);
                binding.layoutVoice.setOnClickListener(v -> onVoiceClick(item, v));
            }
            // Runs on every bind so a recycled row never shows the playing animation of the row it
            // held before.
            resetVoiceLayout();

            binding.ivBoost.setVisibility(View.INVISIBLE);
            binding.ivBoost.setOnClickListener(v -> BoostHelper.open());
        }

        private void onProfileClick(String tag, NearbyUser item, View v) {
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (null != activity) {
                MobclickAgent.onEvent(SocialApplication.getInstance(), "nearby_profile");
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                        binding.cardAvatar, tag);
                String imagUrl[] = item.getAlbum();
                if (null == imagUrl) {
                    imagUrl = new String[]{item.getRealPic()};
                }

                // The album goes to the details screen; with no album an array holding only the
                // real picture is passed.
                DetailsActivity.startWithAlbum(activity, item.getUserId(), getAdapterPosition(), item.getDistance(), optionsCompat, imagUrl, 1001);
            } else {
                // With no top activity the screen starts from the application context, without the
                // transition or album.
                DetailsActivity.start(SocialApplication.getInstance(), item.getUserId(), getAdapterPosition(), item.getDistance(), 1001);
            }

        }

        private void onSayHiClick(NearbyUser item, boolean boost, View v) {
            if (sayHiAnimating) return;

            // With say-hi status 1 the tap opens chat directly; otherwise a greeting is sent only
            // when ActionGate allows it.
            if (item.getIsSayHi() == 1) {
                IMChatActivity.start(SocialApplication.getInstance(), item.getUserId(), ChatHelper.fromNearbyUser(item));
            } else if (ActionGate.isAllowed()) {
                MobclickAgent.onEvent(SocialApplication.getInstance(), "nearby_sayhi");
                EventStats.getInstance().report("t_user_behavior", "e_say_hi", 1001, item.getUserId());
                IMManager.getInstance().sayHi(item.getUserId(), ChatHelper.fromNearbyUser(item), 2);
                EventBus.getDefault().post(new NearbySayHiEvent(getAdapterPosition(), item.getUserId(),
                        ChatHelper.fromNearbyUser(item)));
                if (boost) {
                    playBoostAnimation(boost);
                } else {
                    playSayHiAnimation();
                }
            }
        }

        private void onVoiceClick(NearbyUser item, View v) {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "nearby_voice");
            playVoice(item);
        }

        /**
         * For example, if row A for user 5 is playing and row B for user 9 is tapped, the player
         * is reset, a MediaEvent for A's position and user 5 is posted, then B's position and 9
         * are stored and B's clip is prepared. Tapping A again while 5 plays only stops it.
         */
        private void playVoice(NearbyUser item) {
            try {
                MediaPlayer mediaPlayer = LiveStateManager.getInstance().getMediaPlayer();
                // With no shared player the tap does nothing.
                if (null == mediaPlayer) return;

                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.reset();
                    // The event carries the previous row's position and user.
                    EventBus.getDefault().post(new MediaEvent(playingPosition, playingUserId));
                    // 0 is excluded because it marks that no clip is current.
                    if (playingUserId != 0 && playingUserId == item.getUserId()) {
                        resetVoicePlayback();
                        return;
                    }
                }

                playingPosition = getAdapterPosition();
                playingUserId = item.getUserId();

                // Reset again so the player is idle, as setDataSource requires, whether or not a
                // clip was playing.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(item.getVoiceUrl());
                mediaPlayer.prepareAsync();


                // The listeners capture this holder, so the row that started the clip is the one
                // updated when it prepares, finishes or fails.
                mediaPlayer.setOnPreparedListener(mp -> onPrepared(mediaPlayer, mp));

                mediaPlayer.setOnCompletionListener(mp -> onPlaybackComplete(mp));

                mediaPlayer.setOnErrorListener((mp, what, extra) -> onPlaybackError(mp, what, extra));
            } catch (Exception e) {
                // Any failure from setDataSource or prepareAsync is only printed, and the row
                // stays idle.
                e.printStackTrace();
            }
        }

        /**
         * 播放完成
         */
        private void onPlaybackComplete(MediaPlayer mp) {
            playingUserId = 0;
            resetVoicePlayback();
        }

        /**
         * 播放失败
         */
        private boolean onPlaybackError(MediaPlayer mp, int what, int extra) {
            playingUserId = 0;
            resetVoicePlayback();
            // Returning false makes MediaPlayer also call the completion listener, which repeats
            // this reset.
            return false;
        }

        /**
         * 重置语音控件
         */
        private void resetVoicePlayback() {
            binding.svgaVoice.stopAnimation();
            binding.svgaVoice.setVisibility(View.INVISIBLE);
            binding.ivVoice.setVisibility(View.VISIBLE);
            // voiceWave is not null here, because bind creates it before any voice listener is
            // set.
            voiceWave.stop();
        }

        /**
         * 重置播放声音
         */
        private void resetVoiceLayout() {
            // Unlike resetVoicePlayback, this does not stop voiceWave or clear playingUserId; it
            // only resets the views and width.
            binding.svgaVoice.stopAnimation();
            binding.svgaVoice.setVisibility(View.INVISIBLE);
            binding.ivVoice.setVisibility(View.VISIBLE);
            // The voice area takes the icon's width. Before layout that width is 0, so the area
            // keeps its current width.
            if (binding.ivVoice.getWidth() > 0) {
                ViewGroup.LayoutParams params = binding.layoutVoice.getLayoutParams();
                params.width = binding.ivVoice.getWidth();
                binding.layoutVoice.setLayoutParams(params);
            }
        }

        private void onPrepared(MediaPlayer player, MediaPlayer mp) {
            int duration = player.getDuration();
            // A zero duration leaves the player unstarted and the row idle.
            if (duration != 0) {
                // The duration is in milliseconds and is shown as whole seconds modulo 60: 7400 ms
                // shows 7'' and 75300 ms shows 15''.
                String str = (duration / 1000) % 60 + "''";
                voiceWave.start();
                binding.tvDuration.setText(str);
                binding.svgaVoice.setVisibility(View.VISIBLE);
                ImageLoader.loadSvga("record_play.svga", binding.svgaVoice);
                binding.ivVoice.setVisibility(View.INVISIBLE);
                player.start();
            }

        }

        private void onSayHiAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            binding.ivSayHi.setScaleX(value);
            binding.ivSayHi.setScaleY(value);
            // Values below 0.1 occur only around the zero keyframe, so the swap happens while the
            // icon is nearly invisible.
            if (value < 0.1f) {
                binding.ivSayHi.setImageResource(2131231695);
            }
        }

    }
}

/*
 * Shows live-feed entries as cards. The adapter makes one GodGrilViewHolder per row from an
 * inflated GodGrilItemBinding and hands each item to the holder's h, which fills in the language
 * tag, avatar, name and age, cover, status icon, country and count, and sets up the join button.
 * What the join button does is fixed once, when the adapter is built, from the video switch
 * setting: it either posts a call event or forwards the tap to the row's own click. A holder
 * records its owning adapter in the outer field when f receives a GodGrilAdapter.
 */
package com.garvitor.live.ui.godgril.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.api.model.feed.GodGrilItem;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.GodGrilItemBinding;
import com.garvitor.live.analytics.EventTracker;
import com.garvitor.live.ui.event.CallEvent;
import com.garvitor.live.ui.message.ChatHelper;
import com.garvitor.live.utils.AnalyticsManager;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.ImageLoader;
import com.garvitor.live.utils.LanguageManager;
import com.garvitor.live.utils.transform.CircleTransform;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GodGrilAdapter extends BaseQuickAdapter<GodGrilItem, GodGrilAdapter.GodGrilViewHolder> {

    public GodGrilAdapter() {
        // Passes null to the superclass, so no initial list is supplied here.
        super(null);
    }

    @Override
    protected void convert(GodGrilViewHolder holder, GodGrilItem item) {
        // All per-row filling is delegated to the holder, so the adapter keeps no row logic of its
        // own.
        holder.bind(item);
    }

    @Override
    public  GodGrilViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches row views itself.
        return new GodGrilViewHolder(GodGrilItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Read only once, when the adapter is built, so later changes to the video switch don't reach
     * existing rows. A value of 1 gives the video join icon and makes a join tap forward to the
     * row click.
     */
    private boolean isLiveOngoing = AppSettings.getInstance().getVideoSwitch() == 1;
    /**
     * Written by holders in f. Because the holder is an inner class, all holders of one adapter
     * share this field.
     */
    GodGrilAdapter adapter;

    public class GodGrilViewHolder extends BaseViewHolder<GodGrilItem, GodGrilItemBinding>  {

        public GodGrilViewHolder(@NonNull GodGrilItemBinding binding) {
            super(binding);
        }

        @Override
        protected com.chad.library.adapter.base.BaseViewHolder setAdapter(BaseQuickAdapter baseAdapter) {
            // Only a GodGrilAdapter is recorded; for any other adapter the field keeps its old
            // value.
            if (baseAdapter instanceof GodGrilAdapter) {
                adapter = (GodGrilAdapter) baseAdapter;
            }
            super.setAdapter(baseAdapter);
            return this;
        }

        @Override
        public void bind(GodGrilItem item) {
            super.bind(item);
            // The names map is keyed by language code. A null or empty map hides the tag with
            // GONE, so it takes no space in the card.
            if (item.getNames() != null && !item.getNames().isEmpty()) {
                // Right-to-left layouts get the mirrored tag background.
                if (DensityUtil.isRtl()) {
                    binding.tagText.setBackgroundResource(R.drawable.hiyo_bg_tag_bottom_right2);
                } else {
                    binding.tagText.setBackgroundResource(R.drawable.hiyo_bg_tag_bottom_right);
                }
                // If the current language code has an entry, that name is used; otherwise the tag
                // falls back to the "en" entry.
                if (item.getNames().containsKey(LanguageManager.getInstance(context).getLanguageCode())) {
                    binding.tagText.setText(item.getNames().get(LanguageManager.getInstance(context).getLanguageCode()));
                } else {
                    binding.tagText.setText(item.getNames().get("en"));
                }
                binding.tagText.setVisibility(View.VISIBLE);
            } else {
                binding.tagText.setVisibility(View.GONE);
            }
            // The avatar is cropped to a circle, and the default-avatar drawable shows until the
            // image arrives.
            Glide.with(binding.avatar)
                    .asBitmap()
                    .load(item.getAvatar())
                    .apply(new RequestOptions()
                            .transform(new CircleTransform())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.drawable.shape_default_avatar_0)
                    )
                    .into(binding.avatar);

            // For example, user name X and age 23 give "X,23".
            String userNameAge = item.getUserName() +","+item.getAge();
            binding.nameText.setText(userNameAge);
            // The 4 dp corner radius is converted to pixels with DensityUtil.dp before the
            // rounded-corner transform is applied.
            Glide.with(binding.coverImage)
                    .load(item.getPicUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(4))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(binding.coverImage);
            // Status 1 shows the offline badge next to the name and hides the live indicator.
            // Status 2 shows the live badge and the indicator. Any other value shows the busy
            // badge.
            if (item.getStatus() == 1) {
                AppUtils2.setTextDrawable(binding.nameText,
                        R.drawable.live_img_feed_offline);
                binding.livingIcon.setVisibility(View.GONE);
            } else if (item.getStatus() == 2) {//live
                AppUtils2.setTextDrawable(binding.nameText,
                        R.drawable.live_img_feed_living);
                binding.livingIcon.setVisibility(View.VISIBLE);
            } else {
                AppUtils2.setTextDrawable(binding.nameText,
                        R.drawable.hiyo_feed_busy);
                binding.livingIcon.setVisibility(View.GONE);
            }

            Glide.with(binding.coverImage)
                    .load(item.getPicUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(4)))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    )
                    .into(binding.coverImage);
            binding.countryText.setText(item.getCountry());
            binding.countText.setText(String.valueOf(item.getCount()));
            // The join icon reflects the same flag that picks the click behaviour below.
            if (isLiveOngoing) {
                binding.joinButton.setImageResource(R.drawable.hiyo_joiln_video1);
            }else {
                binding.joinButton.setImageResource(R.drawable.hiyo_joiln_user);
            }
            // The listener is set again on every bind, so a recycled holder always acts on the
            // item it currently shows.
            binding.joinButton.setOnClickListener(view -> {
                // When video is off, the tap logs the country to Umeng, records the analytics
                // event and page source, and sets the static CallEvent.source before the event is
                // built, so the event is created with that source already in place.
                if (!isLiveOngoing) {
                    Map<String,String> map=new HashMap<>();
                    map.put("country",item.getCountry());
                    MobclickAgent.onEvent(context, "live_feed_join_click",map);
                    EventTracker.getInstance().logEvent("gems_live");
                    AnalyticsManager.getInstance().setSource("live");
                    CallEvent.source = "user_live";
                    CallEvent event = new CallEvent(item.getId(), 2, ChatHelper.getChatInfo(item), 10004);
                    EventBus.getDefault().post(event);
                } else {
                    // When video is on, the tap runs whatever click handling the card root has, so
                    // both taps act the same.
                    binding.getRoot().callOnClick();
                }
            });
            // The SVGA animation is loaded on every bind, even when livingIcon is hidden.
            playLivingAnimation();
        }

        private void playLivingAnimation() {
            ImageLoader.loadSvga("live_playing.svga", binding.livingIcon);
        }

        /**
         * A partial rebind with payloads restarts the animation as well.
         */
        @Override
        public void bindPayloads(GodGrilItem item, List<Object> payloads) {
            super.bindPayloads(item, payloads);
            playLivingAnimation();
        }
    }

}

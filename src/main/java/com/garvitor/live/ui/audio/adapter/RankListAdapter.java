/*
 * Binds room rows for a ranking list. Each RankViewHolder shows the name, the total, a game or
 * topic tag, a liked icon, a country flag and an avatar, plus an avatar frame chosen from the user
 * id. The adapter's only own state is svgaEnabled, which decides whether updateSvga loads or
 * clears the playing animation. onBindViewHolder with payloads always ends by calling
 * bindPayloads, so a payload notify after setSvgaEnabled refreshes the animation. A holder reaches
 * its adapter through f, which keeps a reference when it is handed a RankListAdapter.
 */
package com.garvitor.live.ui.audio.adapter;

import android.text.TextUtils;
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
import com.garvitor.live.api.model.RoomListResponse;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.RankItemBinding;
import com.garvitor.live.helper.NameUtil;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.ImageLoader;

import java.util.List;

public class RankListAdapter extends BaseQuickAdapter<RoomListResponse.RoomItem, com.chad.library.adapter.base.BaseViewHolder> {

    private boolean svgaEnabled;

    public RankListAdapter() {
        super(null);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, RoomListResponse.RoomItem item) {
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).bind(item);
        }
    }


    public boolean isSvgaEnabled() {
        return svgaEnabled;
    }

    @Override
    public void onBindViewHolder(@NonNull com.chad.library.adapter.base.BaseViewHolder holder,
                                 int position, @NonNull List<Object> payloads
    ) {
        // super runs first, so the base adapter's own binding is finished before the payload step
        // reads the item at this position.
        super.onBindViewHolder(holder, position, payloads);
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).bindPayloads(getItem(position), payloads);
        }
    }

    @Override
    protected RankViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new RankViewHolder(
                RankItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent,
                        false));
    }

    public void setSvgaEnabled(boolean svgaEnabled) {
        this.svgaEnabled = svgaEnabled;
    }

    static class RankViewHolder extends BaseViewHolder<RoomListResponse.RoomItem, RankItemBinding> {

        private RankListAdapter adapter;

        RankViewHolder(RankItemBinding binding) {
            super(binding);
        }

        /**
         * The reference is stored before delegating to super. It stays null if some other adapter
         * type is passed, and then updateSvga keeps showing the animation.
         */
        @Override
        protected com.chad.library.adapter.base.BaseViewHolder setAdapter(BaseQuickAdapter baseAdapter) {
            if (baseAdapter instanceof RankListAdapter) {
                adapter = (RankListAdapter) baseAdapter;
            }
            super.setAdapter(baseAdapter);
            return this;
        }

        @Override
        public void bind(RoomListResponse.RoomItem item) {
            super.bind(item);
            ((RankItemBinding) binding).nameText.setText(item.getName());
            ((RankItemBinding) binding).totalText.setText(String.format("%d", item.getTotal()));

            //设置语音房Tag
            String stringArray = NameUtil.getTopicName((String.valueOf(item.getTopicType())));
            // Topic type 1 shows an image tag for game types 1000, 1002, 1003 and 1004 and hides
            // both tag views for any other game type. Every other topic type shows the topic text:
            // the TopicConfig label when it is non-empty, otherwise the item's topic name.
            if (item.getTopicType() == 1) {
                ((RankItemBinding) binding).gameTagImage.setVisibility(View.VISIBLE);
                ((RankItemBinding) binding).topicText.setVisibility(View.GONE);
                if (item.getGameType() == 1000) {
                    ((RankItemBinding) binding).gameTagImage.setImageResource(R.drawable.live_tag);
                } else if (item.getGameType() == 1002) {
                    ((RankItemBinding) binding).gameTagImage.setImageResource(R.drawable.ball_tag);
                } else if (item.getGameType() == 1003) {
                    ((RankItemBinding) binding).gameTagImage.setImageResource(R.drawable.star_anchor_tag);
                } else if (item.getGameType() == 1004) {
                    ((RankItemBinding) binding).gameTagImage.setImageResource(R.drawable.rank_anchor_tag);
                } else {
                    ((RankItemBinding) binding).gameTagImage.setVisibility(View.GONE);
                }

            } else {
                //显示话题TAG
                ((RankItemBinding) binding).gameTagImage.setVisibility(View.GONE);
                ((RankItemBinding) binding).topicText.setVisibility(View.VISIBLE);

                ((RankItemBinding) binding).topicText.setText(TextUtils.isEmpty(stringArray)?item.getTopicName():stringArray);
            }
            if (item.isLiked()) {
                ((RankItemBinding) binding).likedIcon.setVisibility(View.VISIBLE);
            } else {
                ((RankItemBinding) binding).likedIcon.setVisibility(View.GONE);
            }
            Glide.with(((RankItemBinding) binding).countryImage)
                    .load(item.getCountryIcon())
                    .apply(
                            RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(4)))
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    )
                    .into(((RankItemBinding) binding).countryImage);

            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(((RankItemBinding) binding).avatarImage.getDrawable())
                    .skipMemoryCache(false);
            Glide.with(((RankItemBinding) binding).avatarImage)
                    .load(item.getHeadPic())
                    .apply(requestOptions)
                    .into(((RankItemBinding) binding).avatarImage);

            // The frame index is the last decimal digit of the user id, and the frames cycle
            // round1, round2, round3. For id 1234 the digit is 4, and avatarList[4] is round2;
            // digits 0, 3, 6 and 9 all give round1.
            String userIdStr = String.valueOf(item.getUserId());
            final String last = userIdStr.substring(userIdStr.length() - 1);
            final int[] avatarList = new int[] {
                    R.drawable.round1, R.drawable.round2, R.drawable.round3, R.drawable.round1, R.drawable.round2,
                    R.drawable.round3, R.drawable.round1, R.drawable.round2, R.drawable.round3, R.drawable.round1
            };
            ((RankItemBinding) binding).avatarFrameImage.setImageResource(avatarList[Integer.parseInt(last)]);

            updateSvga();
        }

        private void updateSvga() {
            // Until f has captured the adapter, the animation is shown. After that it follows
            // svgaEnabled, which starts out false.
            if (adapter == null || adapter.isSvgaEnabled()) {
                ImageLoader.loadSvga("playing.svga", ((RankItemBinding) binding).playingImage);
            } else {
                ((RankItemBinding) binding).playingImage.setImageDrawable(null);
            }
        }

        @Override
        public void bindPayloads(RoomListResponse.RoomItem item,
                      List<Object> payloads
        ) {
            super.bindPayloads(item, payloads);
            updateSvga();
        }
    }

}

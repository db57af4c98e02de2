/*
 * Draws the seats of an audio room and runs the current user's seat countdown. onBindViewHolder
 * chooses between a full bind and a payload-only bind. The full bind resets every view, fills it
 * by seat status, loads the seated user's avatar, plays a gift animation guarded by
 * EffectPlayCache, and starts the countdown when the seat belongs to the current user. The
 * countdown state lives in the CountdownManager singleton, and each holder keeps its own copy of
 * the remaining milliseconds.
 */
package com.garvitor.live.ui.audio.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.cache.EffectPlayCache;
import com.garvitor.live.R;
import com.garvitor.live.api.model.SeatInfo;
import com.garvitor.live.api.model.SimpleUserInfo;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.ItemSeatBinding2;
import com.garvitor.live.ui.audio.SeatLeaveEvent;
import com.garvitor.live.ui.audio.countdown.CountdownManager;
import com.garvitor.live.utils.ImageLoader;
import com.garvitor.live.utils.LogUtils;
import com.opensource.svgaplayer.SVGACallback;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SeatAdapter extends BaseQuickAdapter<SeatInfo, SeatAdapter.SeatHolder> {
    public SeatAdapter() {
        super(null);
    }

    /**
     * Only the first payload is checked. If it is exactly the string payload, the row gets
     * bindPayload with the whole list. Any other string, a non-string value, or an empty list
     * leads to a full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull SeatHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.size() > 0) {
            Object object = payloads.get(0);
            if (object instanceof String) {
                String payload = (String) object;
                if (TextUtils.equals("payload", payload)) {
                    holder.bindPayloads(getItem(position), payloads);
                } else {
                    holder.bind(getItem(position));
                }
            } else {
                holder.bind(getItem(position));
            }

        } else {
            holder.bind(getItem(position));
        }
    }

    /**
     * Left empty; all binding is done in onBindViewHolder above.
     */
    @Override
    protected void convert(SeatHolder holder, SeatInfo item) {
    }

    @Override
    protected SeatHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new SeatHolder(ItemSeatBinding2.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    static class SeatHolder extends BaseViewHolder<SeatInfo, ItemSeatBinding2> {
        /**
         * Formats a millisecond count as minutes and seconds. The UTC zone set in the constructor
         * keeps the default zone's offset out of the result, so 59000 ms prints 00:59.
         */
        private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        private Date currentDate = new Date();
        /**
         * This holder's copy of the remaining milliseconds; each tick writes it back to
         * CountdownManager, so the two stay equal.
         */
        private long countdownMillis;

        SeatHolder(ItemSeatBinding2 binding) {
            super(binding);
            timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }


        /**
         * Seats of other users leave a running timer alone, and the current user's seat stops it
         * before restarting, so rebinding a seat cannot start a second timer. For the current
         * user's seat it stops any timer and resumes from the manager's
         * left time when that is positive, otherwise from the seat's own left time. It starts
         * ticking only if the result is positive. Seats of other users just hide the countdown.
         */
        private void updateCountdown(SeatInfo item) {
            if (CountdownManager.getInstance().isRunning()
                    && item.getUserId() != AppSettings.getInstance().getUserInfo().getUserId()) {
                return;
            }
            if (item.getUserId() == AppSettings.getInstance().getUserInfo().getUserId()) {
                CountdownManager.getInstance().stopTimer();
                if (CountdownManager.getInstance().getLeftTime() > 0) {
                    countdownMillis = CountdownManager.getInstance().getLeftTime();
                } else {
                    countdownMillis = item.getLeftTime();
                }
                CountdownManager.getInstance().setLeftTime(countdownMillis);
                if (CountdownManager.getInstance().getLeftTime() > 0) {
                    startCountdown(item);
                }
            } else {
                binding.countdownText.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Each tick reads the left time from CountdownManager. At 61000 ms the text stays hidden
         * but still gets 01:01, and the count drops to 60000. The next tick shows 01:00 and sends
         * the leave event once. At 2000 ms the text shows 00:02 and the count drops to 1000. The
         * following tick hits the first branch and returns before formatting.
         */
        private void tickCountdown(SeatInfo item, Long aLong) throws Exception {
            LogUtils.log("leftTime : ", String.valueOf(CountdownManager.getInstance().getLeftTime()));
            if (CountdownManager.getInstance().getLeftTime() <= 1000) {
                // time is up: hide the countdown, post the seat and clear the timer
                binding.countdownText.setVisibility(View.INVISIBLE);
                EventBus.getDefault().post(item);
                CountdownManager.getInstance().clear();
                return;
            } else if (CountdownManager.getInstance().getLeftTime() > 60000) {
                binding.countdownText.setVisibility(View.INVISIBLE);
            } else {
                // last minute: post the leave event only once
                if (!CountdownManager.getInstance().isLeaveNotified()) {
                    EventBus.getDefault().post(new SeatLeaveEvent(item.getRoomId(), item.getSeatId()));
                    CountdownManager.getInstance().setLeaveNotified(true);
                }
                binding.countdownText.setVisibility(View.VISIBLE);
            }
            currentDate.setTime(countdownMillis);
            binding.countdownText.setText(timeFormat.format(currentDate));
            // One second comes off per tick. The new value is stored in the manager, so a later
            // updateCountdown resumes from it.
            countdownMillis -= 1000;
            CountdownManager.getInstance().setLeftTime(countdownMillis);
        }

        private void startCountdown(SeatInfo item) {
            CountdownManager.getInstance().startTimer(aLong -> tickCountdown(item, aLong));
        }

        @Override
        public void bind(SeatInfo item) {
            super.bind(item);

            LogUtils.log(SeatAdapter.TAG, "leftTime : " + "convert: " + item.toString());
            // Every bind first restores the locked look, because a recycled holder may still show
            // the previous seat's crown, countdown, gift effect or talking animation.
            binding.crownIcon.setVisibility(View.INVISIBLE);
            binding.countdownText.setVisibility(View.INVISIBLE);
            binding.giftEffectView.setVisibility(View.INVISIBLE);
            binding.avatarImage.setImageResource(R.drawable.ic_seat_lock);
            binding.statusIcon.setVisibility(View.VISIBLE);
            binding.talkingView.setVisibility(View.INVISIBLE);
            binding.talkingView.stopAnimation();
            // Statuses 0 and 1 show the seat number with the unlock or exception icon. Status 2 is
            // an occupied seat. Any other status keeps the locked defaults set above.
            switch (item.getStatus()) {
                case 0: {
                    binding.statusIcon.setImageResource(R.drawable.ic_seat_unlock);
                    binding.titleText.setText(String.valueOf(item.getSeatId()));
                }
                break;
                case 1: {
                    binding.statusIcon.setImageResource(R.drawable.ic_live_exception);
                    binding.titleText.setText(String.valueOf(item.getSeatId()));
                }
                break;
                case 2: {
                    binding.statusIcon.setVisibility(View.INVISIBLE);
                    SimpleUserInfo userInfo = item.getUserInfo();
                    // The countdown is only started from here, so it needs a status 2 seat that
                    // has user info.
                    if (userInfo != null) {
                        updateCountdown(item);
                        binding.titleText.setText(userInfo.getUserName());
                        Glide.with(binding.avatarImage)
                                .load(userInfo.getHeadPic())
                                .apply(new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .placeholder(R.drawable.default_icon))
                                .into(binding.avatarImage);
                        // A supportMic of 0 shows the crown; any other value leaves it hidden from
                        // the reset.
                        if (item.getSupportMic() == 0) {
                            binding.crownIcon.setVisibility(View.VISIBLE);
                        }
                    }
                    // EffectPlayCache is keyed by seat id, so a rebind while the animation plays
                    // does not restart it. The callback's a() clears the item's svgUrl, hides the
                    // view and releases the seat id, so each url set on the item plays once,
                    // looping three times.
                    if (!TextUtils.isEmpty(item.getSvgUrl())) {
                        if (!EffectPlayCache.getInstance().isPlaying(item.getSeatId())) {
                            EffectPlayCache.getInstance().setPlaying(item.getSeatId(), true);
                            binding.giftEffectView.setVisibility(View.VISIBLE);
                            ImageLoader.loadSvga(item.getSvgUrl(), binding.giftEffectView);
                            binding.giftEffectView.setLoops(3);
                            binding.giftEffectView.setCallback(new SVGACallback() {
                                @Override
                                public void onFinished() {
                                    item.setSvgUrl(null);
                                    binding.giftEffectView.setVisibility(View.INVISIBLE);
                                    EffectPlayCache.getInstance().setPlaying(item.getSeatId(), false);
                                    EffectPlayCache.getInstance().remove(item.getSeatId());
                                }

                                @Override
                                public void onStep(int frame, double percentage) {
                                }

                                @Override
                                public void onRepeat() {
                                }
                            });
                        } else {
                            binding.giftEffectView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
                default:
                    break;
            }
            // The avatar is registered as a clickable child on every bind, whatever the seat
            // status.
            addOnClickListener(binding.avatarImage.getId());
        }

        /**
         * Updates only the speaking indicator: when the seat's sound-monitor flag is set, it shows
         * and loads talking.svga for one loop. Otherwise it changes nothing, so only a full bind
         * hides the indicator. A null payload list runs just the base bind.
         */
        @Override
        public void bindPayloads(SeatInfo item, List<Object> payloads) {
            if (payloads == null) {
                super.bind(item);
            } else {
                if (item.isSoundMonitor()) {
                    binding.talkingView.setVisibility(View.VISIBLE);
                    ImageLoader.loadSvga("talking.svga", binding.talkingView);
                    binding.talkingView.setLoops(1);
                }
            }
        }
    }
}

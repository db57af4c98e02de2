/*
 * Turns an image view into a slot-machine reel. start() spins it six turns about its X axis in
 * three seconds. When the spin ends it tells the listener the game was cancelled, or it first
 * loads the head picture of the round's first heartbeat response and then tells the listener the
 * game finished. The listener, the round and the running animator are fields that the end callback
 * reads, so the round only shows if it is set before the spin ends.
 */
package com.garvitor.live.widget.tiger;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.garvitor.live.R;
import com.garvitor.live.api.model.BeckoningData;

/**
 * The heartbeat page's slot machine: start spins it for a while, and it lands on the first person
 * of the round it was given and tells its listener the game finished; stop cuts the spin short
 * and tells it the game was cancelled.
 */
public class TigerView extends AppCompatImageView {

    public interface OnGameListener {
        void onGameFinish();

        void onGameCancel();
    }

    private OnGameListener listener;
    private BeckoningData round;
    private ObjectAnimator spin;

    public TigerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.placeholder_gold);
    }

    public void setOnGameListener(OnGameListener listener) {
        this.listener = listener;
    }

    public void setBeckoningStartResponse(BeckoningData round) {
        this.round = round;
    }

    public boolean isRunning() {
        // The animator is cleared in onAnimationEnd, so this is true from start() until the spin
        // ends or is cancelled.
        return spin != null;
    }

    public void start() {
        setImageResource(R.drawable.placeholder_gold);
        // 360 × 6 = 2160 degrees, which is six whole turns, so the reel stops facing front.
        spin = ObjectAnimator.ofFloat(this, ROTATION_X, 0f, 360f * 6);
        spin.setDuration(3000);
        spin.addListener(new AnimatorListenerAdapter() {
            // The flag belongs to this one animator, and Android calls onAnimationCancel before
            // onAnimationEnd, so the end callback can tell a cancel from a natural finish.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                spin = null;
                // This resets the angle so a reel cancelled mid-turn faces front again.
                setRotationX(0f);
                if (cancelled) {
                    if (listener != null) {
                        listener.onGameCancel();
                    }
                    return;
                }
                if (round != null && round.getHeartbeatResponses() != null && !round.getHeartbeatResponses().isEmpty()) {
                    Glide.with(TigerView.this).load(round.getHeartbeatResponses().get(0).getHeadPic())
                            .placeholder(R.drawable.placeholder_gold).into(TigerView.this);
                }
                if (listener != null) {
                    listener.onGameFinish();
                }
            }
        });
        spin.start();
    }

    public void stop() {
        if (spin != null) {
            // cancel() runs the cancel callback and then the end callback, so the listener gets
            // onGameCancel during this call.
            spin.cancel();
        }
    }
}

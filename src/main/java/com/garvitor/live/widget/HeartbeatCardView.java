/*
 * Stacks two full-size images, the card picture and a person's head above it, each driven by its
 * own animation. start and stop control an endless pulse on the picture. bindUser stops the pulse,
 * loads the head and scales it in from nothing, reporting to the listener as it does so. start
 * hides the head again, so the same card can run another spin.
 */
package com.garvitor.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garvitor.live.api.model.BeckoningUser;
import com.garvitor.live.utils.ImageLoader;

/**
 * One card of the heartbeat page: its picture beats while the spin runs (start, stop); a person
 * bound to it shows on its head, which grows in, telling its listener when that starts and ends.
 */
public class HeartbeatCardView extends FrameLayout {

    public interface OnHeartbeatCardViewListener {
        void onStart();

        void onFinish();
    }

    private final ImageView image;
    private final ImageView head;
    private OnHeartbeatCardViewListener listener;
    private ObjectAnimator beat;

    public HeartbeatCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        head = new ImageView(context);
        // The head stays hidden until bindUser shows it.
        head.setVisibility(View.INVISIBLE);
        // Children draw in the order they were added, so the head, added second, covers the
        // picture.
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(head, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageResource(int resId) {
        image.setImageResource(resId);
    }

    public void setOnHeartbeatCardViewListenerListener(OnHeartbeatCardViewListener listener) {
        this.listener = listener;
    }

    public void setHeadClickListener(View.OnClickListener clickListener) {
        head.setOnClickListener(clickListener);
    }

    public void start() {
        // Stopping first keeps a repeated start from leaving two animators fighting over the
        // picture's scale.
        stop();
        head.setVisibility(View.INVISIBLE);
        // Scale goes from 1 to 1.15 in 500 ms and then back again, so each full beat takes one
        // second and repeats until stop.
        beat = ObjectAnimator.ofPropertyValuesHolder(image,
                PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.15f),
                PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.15f));
        beat.setDuration(500);
        beat.setRepeatMode(ValueAnimator.REVERSE);
        beat.setRepeatCount(ValueAnimator.INFINITE);
        beat.start();
    }

    public void stop() {
        if (beat != null) {
            // Cancelling leaves the scale wherever the beat was, which is why the scale is reset
            // to 1 afterwards.
            beat.cancel();
            beat = null;
        }
        image.setScaleX(1f);
        image.setScaleY(1f);
    }

    public void bindUser(BeckoningUser user) {
        stop();
        ImageLoader.loadImage(user.getHeadPic(), head);
        head.setVisibility(View.VISIBLE);
        // The head grows from scale 0 to full size over 600 ms.
        ObjectAnimator grow = ObjectAnimator.ofPropertyValuesHolder(head,
                PropertyValuesHolder.ofFloat(SCALE_X, 0f, 1f),
                PropertyValuesHolder.ofFloat(SCALE_Y, 0f, 1f));
        grow.setDuration(600);
        grow.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The listener is read when the callback fires, so a listener set after bindUser
                // still gets these calls.
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
        grow.start();
    }
}

package com.garvitor.live.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The ripple behind a caller's avatar on the call screens: the picture set with setResource grows
 * and fades out, again and again, between startAnim and stopAnim (start and stop are the same).
 */
public class RippleView extends AppCompatImageView {

    private ObjectAnimator ripple;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResource(int resId) {
        setImageResource(resId);
    }

    public void startAnim() {
        stopAnim();
        ripple = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.6f),
                PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.6f),
                PropertyValuesHolder.ofFloat(ALPHA, 1f, 0f));
        ripple.setDuration(1500);
        ripple.setRepeatCount(ValueAnimator.INFINITE);
        ripple.start();
    }

    public void stopAnim() {
        if (ripple != null) {
            ripple.cancel();
            ripple = null;
        }
        setScaleX(1f);
        setScaleY(1f);
        setAlpha(1f);
    }

    public boolean isRunning() {
        return ripple != null;
    }

    public void start() {
        startAnim();
    }

    public void stop() {
        stopAnim();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }
}

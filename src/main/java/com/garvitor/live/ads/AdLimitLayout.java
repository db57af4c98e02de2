/*
 * Wraps a native ad view and filters touches before its children see them. On each ACTION_DOWN,
 * onInterceptTouchEvent draws a random roll against showRate. A failed roll makes the layout take
 * the whole gesture, and its own click listener then calls LimitListener.onLimitReached. A passed
 * roll takes only touches outside the call-to-action button when limitAction is 1, reading the
 * button's screen rect at that moment. onViewAdded and onViewRemoved keep the button reference in
 * step with the child views.
 */
package com.garvitor.live.ads;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvitor.live.R;

import java.util.Random;

public class AdLimitLayout extends FrameLayout implements View.OnClickListener {
    private Rect actionButtonRect;
    private View actionButton;
    /**
     * 0 passes every touch of a passed roll to the children; only 1 limits them to the action
     * button.
     */
    private int limitAction = 0;
    private boolean interceptLimited;
    /**
     * Percentage of gestures passed on, compared against a roll of 0..100 inclusive; the default
     * 100 passes every roll.
     */
    private int showRate = 100;
    private Random random = new Random();

    private LimitListener limitListener;

    public void setLimitAction(int limitAction) {
        this.limitAction = limitAction;
    }

    public void setLimitListener(LimitListener limitListener) {
        this.limitListener = limitListener;
    }

    public void setShowRate(int showRate) {
        this.showRate = showRate;
    }

    public AdLimitLayout(@NonNull Context context) {
        this(context, null);
    }

    public AdLimitLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdLimitLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AdLimitLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private OnClickListener limitClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (limitListener != null) {
                limitListener.onLimitReached();
            }
        }
    };

    private OnClickListener defaultClickListener = v -> onLimitClick(v);

    private void onLimitClick(View v) {
        AdLog.logDebug("limit, only action button");
    }

    
    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Above the show rate every touch goes to the limit listener; otherwise, in limit
        // action 1, touches outside the action button are swallowed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // nextInt(101) yields 0..100, so a rate of 30 passes rolls 0..30, which is 31 of 101
            // values, and a rate of 0 still passes a roll of 0.
            boolean shouldShow = random.nextInt(101) <= showRate;
            if (!shouldShow) {
                interceptLimited = !shouldShow;
                // The click listener is swapped per gesture, so a click from an intercepted
                // gesture reaches the limit listener while one from a passed gesture only logs.
                setOnClickListener(limitClickListener);
            } else {
                boolean interrupt = false;
                if (limitAction == 1 && actionButton != null) {
                    if (actionButtonRect == null) {
                        actionButtonRect = new Rect();
                    }
                    // The rect is refreshed on every down so a moved or relaid-out button is
                    // measured where it is now; it is compared with raw screen coordinates.
                    actionButton.getGlobalVisibleRect(actionButtonRect);
                    if (!(event.getRawX() >= actionButtonRect.left && event.getRawX() <= actionButtonRect.right && event.getRawY() >= actionButtonRect.top && event.getRawY() <= actionButtonRect.bottom)) {
                        interrupt = true;
                    }
                }
                interceptLimited = interrupt;
                setOnClickListener(defaultClickListener);
            }
        }
        // The flag set on ACTION_DOWN is reused for the remaining events of the same gesture.
        if (interceptLimited) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Searches the whole subtree each time a direct child is added; the field becomes null
        // when no view with that id exists.
        actionButton = findViewById(R.id.ad_call_to_action);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Clears the cached button only when the removed child held it, so removing an unrelated
        // child keeps the reference.
        if (child.findViewById(R.id.ad_call_to_action) == actionButton) {
            actionButtonRect = null;
            actionButton = null;
        }
    }

    public interface LimitListener {
        void onLimitReached();
    }
}

package com.garvitor.live.base.common.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.util.click.FastClickUtils;

import java.util.Collection;

/**
 * The checks the screens and presenters run on replies, views, requests and lists before they
 * use them.
 */
public class ApiResultChecker {

    /** A reply the caller can use: it came and its code is 200. */
    public static boolean isValid(ApiResponse<?> response) {
        return isSuccess(response);
    }

    /** A list that came, empty or not (its handler shows an empty one as no data). */
    public static boolean isValid(Collection<?> list) {
        return list != null;
    }

    /** Anything else (an attached view, a running request): it is there. */
    public static boolean isValid(Object object) {
        return object != null;
    }

    public static boolean isSuccess(ApiResponse<?> response) {
        return response != null && response.getCode() == 200;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    public static boolean isPresent(Object object) {
        return object != null;
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** True for a tap within intervalMillis of the last one that went through. */
    public static boolean isFastClick(long intervalMillis) {
        return FastClickUtils.checkTooFast(intervalMillis);
    }

    /** While the pager is dragged, the scroll view around it leaves the gesture to it. */
    @SuppressLint("ClickableViewAccessibility")
    public static void fixScrollConflict(ViewPager viewPager, NestedScrollView scrollView) {
        viewPager.setOnTouchListener((View v, MotionEvent event) -> {
            int action = event.getActionMasked();
            scrollView.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP
                    && action != MotionEvent.ACTION_CANCEL);
            return false;
        });
    }
}

/*
 * Replacement of RtlViewPager (com.booking:rtlviewpager is not served): a ViewPager, with the
 * members the program calls.
 */
package com.booking.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

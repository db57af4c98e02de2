/*
 * Replacement of FlycoTabLayout's CommonTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib is not
 * served): a tab strip, with the members the program calls.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CommonTabLayout extends FrameLayout {

    public CommonTabLayout(Context context) {
        super(context);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

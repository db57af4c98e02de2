/*
 * Replacement of FlycoTabLayout's CommonTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib is not
 * served): a tab strip, with the members the program calls: one title per tab entry; tapping a
 * title marks it and tells the listener.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends FrameLayout {

    private final LinearLayout tabs;
    private OnTabSelectListener listener;
    private int current;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> entities) {
        tabs.removeAllViews();
        for (int i = 0; i < entities.size(); i++) {
            TextView title = new TextView(getContext());
            title.setText(entities.get(i).getTabTitle());
            title.setGravity(Gravity.CENTER);
            int position = i;
            title.setOnClickListener(v -> {
                if (listener != null && position == current) {
                    listener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            });
            tabs.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // An empty list gives an empty strip in this stub, unlike FlycoTabLayout, which throws
        // IllegalStateException for a null or empty list.
        setCurrentTab(current);
    }

    public void setCurrentTab(int position) {
        current = position;
        // Fixed black and gray here, where FlycoTabLayout uses its attribute colors.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? Color.BLACK : Color.GRAY);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}

package com.garvitor.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The limited-time offer's bar; its type is the page it stands on (1000 the chat).
 */
public class LimitedTimeView extends FrameLayout {

    private int type;

    public LimitedTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
    }
}

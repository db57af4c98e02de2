/*
 * Shows three counters as one text line, redrawn whenever any setter changes its count; the other
 * two keep their last values, which start at 0.
 */
package com.garvitor.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * An anchor's bonus task progress in a chat: pictures and voice messages sent, replies received.
 */
public class AnchorTaskView extends AppCompatTextView {

    private int image;
    private int voice;
    private int response;

    public AnchorTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageProgress(int count) {
        image = count;
        show();
    }

    public void setVoiceProgress(int count) {
        voice = count;
        show();
    }

    public void setResponseProgress(int count) {
        response = count;
        show();
    }

    /**
     * For example image 2, voice 0 and response 5 shows "2 / 0 / 5".
     */
    private void show() {
        setText(image + " / " + voice + " / " + response);
    }
}

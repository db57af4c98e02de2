/*
 * Replacement of SVGAPlayer's SVGAImageView (com.github.yyued:SVGAPlayer-Android is not served):
 * an ImageView that would play SVGA animations, with the members the program calls. It has no
 * player, so an animation it is told to start has nothing to show and finishes at once (on the
 * next main-loop turn, after the caller has set its callback).
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private int loops;
    private SVGACallback callback;
    private final Runnable finish = () -> {
        if (callback != null) {
            callback.onFinished();
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        post(finish);
    }

    public void stopAnimation() {
        removeCallbacks(finish);
    }

    /** No animation plays, as none has anything to show. */
    public boolean isAnimating() {
        return false;
    }
}

/*
 * Replacement of SVGAPlayer's SVGAImageView (com.github.yyued:SVGAPlayer-Android is not served):
 * an ImageView that would play SVGA animations, with the members the program calls.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int loops;

    /** How often the animation plays (0 or less: without end). */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public int getLoops() {
        return loops;
    }
}

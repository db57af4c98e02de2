/*
 * Replacement of SVGAPlayer's SVGACallback (the library is not served): what SVGAImageView tells
 * of an animation it plays.
 */
package com.opensource.svgaplayer;

public interface SVGACallback {

    /** The animation played its loops to the end. */
    void onFinished();

    void onStep(int frame, double percentage);

    void onRepeat();
}

/*
 * Paints the characters a span covers with a vertical linear gradient that runs from the start
 * colour to the end colour over one text size.
 */
package com.garvitor.live.widget.textview;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Paints the text it covers with a top-to-bottom gradient between two colours.
 */
public class GradientSpan extends CharacterStyle implements UpdateAppearance {
    private final int startColor;
    private final int endColor;

    public GradientSpan(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(startColor);
        // The gradient runs from y 0 to the text size, and CLAMP keeps each end colour past its
        // end. With a text size of 40, every point past y 40 gets the end colour.
        paint.setShader(new LinearGradient(0, 0, 0, paint.getTextSize(), startColor, endColor, Shader.TileMode.CLAMP));
    }
}

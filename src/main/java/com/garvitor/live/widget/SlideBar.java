package com.garvitor.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garvitor.live.utils.DensityUtil;

/**
 * The letter bar beside a long alphabetical list: A to Z and "#" top to bottom. Touching or
 * dragging over it reports the letter under the finger; the list marks the letter of its top row
 * with setChooseIndex.
 */
public class SlideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private int chosen = -1;

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(DensityUtil.dp2px(11));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /** Marks the letter (null or a letter not on the bar marks none). */
    public void setChooseIndex(String letter) {
        chosen = letter == null || letter.isEmpty() ? -1 : LETTERS.indexOf(Character.toUpperCase(letter.charAt(0)));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = (float) getHeight() / LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            paint.setColor(i == chosen ? Color.parseColor("#FF2476FF") : Color.parseColor("#FF666666"));
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, slot * i + slot * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / getHeight() * LETTERS.length());
        if (event.getAction() != MotionEvent.ACTION_UP && index != chosen && index >= 0 && index < LETTERS.length()) {
            chosen = index;
            invalidate();
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS.substring(index, index + 1));
            }
        }
        return true;
    }
}

package com.cloud.im.ui.text;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;

/**
 * Formats message text for display.
 */
public class TextFormatter {

    /**
     * The text (null counts as empty) set in sizeDp density-independent pixels.
     */
    public static CharSequence format(Context context, String text, int sizeDp) {
        SpannableString formatted = new SpannableString(text == null ? "" : text);
        int sizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp,
                context.getResources().getDisplayMetrics());
        formatted.setSpan(new AbsoluteSizeSpan(sizePx), 0, formatted.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return formatted;
    }
}

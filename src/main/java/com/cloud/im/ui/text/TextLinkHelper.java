package com.cloud.im.ui.text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A text whose given words are links: each in the colour given, and a tap on one hands its words
 * to the listener. The text view is made to pass taps to the links.
 */
public class TextLinkHelper {

    public interface OnLinkClickListener {
        void onLinkClick(String link);
    }

    public static CharSequence createLinkText(String text, String[] links, int color, OnLinkClickListener listener, TextView view) {
        SpannableString spannable = new SpannableString(text);
        for (String link : links) {
            int start = text.indexOf(link);
            if (start < 0) {
                continue;
            }
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onLinkClick(link);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    paint.setColor(color);
                    paint.setUnderlineText(false);
                }
            }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setHighlightColor(0);
        return spannable;
    }
}

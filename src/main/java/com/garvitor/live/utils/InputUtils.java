package com.garvitor.live.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;

/**
 * The keyboard, and the filter of words a user may not post (the app's sensitive_words list,
 * matched without regard to case). Match type 1 takes the shortest listed word at a place, 2 the
 * longest.
 */
public class InputUtils {

    public static final int MIN_MATCH = 1;
    public static final int MAX_MATCH = 2;

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static boolean containsSensitiveWords(String text, int matchType) {
        for (int i = 0; i < text.length(); i++) {
            if (matchAt(text, i, matchType) > 0) {
                return true;
            }
        }
        return false;
    }

    /** The text with each listed word in it replaced by as many copies of replacement as it has letters. */
    public static String replaceSensitiveWords(String text, String replacement, int matchType) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int length = matchAt(text, i, matchType);
            if (length > 0) {
                for (int j = 0; j < length; j++) {
                    result.append(replacement);
                }
                i += length;
            } else {
                result.append(text.charAt(i++));
            }
        }
        return result.toString();
    }

    /** The length of the listed word found at index (by match type), 0 when none. */
    private static int matchAt(String text, int index, int matchType) {
        int found = 0;
        for (String word : SocialApplication.getAppContext().getResources().getStringArray(R.array.sensitive_words)) {
            if (text.regionMatches(true, index, word, 0, word.length()) && (found == 0 || (matchType == MIN_MATCH ? word.length() < found : word.length() > found))) {
                found = word.length();
            }
        }
        return found;
    }
}

package com.garvitor.live.utils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks on what the user types in the profile steps.
 */
public class DateUtils {

    /**
     * Keeps the characters a name may hold: letters and digits of any script with their marks,
     * spaces, and . _ - '. Symbols and emoji are dropped.
     */
    public static String filterInvalidChars(String text) {
        StringBuilder kept = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            int type = Character.getType(c);
            if (Character.isLetterOrDigit(c) || Character.isSpaceChar(c) || ".-_'".indexOf(c) >= 0
                    || type == Character.NON_SPACING_MARK || type == Character.COMBINING_SPACING_MARK) {
                kept.appendCodePoint(c);
            }
            i += Character.charCount(c);
        }
        return kept.toString();
    }

    /** The time (ms) in the given pattern, in the device's zone. */
    public static String formatDate(String pattern, long time) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.US).format(new java.util.Date(time));
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}

package com.garvitor.live.utils;

import android.text.TextUtils;
import android.util.Patterns;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Checks on what the user types in the profile steps, and the text of a bundled asset.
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

    /** The whole stream as UTF-8 text, closed after; "" when it cannot be read. */
    public static String readString(InputStream in) {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}

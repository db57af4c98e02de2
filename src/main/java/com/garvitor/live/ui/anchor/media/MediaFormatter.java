/*
 * Formats a byte count with binary steps: below 1024 as whole bytes, below 1024 × 1024 as KB with
 * one decimal, and otherwise as MB.
 */
package com.garvitor.live.ui.anchor.media;

import java.util.Locale;

/**
 * Writes a track's size for people: bytes, KB or MB.
 */
public class MediaFormatter {

    private static final MediaFormatter INSTANCE = new MediaFormatter();

    public static MediaFormatter getInstance() {
        return INSTANCE;
    }

    /**
     * For example, 1023 gives "1023 B", 1536 gives "1.5 KB" and 3145728 gives "3.0 MB". Locale.US
     * keeps the decimal mark a dot.
     */
    public String format(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0));
    }
}

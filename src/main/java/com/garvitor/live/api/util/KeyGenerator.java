package com.garvitor.live.api.util;

import java.security.SecureRandom;

/**
 * Random keys for the request encryption.
 */
public class KeyGenerator {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A key of the given number of letters and digits; 16 of them make an AES-128 key.
     */
    public static String generateKey(int length) {
        StringBuilder key = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            key.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return key.toString();
    }
}

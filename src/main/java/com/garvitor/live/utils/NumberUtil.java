package com.garvitor.live.utils;

import java.util.Random;

/**
 * Random numbers the screens draw: delays of their animations.
 */
public class NumberUtil {

    private static final Random RANDOM = new Random();

    /** A number from min to max, both included. */
    public static int randomBetween(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    /** How long a call that will not connect seems to ring before it "connects": 3 to 6 s. */
    public static int randomDelay() {
        return randomBetween(3000, 6000);
    }

    public static int getRingDelay() {
        return randomDelay();
    }
}

/*
 * Returns a random int in a range by folding nextInt(max) modulo the range width; max must be
 * positive.
 */
package com.garvitor.live.ads;

import java.util.Random;

public class RandomUtils {

    public static int randomInRange(int min, int max) {
        Random random = new Random();
        // For min 3 and max 5: nextInt(5) gives 0..4, mod 3 gives 0..2, and adding 3 gives 3..5.
        return random.nextInt(max) % (max - min + 1) + min;
    }
}

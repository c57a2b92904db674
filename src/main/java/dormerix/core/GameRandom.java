/*
 * Keeps one shared Random: init swaps in a new instance and setSeed reseeds whichever one is
 * current.
 */
package dormerix.core;

import java.util.Random;

public final class GameRandom {
    private static Random random = new Random();

    public static void init() {
        random = new Random();
    }

    public static void setSeed(int seed) {
        random.setSeed(seed);
    }
}

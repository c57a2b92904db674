/*
 * Static holder for the last level's score, streak and win flag, shared between screens.
 */
package dormerix.menu;

public final class ResultData {
    public static int lastScore, lastStreak;
    public static boolean won;
}

package dormerix;

import dormerix.core.GameCore;
import dormerix.gameplay.GameState;
import dormerix.system.Settings;
import dormerix.ui.GameScreen;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

/** Plays the game through GameCore's entry points, as the window does. */
public final class Driver {
    /**
     * Key codes passed to GameCore.key; the soft keys and arrows are negative.
     */
    public static final int FIRE = 53, SOFT_L = -6, SOFT_R = -7, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;
    public static Path saves;

    /** A fresh process: empty save folder, English, no HUD; then GameCore.init() (SplashScreen). */
    public static void start() throws Exception {
        // Each start gets its own save folder, so no test reads another test's saves.
        saves = Files.createTempDirectory("dormerix");
        System.setProperty("dormerix.saves", saves.toString());
        // Static game state outlives a test in the same JVM, so it is reset before init.
        Settings.language = 0;
        GameScreen.setHud(null);
        GameState.running = GameState.finished = false;
        GameState.session = null;
        GameCore.init();
    }

    /** start(), then a key past the splash: the main menu. */
    public static void toMenu() throws Exception {
        start();
        press(FIRE);
    }

    public static void press(int code) {
        // A full press is a key down, then a key up, then one step of 40 so the screen reacts.
        GameCore.key(code, true);
        GameCore.key(code, false);
        GameCore.step(40);
    }

    public static void frames(int n) {
        for (int i = 0; i < n; i++) {
            GameCore.step(40);
        }
    }

    public static GameScreen current() {
        return GameScreen.getCurrent();
    }

    /** Runs row `row` of the current list: UP to the top, DOWN `row` times, FIRE. */
    public static void pick(int row) {
        // Eight UPs reach row 0 from any row up to eight rows down.
        for (int i = 0; i < 8; i++) {
            press(UP);
        }
        for (int i = 0; i < row; i++) {
            press(DOWN);
        }
        press(FIRE);
    }

    /** From the main menu: Play, world g / 20, level row g % 20, then frames until the HUD is up. */
    public static void level(int g) {
        pick(0);
        // g = 45 gives two RIGHTs to the third world, then level row 5.
        for (int i = 0; i < g / 20; i++) {
            press(RIGHT);
        }
        press(FIRE);
        pick(g % 20);
        // Waits at most 50 frames; a locked level leaves the HUD null.
        for (int i = 0; i < 50 && GameScreen.getHud() == null; i++) {
            frames(1);
        }
    }

    /** Reads a field (private too) of an object, or a static one of a Class. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Object o, String name) throws Exception {
        // Passing a Class reads a static field, with a null receiver.
        boolean isStatic = o instanceof Class;
        // getDeclaredField sees only one class, so superclasses are searched in turn.
        for (Class<?> c = isStatic ? (Class<?>) o : o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(isStatic ? null : o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}

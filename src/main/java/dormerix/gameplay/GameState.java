/*
 * Keeps the in-game state in static fields shared by the engine, the renderer and the gameplay
 * classes. fitScreen sets zoom and the centring origin, start creates the FishingGame session and
 * sets running, and restart clears per-level flags. Each tick, update advances the session and,
 * once a countdown is armed, switches to the bonus or level-complete screen. running gates update
 * and clearScreen, and finished halts update.
 */
package dormerix.gameplay;

import dormerix.core.GameCore;
import dormerix.ui.GameScreen;
import dormerix.graphics.Painter;
import dormerix.graphics.Sprite;
import dormerix.menu.BonusScreen;
import dormerix.menu.LevelCompleteScreen;

public final class GameState {
    public static float zoom = 1.0F;
    public static boolean finished = false;
    public static FishingGame session = null;
    public static boolean running = false;
    public static boolean hooked = false;
    public static int mode = 0; 
    public static int stage = 1;
    private static int lastDelta = 0; 
    private static int eventCount = 0;
    private static int tick = 0;
    private static float timer = 0.0F;
    private static int totalDelta = 0;
    private static int countdown = 0;
    private static Sprite backdrop = null; 
    public static int level = 0;
    public static int phase = 0;
    private static float offsetX = 0.0F; 
    private static float offsetY = 0.0F;
    private static int countdownDirection = 0; 

    public static void fitScreen() {
        int i = 480;
        int j = 800;
        float f2 = ((float)GameCore.screenWidth) / (float)i;
        float f3 = ((float)GameCore.screenHeight) / (float)j;
        if (f2 < f3) {
            zoom = f2;
        } else {
            zoom = f3;
        }
        // the fitted value is overridden by a fixed zoom
        zoom = 0.2F;
        // The 480 by 800 layout is centred: with zoom 0.2 on a 1080-wide screen, offsetX is (1080
        // - 96) / 2 = 492.
        offsetX = (float)((double)((float)GameCore.screenWidth - zoom * (float)i) / (double)2F);
        offsetY = (float)((double)((float)GameCore.screenHeight - zoom * (float)j) / (double)2F);
        Renderer.originX = offsetX;
        Renderer.originY = offsetY;
    }

    public static void start() {
        dormerix.core.Log.print(16, "Load2 Start");
        Renderer.reset();
        session = new FishingGame();
        totalDelta = 0;
        running = true;
        GameCore.resetTimer(); 
        GameCore.onGameStart();
    }

    public static void restart() {
        finished = false;
        eventCount = 0;
        GameCore.resetTimer();
        hooked = false;
        countdown = 0;
        countdownDirection = 0;
        // session must already exist, so start has to run before restart.
        session.resetScore();
    }

    public static int getState() {
        return 1;
    }

    public static void update(int i) {
        if (!running)
            return;
        if (finished)
            return;

        lastDelta = i;
        totalDelta += lastDelta;

        int time = i;
        eventCount++;

        FishingGame s = session;
        s.update(time); 

        // when the countdown runs out, the game screen is left
        if (running && hooked && countdown > 0 &&
                (countdown -= time) <= 0) {
            // The test above subtracts only while hooked is set and countdown is positive, so
            // zeroing countdown here makes the screen switch happen once.
            countdown = 0;
            int direction = countdownDirection;
            if (direction > 0) {
                GameScreen.setCurrent((GameScreen) null);
                GameScreen.setHud(null);
                // Level 59 shows the bonus screen only the first time, because bonusUnlocked is
                // set here; later clears get the level-complete screen.
                if (LevelConfig.currentLevel == 59 && !UserCareer.bonusUnlocked) {
                    UserCareer.bonusUnlocked = true;
                    BonusScreen bonusScreen = new BonusScreen();
                    GameScreen.setCurrent(bonusScreen);
                } else {
                    LevelCompleteScreen completeScreen = new LevelCompleteScreen();
                    GameScreen.setCurrent(completeScreen);
                }
            } else {
                GameScreen.setCurrent((GameScreen) null);
                GameScreen.setHud(null);
                LevelCompleteScreen completeScreen = new LevelCompleteScreen();
                GameScreen.setCurrent(completeScreen);
            }
        }
    }

    public static void clearScreen() {
        if (!running)
            return;
        int color = 8947967;
        Painter.clear(color);
    }

    public static void render() {
        FishingGame s = session;
        s.draw();

        int time = lastDelta;
    }

    /**
     * Arms a one-unit countdown, so the next update with a positive delta takes the positive path.
     * Because of hooked, later calls do nothing until restart.
     */
    public static void startCountdown() {
        if (hooked)
            return;
        hooked = true;
        countdown = 1;
        countdownDirection = 1;
    }

    /**
     * Arms a 500-unit countdown on the negative path, which leads to the level-complete screen;
     * the flag argument does not change this.
     */
    public static void startLongCountdown(boolean flag) {
        if (hooked)
            return;
        hooked = true;
        countdown = 500;
        countdownDirection = -1;
    }
}

/*
 * Connects the engine module's callbacks to the static GameState. startup loads the career and
 * seeds randomness, loadResource brings the game up over several calls, and enterMenu begins play.
 * tick, paint and touch input are forwarded to GameState and FishingGame. loadStep is the state
 * carried between loadResource calls, and reset closes the stream and rewinds loadStep to 0.
 */
package dormerix.gameplay;

import dormerix.core.GameCore;
import dormerix.core.GameRandom;
import dormerix.core.KeyEvent;
import dormerix.core.Log;
import dormerix.core.TouchEvent;
import dormerix.ui.GameScreen;
import dormerix.menu.GameHud;
import dormerix.system.Resources;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class GameEngine extends dormerix.engine.GameModule {
    private int loadStep;
    private DataInputStream input;

    public GameEngine() {
        input = null;
        loadStep = 0;
    }

    public final int startup() {
        UserCareer.reset();
        UserCareer.load();
        GameRandom.init();
        // The int cast applies before % 1000, so the seed lies between -999 and 999.
        GameRandom.setSeed((int)System.currentTimeMillis() % 1000);
        return GameState.getState();
    }

    public final int reset() {
        try {
            // A failure to close is ignored because the stream is dropped either way.
            if (input != null)
                input.close();
        } catch (IOException e) {
        }
        input = null;
        loadStep = 0;
        return 1;
    }

    /**
     * Each call performs one step and returns 1, or 0 when no resource opens or a step throws.
     * Step 0 opens s or the default resource, step 1 only advances, step 2 fits the screen, and
     * step 3 creates the session. From step 4 on, calls do nothing.
     */
    public final int loadResource(String s) {
        try {
            if (loadStep == 0) {
                InputStream inputstream = Resources.open(s);
                if (inputstream == null) {
                    inputstream = Resources.openDefault();
                }
                if (inputstream == null) {
                    loadStep = 1;
                    return 0;
                } else {
                    input = new DataInputStream(inputstream);
                    loadStep = 1;
                    return 1;
                }
            }
            if (loadStep == 1) {
                loadStep = 2;
            } else if (loadStep == 2) {
                GameState.fitScreen();
                loadStep = 3;
            } else if (loadStep == 3) {
                GameState.start();
                loadStep = 4;
            }
        } catch(Exception e) {
            Log.print(16, "Engine " + s + " loading error!!!");
            return 0;
        }
        return 1;
    }

    public final int enterMenu() {
        GameScreen.setHud(new GameHud());
        // restart uses GameState.session, so loading must have passed step 3 first.
        GameState.restart();
        GameCore.resetTimer();
        return 1;
    }

    public final void tick(long l) {
        int tempTime = (int)l;
        GameState.update(tempTime);
    }

    public final void paint() {
        GameState.clearScreen();
        GameState.render();
    }

    public final void handleTouch(TouchEvent touchEvent) {
        if (!GameState.running) {
            return;
        }
        try {
            // Touch types 1 and 2 both notify GameCore. Every event, including other types, is
            // then passed to FishingGame.reportState.
            if (touchEvent.type == 1) {
                int i = touchEvent.x;
                int j = touchEvent.y;
                GameCore.onTouch();
            } else if (touchEvent.type != 0 && touchEvent.type == 2) {
                int k = touchEvent.x;
                int l = touchEvent.y;
                GameCore.onTouch();
            }
            FishingGame.reportState(touchEvent);
        } catch(Exception exception) {
            Log.print(8, "Warning: Exception when processing touch commands");
            exception.printStackTrace();
        }
    }

    public final void handleKeyEvent(KeyEvent keyEvent) {
        if (!GameState.running) {
            return;
        }
        boolean flag = keyEvent.pressed;
    }

}

/*
 * Game logic driven by GameCore: startup once at init, reset and then loadResource on each step
 * while a level loads, enterMenu when it starts, then tick, paint and input handling in state 2.
 */
package dormerix.engine;

import dormerix.core.KeyEvent;
import dormerix.core.TouchEvent;

public abstract class GameModule {
    public abstract int startup();

    public abstract int reset();

    public abstract int loadResource(String name);

    public abstract int enterMenu();

    public abstract void tick(long dtMillis);

    public abstract void paint();

    public abstract void handleTouch(TouchEvent e);

    public abstract void handleKeyEvent(KeyEvent e);
}

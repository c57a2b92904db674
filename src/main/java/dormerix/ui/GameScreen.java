/*
 * Base screen whose static state holds one current screen and one HUD screen. Input and updates go
 * to the current screen, or to the HUD when no current screen is set. After every dispatch, a
 * finished current screen is replaced by its parent, which is then reloaded. Subclasses override
 * paint, update and the hook methods, while onKey and onEvent map soft keys, fire and touch areas
 * onto those hooks and onto MenuItem presses.
 */
package dormerix.ui;

import dormerix.core.GameCore;
import dormerix.core.KeyEvent;
import dormerix.core.TouchEvent;
import dormerix.graphics.Painter;
import dormerix.graphics.Sprite;
import dormerix.system.MenuResources;
import java.util.ArrayList;
import java.util.List;

public class GameScreen {
    private static GameScreen current, hud;
    public boolean finished;
    public GameScreen parentScreen;
    public boolean drawBackground = true, showSoftKeys = true;
    protected final List<MenuItem> items = new ArrayList<>();
    private Sprite keyL, keyLDown, keyR, keyRDown;
    private boolean downL, downR;

    public static void setCurrent(GameScreen s) {
        current = s;
    }

    public static GameScreen getCurrent() {
        return current;
    }

    public static void setHud(GameScreen s) {
        hud = s;
    }

    public static GameScreen getHud() {
        return hud;
    }

    public static void dispatchKey(KeyEvent e) {
        // Any key release clears the soft-key highlight, whether or not the screen handled the
        // key.
        GameScreen t = current != null ? current : hud;
        if (t != null) {
            t.onKey(e);
            if (!e.pressed) {
                t.downL = t.downR = false;
            }
        }
        closeFinished();
    }

    public static void dispatchTouch(TouchEvent e) {
        GameScreen t = current != null ? current : hud;
        if (t != null) {
            t.onEvent(e);
        }
        closeFinished();
    }

    public static void updateCurrent(float seconds) {
        GameScreen t = current != null ? current : hud;
        if (t != null) {
            t.update(seconds);
        }
        closeFinished();
    }

    /**
     * Pops one level per call. If the parent is the HUD, current becomes null so dispatch falls
     * back to the HUD. The parent's reload clears its own finished flag, so a parent that was also
     * finished is kept rather than popped.
     */
    private static void closeFinished() {
        if (current != null && current.finished) {
            GameScreen p = current.parentScreen;
            current = p == hud ? null : p;
            if (p != null) {
                p.reload();
            }
        }
    }

    public void setOverlay(GameScreen parent) {
        parentScreen = parent;
    }

    public void setSoftKeys(Sprite l, Sprite lPressed, Sprite r, Sprite rPressed) {
        keyL = l;
        keyLDown = lPressed;
        keyR = r;
        keyRDown = rPressed;
        // Drops a held highlight for a soft key whose sprite has been removed.
        downL &= l != null;
        downR &= r != null;
    }

    public void playClick() {
    }

    public boolean onSoftLeft() {
        // The highlight is set only when a sprite exists, and the press is always reported as
        // handled.
        downL = keyL != null;
        return true;
    }

    public boolean onSoftRight() {
        downR = keyR != null;
        return true;
    }

    public boolean selectCurrent() {
        return false;
    }

    /**
     * A screen with no parent cannot cancel. A child marks itself finished, and closeFinished then
     * returns to the parent.
     */
    public boolean cancel() {
        if (parentScreen != null) {
            finished = true;
            return true;
        }
        return false;
    }

    public boolean triggerLeft() {
        return false;
    }

    public boolean triggerRight() {
        return false;
    }

    public boolean onButton(int id, boolean down) {
        return false;
    }

    public void reload() {
        finished = false;
        downL = downR = false;
    }

    public void draw() {
        if (drawBackground) {
            paintBackground();
        }
        paint();
        paintOverlay();
    }

    public void paintBackground() {
        Painter.clear(0x1E6FA0);
        Painter.drawSprite(MenuResources.background, 0, 0, 20);
    }

    public void paint() {
    }

    public void paintOverlay() {
        for (MenuItem it : items) {
            it.draw();
        }
        if (showSoftKeys) {
            // The left key is drawn at the bottom-left corner and the right key at the
            // bottom-right. The pressed sprite is used only while the key is held and when a
            // pressed sprite exists.
            Painter.drawSprite(downL && keyLDown != null ? keyLDown : keyL, 0, GameCore.screenHeight, 36);
            Painter.drawSprite(downR && keyRDown != null ? keyRDown : keyR, GameCore.screenWidth, GameCore.screenHeight, 40);
        }
    }

    public void update(float seconds) {
    }

    public boolean onKey(KeyEvent e) {
        int k = e.keyCode;
        // Fire acts as the left soft key. A press only highlights the key, and the action runs on
        // release: left selects and right cancels, each only if its sprite is set.
        boolean left = k == GameCore.KEY_SOFT_LEFT || k == GameCore.KEY_FIRE, right = k == GameCore.KEY_SOFT_RIGHT;
        if (e.pressed) {
            if (left) {
                return onSoftLeft();
            }
            if (right) {
                return onSoftRight();
            }
            // Arrow presses go to triggerLeft or triggerRight, and every other key returns false.
            return k == GameCore.KEY_LEFT ? triggerLeft() : k == GameCore.KEY_RIGHT && triggerRight();
        }
        if (left) {
            return keyL != null && selectCurrent();
        }
        if (right) {
            return keyR != null && cancel();
        }
        boolean hit = false;
        // Releasing an arrow key unpresses every pressed item and fires each one with false.
        if (k == GameCore.KEY_LEFT || k == GameCore.KEY_RIGHT) {
            for (int i = 0; i < items.size(); i++) {
                MenuItem it = items.get(i);
                if (it.pressed) {
                    it.setPressed(false);
                    it.fire(false);
                    hit = true;
                }
            }
        }
        return hit;
    }

    public boolean onEvent(TouchEvent e) {
        // Events of type 2 are ignored, type 0 is a press, and every other type is a release.
        if (e.type == 2) {
            return false;
        }
        boolean down = e.type == 0;
        if (!down) {
            downL = downR = false;
        }
        int w = GameCore.screenWidth, h = GameCore.screenHeight;
        // Soft-key hit areas are sprite-sized boxes in the bottom corners. For example, a 40x20
        // left sprite on a 240x320 screen covers x below 40 and y from 300 upward. On release the
        // touch counts as handled even if the action returns false.
        if (keyL != null && e.x < keyL.getWidth() && e.y >= h - keyL.getHeight()) {
            return down ? onSoftLeft() : selectCurrent() || true;
        }
        if (keyR != null && e.x >= w - keyR.getWidth() && e.y >= h - keyR.getHeight()) {
            return down ? onSoftRight() : cancel() || true;
        }
        boolean hit = false;
        // On release every item is unpressed, but only the first item containing the point is
        // pressed and fired, so overlapping items never both fire.
        for (int i = 0; i < items.size(); i++) {
            MenuItem it = items.get(i);
            if (!down) {
                it.setPressed(false);
            }
            if (!hit && it.contains(e.x, e.y)) {
                hit = true;
                it.setPressed(down);
                it.fire(down);
            }
        }
        return hit;
    }

    public void onHide() {
    }

    public void onShow() {
    }
}

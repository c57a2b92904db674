/*
 * Vertical text menu on GameScreen: rows are plain strings, while MenuItems go to the separate
 * items collection searched by findItem. Selection moves with up/down keys, the left/right
 * triggers and touch, and a chosen row is passed to activateOption, which subclasses override.
 * Rows also answer button ids 1000 + index, where a press selects and a release activates. Row
 * height shrinks so that every row fits, and the block moves up to stay above the soft-key bar.
 */
package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.core.KeyEvent;
import dormerix.core.TextRenderer;
import dormerix.core.TouchEvent;
import dormerix.graphics.Painter;
import dormerix.system.MenuResources;
import dormerix.ui.GameScreen;
import dormerix.ui.MenuItem;
import java.util.ArrayList;
import java.util.List;

public class ListScreen extends GameScreen {
    /**
     * Height in pixels reserved for the soft-key bar at the bottom.
     */
    private static final int KEYS = 40;
    public int left, top, width, height, itemHeight, currentIndex;
    public boolean showFrame = true, showHighlight = true, showArrows, showTitle = true, wrapSelection;
    public boolean fullScreen, scrollable, modal, autoLayout;
    protected final List<String> rows = new ArrayList<>();

    public ListScreen() {
        layout();
    }

    /**
     * Defaults: rows start at y 280 and use the full width, so height is 800 - 280 - 40 = 480.
     */
    public void layout() {
        itemHeight = 64;
        left = 0;
        top = 280;
        width = GameCore.screenWidth;
        height = GameCore.screenHeight - top - KEYS;
    }

    /**
     * Hook for dialogs; the default only resets the list layout.
     */
    public void layoutDialog() {
        layout();
    }

    public void addItem(String text) {
        rows.add(text);
    }

    public void addItem(MenuItem item) {
        items.add(item);
    }

    public MenuItem findItem(int id) {
        for (MenuItem it : items) {
            if (it.id == id) {
                return it;
            }
        }
        return null;
    }

    /**
     * Empty by default; subclasses act on the chosen row here.
     */
    public void activateOption(int index) {
    }

    /**
     * Caps itemHeight so all rows fit between two bars: 7 rows allow 720 / 7 = 102, so 64 is used;
     * 20 rows get 36. Math.max(1, ...) guards an empty list.
     */
    private int rowHeight() {
        return Math.max(1, Math.min(itemHeight, (GameCore.screenHeight - 2 * KEYS) / Math.max(1, rows.size())));
    }

    /**
     * Moves the block up so the last row ends above the key bar, never above 0: 20 rows of 36 give
     * 800 - 40 - 720 = 40, while 7 rows of 64 stay at 280.
     */
    private int rowTop() {
        return Math.max(0, Math.min(top, GameCore.screenHeight - KEYS - rows.size() * rowHeight()));
    }

    /**
     * Wraps or clamps the index; with 5 rows, stepping -1 from 0 wraps to 4 or clamps to 0. An
     * empty list returns false.
     */
    private boolean move(int step) {
        int n = rows.size(), i = currentIndex + step;
        if (n == 0) {
            return false;
        }
        currentIndex = wrapSelection ? (i + n) % n : Math.max(0, Math.min(n - 1, i));
        return true;
    }

    /**
     * Ids outside 1000..999 + rows.size() belong to others and return false.
     */
    public boolean onButton(int id, boolean down) {
        if (id < 1000 || id >= 1000 + rows.size()) {
            return false;
        }
        if (down) {
            currentIndex = id - 1000;
        } else {
            activateOption(id - 1000);
        }
        return true;
    }

    public boolean selectCurrent() {
        if (rows.isEmpty()) {
            return false;
        }
        activateOption(currentIndex);
        return true;
    }

    public boolean triggerLeft() {
        return move(-1);
    }

    public boolean triggerRight() {
        return move(1);
    }

    /**
     * Up and down act only on press, and their releases return false; all other keys go to
     * GameScreen.
     */
    public boolean onKey(KeyEvent e) {
        if (e.keyCode == GameCore.KEY_UP || e.keyCode == GameCore.KEY_DOWN) {
            return e.pressed && move(e.keyCode == GameCore.KEY_UP ? -1 : 1);
        }
        return super.onKey(e);
    }

    public boolean onEvent(TouchEvent e) {
        if (super.onEvent(e)) {
            return true;
        }
        // floorDiv makes touches just above the first row negative, so they are rejected; plain
        // division would round -10 / 64 to row 0.
        int h = rowHeight(), i = Math.floorDiv(e.y - rowTop(), h);
        // Drags and touches outside the rows or the list's width are left unhandled.
        if (e.type == 2 || rows.isEmpty() || i < 0 || i >= rows.size() || e.x < left || e.x >= left + width) {
            return false;
        }
        if (e.type == 0) {
            currentIndex = i;
        }
        // A release activates the row under the pointer, even if the press was on another row.
        onButton(1000 + i, e.type == 0);
        return true;
    }

    public void reload() {
        super.reload();
        // Layout is redone after GameScreen's reload.
        layout();
    }

    public void paintBackground() {
        super.paintBackground();
        if (showTitle) {
            // Anchor 17 (HCENTER|TOP) centres the title bar at the top edge.
            Painter.drawSprite(MenuResources.titleBar, GameCore.screenWidth / 2, 0, 17);
        }
    }

    public void paint() {
        int n = rows.size(), h = rowHeight(), y = rowTop();
        if (n > 0 && showFrame) {
            // The frame extends 4 pixels above and below the rows.
            Painter.fillColorRect(0x0C2C48, left, y - 4, width, n * h + 8);
        }
        for (int i = 0; i < n; i++, y += h) {
            if (showHighlight && i == currentIndex) {
                Painter.fillColorRect(0xE08A1E, left + 8, y + 2, width - 16, h - 4);
            }
            // Anchor 3 (HCENTER|VCENTER) centres each label in its row.
            TextRenderer.draw(rows.get(i), left + width / 2, y + h / 2, 3, 0);
        }
    }
}

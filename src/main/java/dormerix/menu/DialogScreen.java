/*
 * Boxed dialog built on ListScreen: a 2-pixel white border, a dark fill, the list content, and
 * then a message panel inset 8 pixels from the box. A touch released outside the box cancels the
 * dialog when dismissable is set.
 */
package dormerix.menu;

import dormerix.core.TouchEvent;
import dormerix.graphics.Painter;
import dormerix.ui.GameScreen;
import dormerix.ui.TextPanel;

public class DialogScreen extends ListScreen {
    public boolean dismissable = true;
    public int titleId;
    public boolean flag;
    /**
     * Box bounds are fixed at construction; layoutDialog uses them to place the message panel.
     */
    private final int boxX, boxY, boxW, boxH;
    private String message = "";
    private TextPanel panel;

    public DialogScreen(int x, int y, int w, int h, boolean scrollable) {
        boxX = x;
        boxY = y;
        boxW = w;
        boxH = h;
        this.scrollable = scrollable;
        showTitle = false;
        layoutDialog();
    }

    public DialogScreen(int x, int y, int w, int h, boolean scrollable, int titleId, boolean flag, GameScreen parent) {
        this(x, y, w, h, scrollable);
        this.titleId = titleId;
        this.flag = flag;
        parentScreen = parent;
    }

    public void layoutDialog() {
        super.layoutDialog();
        // The panel is rebuilt on every layout and refilled from message, which is why setMessage
        // also stores the text.
        panel = new TextPanel(false, boxX + 8, boxY + 8, boxW - 16, boxH - 16);
        panel.setText(message);
    }

    public void setMessage(String text) {
        message = text;
        panel.setText(text);
    }

    public void paint() {
        Painter.fillColorRect(0xFFFFFF, boxX - 2, boxY - 2, boxW + 4, boxH + 4);
        Painter.fillColorRect(0x0C2C48, boxX, boxY, boxW, boxH);
        super.paint();
        panel.draw();
    }

    public boolean onEvent(TouchEvent e) {
        if (super.onEvent(e)) {
            return true;
        }
        // The right and bottom edges count as outside, since box + size is excluded.
        boolean out = e.x < boxX || e.y < boxY || e.x >= boxX + boxW || e.y >= boxY + boxH;
        // Only reached when the list did not take the event; a release outside a dismissable box
        // returns cancel's result.
        return e.type == 1 && dismissable && out && cancel();
    }
}

/*
 * Wraps text to fit the panel width and draws it centred horizontally and vertically, one font
 * height per line.
 */
package dormerix.ui;

import dormerix.core.GameCore;
import dormerix.core.TextRenderer;
import java.util.Vector;

public final class TextPanel {
    private final int x, y, w, h;
    private Vector<String> lines = new Vector<>();

    public TextPanel(boolean scrollable, int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public void setText(String text) {
        // Null is treated as empty text, and the wrap width leaves a 16-pixel margin.
        lines = TextRenderer.wrapText(text == null ? "" : text, "\u00FF", w - 16, 0);
    }

    public void draw() {
        int lh = GameCore.font.getSize();
        // Text taller than the panel starts at the top instead of above it. For example, h=100,
        // line height 20 and 3 lines give top = y + 20.
        int top = y + Math.max(0, (h - lh * lines.size()) / 2);
        for (int i = 0; i < lines.size(); i++) {
            TextRenderer.draw(lines.get(i), x + w / 2, top + i * lh, 17, 0);
        }
    }
}

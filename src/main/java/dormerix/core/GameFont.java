/*
 * Wraps an AWT font with metrics measured once on a 1x1 scratch image, so text can be measured
 * without a screen Graphics. getSize returns the line height, stringWidth the pixel width, and
 * toDisplay returns the text unchanged.
 */
package dormerix.core;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public final class GameFont {
    private final Font font;
    private final FontMetrics metrics;

    public GameFont(Font font) {
        this.font = font;
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
        metrics = g.getFontMetrics(font);
        g.dispose();
    }

    public String toDisplay(String s) {
        return s;
    }

    public int getSize() {
        return metrics.getHeight();
    }

    public int stringWidth(String s) {
        return metrics.stringWidth(s);
    }

    public Font getFont() {
        return font;
    }
}

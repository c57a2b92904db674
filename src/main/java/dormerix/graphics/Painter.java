/*
 * Static drawing facade over one Graphics2D set by begin; GameCore.step calls begin on each frame,
 * and every drawing method needs it called first. Anchors are bit flags: HCENTER takes precedence
 * over RIGHT and VCENTER over BOTTOM, and otherwise the point is the left or top edge.
 */
package dormerix.graphics;

import dormerix.core.GameCore;
import java.awt.Color;
import java.awt.Graphics2D;

public final class Painter {
    public static final int HCENTER = 1, VCENTER = 2, LEFT = 4, RIGHT = 8, TOP = 16, BOTTOM = 32;
    private static Graphics2D g;

    public static void begin(Graphics2D target) {
        g = target;
    }

    public static Graphics2D graphics() {
        return g;
    }

    public static void setColor(int rgb) {
        // Alpha bits are masked off, so every colour is opaque; 0x80FF0000 draws solid red.
        g.setColor(new Color(rgb & 0xFFFFFF));
    }

    public static void fillRect(int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    public static void fillColorRect(int rgb, int x, int y, int w, int h) {
        setColor(rgb);
        fillRect(x, y, w, h);
    }

    /**
     * Fills the whole logical frame, not the window.
     */
    public static void clear(int rgb) {
        fillColorRect(rgb, 0, 0, GameCore.screenWidth, GameCore.screenHeight);
    }

    /**
     * A null sprite draws nothing. Anchor 17 (HCENTER|TOP) centres the sprite on x with its top at
     * y.
     */
    public static void drawSprite(Sprite s, int x, int y, int anchor) {
        if (s == null) {
            return;
        }
        if ((anchor & HCENTER) != 0) {
            x -= s.getWidth() / 2;
        } else if ((anchor & RIGHT) != 0) {
            x -= s.getWidth();
        }
        if ((anchor & VCENTER) != 0) {
            y -= s.getHeight() / 2;
        } else if ((anchor & BOTTOM) != 0) {
            y -= s.getHeight();
        }
        g.drawImage(s.image, x, y, null);
    }

    /**
     * Draws at the rounded position, scaled by sx and sy; a 200-pixel-wide image with sx 1.5 is
     * drawn 300 wide.
     */
    public static void drawBackdrop(Sprite s, float x, float y, float a4, float a5, float bottom, float sx, float sy) {
        if (s != null) {
            g.drawImage(s.image, Math.round(x), Math.round(y), Math.round(s.getWidth() * sx), Math.round(s.getHeight() * sy), null);
        }
    }
}

/*
 * Converts a sprite's logical centre and size into screen coordinates, using GameState.zoom and
 * the origin set by fitScreen. At zoom 0.2 and origin 0, centre (240,400) with size 100 by 50
 * gives x 38, y 75 and a bottom edge of 85.
 */
package dormerix.gameplay;

import dormerix.graphics.Painter;
import dormerix.graphics.Sprite;

public final class Renderer {
    public static float originX = 0.0F;
    public static float originY = 0.0F;

    public static void reset() { }

    public static void drawCentered(Sprite sprite, float f, float f1, float f2, float f3) {
        float x = originX + (f - f2 / 2.0F) * GameState.zoom;
        float y = originY + (f1 - f3 / 2.0F) * GameState.zoom;
        float h = originY + (f1 + f3 / 2.0F) * GameState.zoom;
        Painter.drawBackdrop(sprite, x, y, 0.0F, 0.0F, h, 1.0F, 1.0F);
    }
}

/*
 * A rectangular touch target sized from its normal sprite, with pressed and enabled flags. draw
 * shows the pressed sprite while the item is held and dims the item when it is disabled, and
 * subclasses override fire.
 */
package dormerix.ui;

import dormerix.graphics.Painter;
import dormerix.graphics.Sprite;
import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;

public class MenuItem {
    public final int id;
    public final int x, y, width, height;
    private final Sprite normal, down;
    boolean pressed, enabled = true;

    public MenuItem(int x, int y, Sprite normal, Sprite down, int id) {
        this.x = x;
        this.y = y;
        this.normal = normal;
        this.down = down;
        this.id = id;
        // A null normal sprite gives a zero-size item that contains no point.
        width = normal == null ? 0 : normal.getWidth();
        height = normal == null ? 0 : normal.getHeight();
    }

    public void setPressed(boolean pressed) {
        // A disabled item cannot be pressed, and disabling an item also clears a current press.
        this.pressed = pressed && enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        pressed &= enabled;
    }

    public boolean contains(int px, int py) {
        // The right and bottom edges are exclusive; for example, x=10 with width=30 covers 10
        // through 39.
        return enabled && px >= x && py >= y && px < x + width && py < y + height;
    }

    public void draw() {
        Sprite s = pressed && down != null ? down : normal;
        Graphics2D g = Painter.graphics();
        if (enabled) {
            Painter.drawSprite(s, x, y, 20);
            return;
        }
        // Disabled items are drawn at 30% opacity, and the previous composite is restored so later
        // drawing is unaffected.
        Composite old = g.getComposite();
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f));
        Painter.drawSprite(s, x, y, 20);
        g.setComposite(old);
    }

    public void fire(boolean down) {
    }
}

/*
 * A menu item that forwards its presses and releases to a GameScreen listener as button events
 * carrying its id.
 */
package dormerix.ui;

import dormerix.graphics.Sprite;

public final class ArrowButton extends MenuItem {
    private GameScreen listener;
    private float direction;

    public ArrowButton(int x, int y, Sprite normal, Sprite pressed, int id) {
        super(x, y, normal, pressed, id);
    }

    public void setListener(GameScreen listener) {
        this.listener = listener;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    /**
     * With no listener the event is dropped, and the listener's return value is ignored.
     */
    public void fire(boolean down) {
        if (listener != null) {
            listener.onButton(id, down);
        }
    }
}

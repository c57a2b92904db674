/*
 * Immutable key change: a key code and whether the key went down.
 */
package dormerix.core;

public final class KeyEvent {
    public final int keyCode;
    public final boolean pressed;

    public KeyEvent(int keyCode, boolean pressed) {
        this.keyCode = keyCode;
        this.pressed = pressed;
    }
}

/*
 * Immutable pointer event in frame coordinates; GameCore sends type 0 on press, 1 on release and 2
 * on drag.
 */
package dormerix.core;

public final class TouchEvent {
    public final int type;
    public final int x;
    public final int y;

    public TouchEvent(int type, int x, int y) {
        this.type = type;
        this.x = x;
        this.y = y;
    }
}

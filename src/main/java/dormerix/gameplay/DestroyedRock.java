/*
 * Holds one half of a broken rock at the given position with scale 2. A left value of false loads
 * the destroyedRockLeft image and true loads the destroyedRockRight one, both at frame 1.
 */
package dormerix.gameplay;

import dormerix.graphics.ImageLoader;
import dormerix.graphics.Sprite;

public final class DestroyedRock {
    Sprite image = null;
    private int frame = 1;
    private boolean left = false;
    float x;
    float y;
    float scale;

    public DestroyedRock(boolean left, float x, float y) {
        this.left = left;
        scale = 2f;

        this.x = x;
        this.y = y;

        if (!this.left) {
            image = ImageLoader.load("/gameplay/destroyedRockLeft" + frame + ".png");
        } else {
            image = ImageLoader.load("/gameplay/destroyedRockRight" + frame + ".png");
        }
    }
}

/*
 * Places a random seaweed variant from 1 to 4 at x 600 to 699 with scale 2, starting below the
 * screen by twice its image height.
 */
package dormerix.gameplay;

import dormerix.core.GameCore;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Sprite;
import java.util.Random;

public final class Seaweed {
    private Random random = new Random();
    private int variant = random.nextInt(4) + 1;
    Sprite image = ImageLoader.load("/gameplay/seaweed" + variant + ".png");
    float posX = ((float)(random.nextInt(100) + 600));
    float y;
    float scale = 2f;

    public Seaweed() {
        // Field initialisers run before this body, so image is already loaded and its height is
        // available.
        y = GameCore.screenHeight + (float)(image.getHeight()<<1);
    }
}

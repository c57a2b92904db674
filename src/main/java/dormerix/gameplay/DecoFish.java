/*
 * Creates a decorative fish with a random variant from 1 to 15 and scale 2. A random side decides
 * where it starts: mirror 0 puts it at x 600 with the plain image, mirror 1 at x -250 with the _r
 * image. Its y falls between 450 and 699.
 */
package dormerix.gameplay;

import dormerix.graphics.ImageLoader;
import dormerix.graphics.Sprite;
import java.util.Random;

public final class DecoFish {
    public int mirror;
    private Random random = null;
    Sprite image = null;
    private int variant;
    float x;
    float y;
    float scale;

    public DecoFish() {
        random = new Random();
        variant = this.random.nextInt(15) + 1;
        mirror = this.random.nextInt(2);
        scale = 2f;
        if (mirror == 0) {
            x = 600f;
        } else {
            x = -250f;
        }
        y = ((float)(450 + random.nextInt(250)));
        if (mirror == 0) {
            image = ImageLoader.load("/gameplay/deco_fish" + variant + ".png");
        } else {
            image = ImageLoader.load("/gameplay/deco_fish" + variant + "_r.png");
        }
    }
}

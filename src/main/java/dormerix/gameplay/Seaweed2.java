/*
 * Holds one swimming seaweed object, with hidden and active flags that start false and true. The
 * constructor picks a random side, sets speed 2, loads one fixed image and starts at x 600 for
 * side 0 or -250 otherwise.
 */
package dormerix.gameplay;

import dormerix.graphics.ImageLoader;
import dormerix.graphics.Sprite;
import java.util.Random;

public final class Seaweed2 {
    float speed;
    float posY;
    float posX;
    public float width = 64.0F;
    public float height = 64.0F;
    boolean hidden = false;
    boolean active = true;
    private int imageIndex;
    public int side;
    Sprite image = null;
    private Random random = null;

    public Seaweed2() {
        random = new Random();
        imageIndex = 1;
        side = random.nextInt(2);
        speed = 2.0F;
        if (side == 0)
            posX = 600.0F;
        else
            posX = -250.0F;

        // posY is 450 plus 0 to 249, so 450 to 699.
        posY = (float) (random.nextInt(250) + 450);
        image = ImageLoader.load("/gameplay/swimmingseaweed" + imageIndex + ".png");
    }
}

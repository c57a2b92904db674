/*
 * Holds one collectible trash item worth 10 points, with a collected flag. The constructor sets
 * speed 3, picks a random side (x 600 for side 0, otherwise -250), a random height and one of four
 * images.
 */
package dormerix.gameplay;

import dormerix.graphics.ImageLoader;
import dormerix.graphics.Sprite;
import java.util.Random;

public final class Trash {
    float speed;
    float posY;
    float posX;
    float width = 64.0F;
    float height = 64.0F;
    private int imageIndex;
    public int side;
    boolean collected = false;
    int points = 10;
    Sprite image = null;
    private Random random = null;

    public Trash() {
        random = new Random();
        // nextInt(4) gives 0 to 3, so imageIndex is 1 to 4, matching trash1 to trash4.
        imageIndex = random.nextInt(4) + 1;
        side = random.nextInt(2);
        speed = 3.0F;
        if (side == 0)
            posX = 600.0F;
        else
            posX = -250.0F;

        posY = (float) (random.nextInt(250) + 450);
        image = ImageLoader.load("/gameplay/trash" + imageIndex + ".png");
    }
}

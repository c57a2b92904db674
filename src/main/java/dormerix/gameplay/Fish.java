/*
 * Spawns a target fish of the given type, which must be 1 or more because it indexes
 * UnlockTable.fishStats at type minus 1. A random mirror picks the side and image: 0 gives x 600
 * and the plain image, 1 gives x -250 and the _r image. Collisions later sets hit and clears
 * active when the harpoon strikes it.
 */
package dormerix.gameplay;

import dormerix.graphics.ImageLoader;
import dormerix.graphics.Sprite;
import java.util.Random;

public final class Fish {
    public Sprite image;
    public float y;
    public float x;
    public int valueLow;
    public int valueMid;
    public int valueHigh;
    boolean hit;
    boolean active;
    int type;
    int mirror;
    public float height;
    public float width;
    private Random random;

    public Fish(int i) {
        image = null;
        y = 10F;
        x = 300F;
        width = 64F;
        hit = false;
        active = true;
        random = new Random();
        type = i;
        mirror = random.nextInt(2);
        // Types 1, 6, 7, 8, 10, 11 and 13 are 64 tall; every other type is 128.
        if (type != 1 && type != 6 && type != 7 && type != 8 && type != 10 && type != 11 && type != 13) {
            height = 128F;
        } else {
            height = 64F;
        }
        if (mirror == 0) {
            x = 600F;
        } else {
            x = -250F;
        }
        y = 450 + random.nextInt(250);
        if (mirror == 0) {
            image = ImageLoader.load("/gameplay/fish" + type + ".png");
        } else {
            image = ImageLoader.load("/gameplay/fish" + type + "_r.png");
        }
        // Columns 0, 1 and 3 of the stats row are read, and column 2 is not used.
        valueLow = UnlockTable.fishStats[i - 1][0];
        valueMid = UnlockTable.fishStats[i - 1][1];
        valueHigh = UnlockTable.fishStats[i - 1][3];
    }
}

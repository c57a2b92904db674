/*
 * Builds the equipped boat as a 256-unit square sprite drawn at offset (220,170). Its capacity is
 * read from column 2 of the UnlockTable.boatStats row for UserCareer.equippedBoat, which must
 * therefore be 1 or more.
 */
package dormerix.gameplay;

import dormerix.graphics.ImageLoader;
import dormerix.graphics.Sprite;

public final class Boat {
    public float offsetY;
    Sprite image;
    public int capacity;
    public float offsetX;
    private int boatType = UserCareer.equippedBoat;
    float width;
    float height;

    public Boat() {
        this.width = 256f;
        this.height = 256f;
        this.capacity = UnlockTable.boatStats[UserCareer.equippedBoat - 1][2];
        this.image = ImageLoader.load("/gameplay/boat" + boatType + ".png");
        this.offsetX = 220f;
        this.offsetY = 170f;
    }
}

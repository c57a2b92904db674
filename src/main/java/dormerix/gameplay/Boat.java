package dormerix.gameplay;

import dormerix.graphics.ImageLoader;
import dormerix.graphics.Sprite;
import java.util.Random;

public final class Boat {
    public float offsetY;
    Sprite image;
    public int capacity;
    public float offsetX;
    private int boatType = UserCareer.chapter;
    float width;
    float height;

    public Boat() {
        Random random = new Random();
        this.width = 256f;
        this.height = 256f;
        this.capacity = UnlockTable.boatStats[UserCareer.chapter - 1][2];
        this.image = ImageLoader.load((new StringBuffer()).append("/gameplay/boat").append(boatType).append(".png").toString());
        this.offsetX = 220f;
        this.offsetY = 170f;
    }
}

package dormerix.gameplay;

import dormerix.graphics.ImageLoader;
import dormerix.graphics.Sprite;
import java.util.Random;

public final class DestroyedRock {
    Sprite image = null;
    private int frame = 1;
    private boolean left = false;
    float x;
    float y;
    float scale;

    public DestroyedRock(boolean left, float x, float y) {
        Random random = new Random();

        float x2 = x;
        float y2 = y;

        this.left = left;
        scale = 2f;

        this.x = x2;
        this.y = y2;

        if (!this.left) {
            image = ImageLoader.load((new StringBuffer()).append("/gameplay/destroyedRockLeft").append(frame).append(".png").toString());
        } else {
            image = ImageLoader.load((new StringBuffer()).append("/gameplay/destroyedRockRight").append(frame).append(".png").toString());
        }
    }
}

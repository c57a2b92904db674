/*
 * Shows logos one at a time, centred on a screen filled with the matching backgroundIds colour. A
 * touch of type 1, a key release or more than 9 seconds of accumulated delta moves to the next
 * logo. Past the last logo, the splash releases the first logo image, clears the current screen
 * and calls GameCore.startGame. With one logo, the first such event ends the splash.
 */
package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.core.KeyEvent;
import dormerix.core.TouchEvent;
import dormerix.ui.GameScreen;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Painter;
import dormerix.graphics.Sprite;

public final class SplashScreen extends GameScreen {
    private int logoIndex;
    private Sprite[] logos = new Sprite[1];
    /**
     * Holds one fill colour per logo index; only indices below logos.length are ever painted.
     */
    private int[] backgroundIds = new int[]{-1, -1};
    private float elapsed = 0.0F;

    public SplashScreen() {
        this.logos[0] = ImageLoader.load("/menu/logo_baltoro.png");
        this.elapsed = 0.0F;
        this.logoIndex = 0;
    }

    public final void paintBackground() {
    }

    public final void paintOverlay() {
    }

    public final void paint() {
        Painter.setColor(this.backgroundIds[this.logoIndex]);
        Painter.fillRect(0, 0, GameCore.screenWidth, GameCore.screenHeight);
        if (this.logos[this.logoIndex] != null) {
            Painter.drawSprite(this.logos[this.logoIndex], GameCore.screenWidth / 2, GameCore.screenHeight / 2, 3);
        }

    }

    public final boolean onEvent(TouchEvent event) {
        // Touch events of any other type are consumed without advancing.
        if (event.type != 1) {
            return true;
        } else {
            // Restarting the timer gives the next logo a full 9 seconds.
            this.elapsed = 0.0F;
            ++this.logoIndex;
            if (this.logoIndex >= this.logos.length) {
                this.finished = true;
                if (this.logos[0] != null) {
                    ImageLoader.release(this.logos[0]);
                }

                GameScreen.setCurrent((GameScreen) null);
                GameCore.startGame();
            }

            return true;
        }
    }

    public final boolean onKey(KeyEvent key) {
        // Only key releases advance; presses return false and are left unhandled.
        if (!key.pressed) {
            this.elapsed = 0.0F;
            ++this.logoIndex;
            if (this.logoIndex >= this.logos.length) {
                this.finished = true;
                if (this.logos[0] != null) {
                    ImageLoader.release(this.logos[0]);
                }

                GameScreen.setCurrent((GameScreen) null);
                GameCore.startGame();
            }

            return true;
        } else {
            return false;
        }
    }

    public final void update(float delta) {
        this.elapsed += delta;
        // delta builds up until the total passes 9; the timer then restarts and the next logo
        // shows, as on a touch or key.
        if (this.elapsed > 9.0F) {
            this.elapsed = 0.0F;
            ++this.logoIndex;
            if (this.logoIndex >= this.logos.length) {
                this.finished = true;
                if (this.logos[0] != null) {
                    ImageLoader.release(this.logos[0]);
                }

                GameScreen.setCurrent((GameScreen) null);
                GameCore.startGame();
            }
        }

    }
}

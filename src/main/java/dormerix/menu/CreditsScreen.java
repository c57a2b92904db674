/*
 * Shows a full-screen text page with an optional picture under it. The constructor wraps the
 * message to the screen width with wrapText and loads a numbered image set, prefix0.png up to
 * prefix(count-1).png. If any image is missing, it keeps only the first. paint centres the text
 * lines and the first image vertically as one block, each horizontally at mid-width.
 */
package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.core.TextRenderer;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Painter;
import dormerix.graphics.Sprite;
import dormerix.system.MenuResources;
import java.util.Vector;

public class CreditsScreen extends ListScreen {
    private Vector lines = new Vector();
    private Sprite icon;
    private Sprite[] icons;
    private int pendingIndex = 0;

    public CreditsScreen(String title, String message, int id, String imagePrefix, int imageCount) {
        this.showFrame = false;
        this.showHighlight = false;

        this.width = GameCore.screenWidth;
        this.height = GameCore.screenHeight;
        int unusedId = id;
        String text = message;
        String heading = title;
        CreditsScreen screen = this;

        screen.lines = TextRenderer.wrapText(text, "+", screen.width, 0);
        screen.setSoftKeys(MenuResources.okButton, MenuResources.okButtonPressed, MenuResources.noButton, MenuResources.noButtonPressed);
        screen.icons = new Sprite[imageCount];
        // An exception stops the loop and leaves the later entries null; the null check below then
        // triggers the fallback.
        try {
            for (int i = 0; i < imageCount; ++i) {
                screen.icons[i] = ImageLoader.load(imagePrefix + i + ".png");
            }
        } catch (Exception ignored) {
        }

        boolean allLoaded = true;

        for (int i = 0; i < imageCount; ++i) {
            if (screen.icons[i] == null) {
                allLoaded = false;
                break;
            }
        }

        // fall back to the first image alone if any of the set is missing
        if (!allLoaded) {
            screen.icons = new Sprite[1];
            screen.icons[0] = ImageLoader.load(imagePrefix + 0 + ".png");
        }

        Sprite[] loadedIcons = screen.icons;
    }

    public final void layout() {
    }

    public final void paintBackground() {
        this.fullScreen = false;
        boolean frame = this.showFrame;
        boolean full = this.fullScreen;
    }

    public final void paintOverlay() {
    }

    public void paint() {
        if (this.icons != null) {
            // Only the first image is ever displayed, even when the whole set loaded.
            this.icon = this.icons[0];
        }

        int lineHeight = GameCore.font.getSize();
        // Centres text and icon together: height 320, 5 lines of 16 and a 64-pixel icon give (320
        // - 80 - 64) / 2 = 88.
        int startY = (this.height - lineHeight * this.lines.size() - (this.icon != null ? this.icon.getHeight() : 0)) / 2;
        int lineY = 0;

        for (int i = 0; i < this.lines.size(); ++i) {
            lineY = 0 + i * lineHeight + startY;
            TextRenderer.draw((String) this.lines.elementAt(i), this.width >> 1, lineY, 17, 0);
        }

        if (this.icon != null) {
            // The icon sits one line below the last text line; with no lines, lineY stays 0 and it
            // is drawn at lineHeight.
            Painter.drawSprite(this.icon, this.width >> 1, lineY + lineHeight, 17);
        }

    }
}

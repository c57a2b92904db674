/*
 * Shows a carousel of three worlds, stepped with arrow buttons 100 (left) and 101 (right).
 * refreshLabels updates the counter, the panel text, the arrow states and the soft keys. World 1
 * stays locked until UserCareer.totalLevel reaches 40, and world 2 until it reaches 90. A locked
 * world shows the lock icon, a star, a progress count and the panel text. paint records whether
 * the shown world can be entered, and selectCurrent uses that to set GameState.level and open
 * WorldStart. cancel frees the images and reload restores them.
 */
package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.ui.ArrowButton;
import dormerix.ui.GameScreen;
import dormerix.ui.MenuItem;
import dormerix.ui.TextPanel;
import dormerix.core.TextRenderer;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Painter;
import dormerix.graphics.Sprite;
import dormerix.gameplay.UserCareer;
import dormerix.gameplay.GameState;
import dormerix.system.MenuResources;
import dormerix.system.Settings;

public final class WorldMenu extends ListScreen {
    /**
     * Static and shared; the constructor resets it to 0, and nextWorld/prevWorld clamp it to 0..2.
     */
    public static int selectedWorld = 0;
    private int halfHeight = 0;
    private int bottomY = 0;
    private int panelWidth = 0;
    private TextPanel scrollPanel;
    private String titleText;
    private String lockText;
    private int leftX;
    private int rightX;
    /**
     * Text ids shown in the panel per world index; worlds 1 and 2 show the unlock text.
     */
    private String[] worldNames = new String[]{"", "TID_JAVA_UNLOCKWORLD", "TID_JAVA_UNLOCKWORLD"};
    /**
     * Set by paint, so selectCurrent acts on what the last frame showed.
     */
    private boolean canEnter = true;
    private Sprite[] worldIcons = null;
    private Sprite goldStarIcon = null;
    private int iconX;
    private int iconY;

    public WorldMenu() {
        selectedWorld = 0;
        this.showFrame = true;
        this.showHighlight = false;
        this.showArrows = true;
        this.worldIcons = new Sprite[4];
        this.worldIcons[0] = ImageLoader.load("/menu/ico_world_1.png");
        this.worldIcons[1] = ImageLoader.load("/menu/ico_world_2.png");
        this.worldIcons[2] = ImageLoader.load("/menu/ico_world_3.png");
        this.worldIcons[3] = ImageLoader.load("/menu/ico_world_locked.png");
        // For a 240x320 screen and a 96-pixel icon, iconX is 120 - 48 = 72 and iconY is 160 - 96 =
        // 64.
        this.iconX = GameCore.screenWidth / 2 - this.worldIcons[0].getWidth() / 2;
        this.iconY = GameCore.screenHeight / 2 - this.worldIcons[0].getHeight();
        this.goldStarIcon = ImageLoader.load("/menu/goldStar.png");
        this.canEnter = false;
        this.setSoftKeys(MenuResources.okButton, MenuResources.okButtonPressed, MenuResources.okIcon, MenuResources.okPressedIcon);
        int screenWidth = GameCore.screenWidth;
        this.worldIcons[0].getWidth();
        int iconTop;
        // Centres the arrows on an icon centred at mid-screen: icon 96 and arrow 32 give iconTop
        // 112 and arrowY 96.
        int arrowY = (iconTop = GameCore.screenHeight / 2 - this.worldIcons[0].getHeight() / 2) + -MenuResources.arrowLeft.getHeight() / 2;
        // Centres the left arrow in the gap left of the icon: width 240 and icon 96 give (72 / 2)
        // - 16 = 20, clamped to at least 0.
        this.leftX = (GameCore.screenWidth / 2 - this.worldIcons[0].getWidth() / 2) / 2 - MenuResources.arrowLeft.getWidth() / 2;
        if (this.leftX < 0) {
            this.leftX = 0;
        }

        // Centres the right arrow in the gap right of the icon: that gap starts at 168 and is 72
        // wide, so 168 + 36 - 16 = 188, clamped to at most 240 - 32 = 208.
        this.rightX = GameCore.screenWidth / 2 + this.worldIcons[0].getWidth() / 2 + (GameCore.screenWidth - (GameCore.screenWidth / 2 + this.worldIcons[0].getWidth() / 2)) / 2 - MenuResources.arrowLeft.getWidth() / 2;
        if (this.rightX > GameCore.screenWidth - MenuResources.arrowLeft.getWidth()) {
            this.rightX = GameCore.screenWidth - MenuResources.arrowLeft.getWidth();
        }

        ArrowButton arrow;
        (arrow = new ArrowButton(this.rightX, arrowY, MenuResources.arrowRight, MenuResources.arrowRightPressed, 101)).setListener(this);
        arrow.setDirection(1.0F);
        this.addItem(arrow);
        (arrow = new ArrowButton(this.leftX, arrowY, MenuResources.arrowLeft, MenuResources.arrowLeftPressed, 100)).setListener(this);
        arrow.setDirection(-1.0F);
        this.addItem(arrow);
        this.halfHeight = GameCore.screenHeight / 2;
        this.bottomY = GameCore.screenHeight - MenuResources.okIcon.getHeight();
        this.panelWidth = GameCore.screenWidth;
        // The panel runs from mid-screen down to the top of the ok icon, across the full width, so
        // its x is 0.
        this.scrollPanel = new TextPanel(false, (GameCore.screenWidth - this.panelWidth) / 2, this.halfHeight, this.panelWidth, this.bottomY - this.halfHeight);
        // Called only after both arrows are added, because it looks them up by ids 100 and 101.
        this.refreshLabels();
    }

    private void refreshLabels() {
        // The counter is one-based: world index 1 shows "2/3".
        this.titleText = GameCore.font.toDisplay(selectedWorld + 1 + "/3");
        this.scrollPanel.setText(GameCore.strings.getText(Settings.language, this.worldNames[selectedWorld]));
        // The left arrow is disabled on the first world and the right arrow on the last.
        this.findItem(100).setEnabled(selectedWorld > 0);
        this.findItem(101).setEnabled(selectedWorld < 2);
        // worlds 2 and 3 need enough item levels before they can be entered
        if (UserCareer.totalLevel() < 40 && selectedWorld == 1) {
            this.setSoftKeys(null, null, MenuResources.okIcon, MenuResources.okPressedIcon);
            // Progress against the threshold: totalLevel 25 on world 1 shows "25/40"; the null
            // first pair removes the ok button.
            this.lockText = GameCore.font.toDisplay(UserCareer.totalLevel() + "/" + 40 * selectedWorld);
        } else if (UserCareer.totalLevel() < 90 && selectedWorld == 2) {
            this.setSoftKeys(null, null, MenuResources.okIcon, MenuResources.okPressedIcon);
            // For world 2 the target is 40 * 2 + 10 = 90, so totalLevel 25 shows "25/90".
            this.lockText = GameCore.font.toDisplay(UserCareer.totalLevel() + "/" + (40 * selectedWorld + 10));
        } else {
            this.setSoftKeys(MenuResources.okButton, MenuResources.okButtonPressed, MenuResources.okIcon, MenuResources.okPressedIcon);
        }

    }

    public final void paint() {
        // Must use the same thresholds as refreshLabels, or the shown icon and the soft keys
        // disagree.
        if (UserCareer.totalLevel() < 40 && selectedWorld == 1 || UserCareer.totalLevel() < 90 && selectedWorld == 2) {
            Painter.drawSprite(this.worldIcons[3], this.iconX, this.iconY, 20);
            this.canEnter = false;
            Painter.drawSprite(this.goldStarIcon, this.leftX - 4, this.iconY - 6, 3);
            int fontHeight = GameCore.font.getSize();
            // The progress text starts two font heights plus 3 pixels right of leftX, beside the
            // star.
            TextRenderer.draw(this.lockText, this.leftX + (fontHeight << 1) + 3, this.iconY, 3, 0);
            this.scrollPanel.draw();
        } else {
            Painter.drawSprite(this.worldIcons[selectedWorld], this.iconX, this.iconY, 20);
            this.canEnter = true;
        }

        TextRenderer.draw(this.titleText, GameCore.screenWidth >> 1, this.iconY - GameCore.font.getSize(), 3, 0);
    }

    public final boolean cancel() {
        WorldMenu menu;
        if ((menu = this).worldIcons != null) {
            // All four icons are freed; reload loads them again when this menu returns.
            for (int i = 0; i < 4; ++i) {
                ImageLoader.release(menu.worldIcons[i]);
                menu.worldIcons[i] = null;
            }
        }

        menu.worldIcons = null;
        if (menu.goldStarIcon != null) {
            ImageLoader.release(menu.goldStarIcon);
            menu.goldStarIcon = null;
        }

        if (this.parentScreen != null) {
            this.finished = true;
            return true;
        } else {
            this.finished = true;
            return true;
        }
    }

    public final boolean selectCurrent() {
        // A locked world was last painted with canEnter false, so select does nothing and returns
        // false.
        if (this.canEnter) {
            GameState.level = selectedWorld;
            GameScreen.setCurrent(new WorldStart());
            // The new WorldStart screen gets this menu as its overlay before this menu is marked
            // finished.
            GameScreen.getCurrent().setOverlay(this);
            this.finished = true;
            return true;
        } else {
            return false;
        }
    }

    public final boolean triggerLeft() {
        MenuItem item;
        // Only sets the arrow's pressed state; the world itself changes in onButton when id 100 or
        // 101 is released.
        if ((item = this.findItem(100)) != null) {
            item.setPressed(true);
            return true;
        } else {
            return false;
        }
    }

    public final boolean triggerRight() {
        MenuItem item;
        if ((item = this.findItem(101)) != null) {
            item.setPressed(true);
            return true;
        } else {
            return false;
        }
    }

    public final boolean nextWorld() {
        // Clamps at the last world: advancing from 2 stays at 2.
        if (++selectedWorld >= 2) {
            selectedWorld = 2;
        }

        this.refreshLabels();
        return true;
    }

    public final boolean prevWorld() {
        if (--selectedWorld < 0) {
            selectedWorld = 0;
        }

        this.refreshLabels();
        return true;
    }

    public final boolean onButton(int id, boolean down) {
        // The base list handles the event first; only events it does not handle reach the arrow
        // logic, which acts on release.
        if (super.onButton(id, down)) {
            return true;
        } else {
            if (!down) {
                this.playClick();
                if (id == 100) {
                    this.prevWorld();
                    return true;
                }

                if (id == 101) {
                    this.nextWorld();
                    return true;
                }
            }

            return false;
        }
    }

    public final void reload() {
        super.reload();
        // Restores the images freed by cancel, so paint finds them when the menu is shown again.
        if (this.worldIcons == null) {
            this.worldIcons = new Sprite[4];
            this.worldIcons[0] = ImageLoader.load("/menu/ico_world_1.png");
            this.worldIcons[1] = ImageLoader.load("/menu/ico_world_2.png");
            this.worldIcons[2] = ImageLoader.load("/menu/ico_world_3.png");
            this.worldIcons[3] = ImageLoader.load("/menu/ico_world_locked.png");
        }

        if (this.goldStarIcon == null) {
            this.goldStarIcon = ImageLoader.load("/menu/goldStar.png");
        }

    }
}

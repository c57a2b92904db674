/*
 * Offers two entries. Entry 0 opens MissionMenu2 and entry playOption (1) opens SkillMenu. Both
 * set GameState.mode to 0, make the new screen show this menu as its overlay and mark this one
 * finished. Back goes to a new MainMenu. Button presses pass to the base class, and only releases
 * with ids from 1000 choose an entry.
 */
package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.ui.GameScreen;
import dormerix.gameplay.GameState;
import dormerix.graphics.Painter;
import dormerix.system.MenuResources;
import dormerix.system.Settings;

public final class MissionMenu extends ListScreen {
    private int elapsedMillis = 0;
    private int lastSelection = 0;
    private int playOption = 1;

    public MissionMenu() {
        this.fullScreen = true;
        this.fullScreen = false;
        this.showHighlight = true;
        this.addItem(GameCore.strings.getText(Settings.language, "TID_MISSIONTYPE"));
        this.addItem(GameCore.strings.getText(Settings.language, "TID_JAVA_SKILLSHELP"));
        this.elapsedMillis = 0;
        this.setSoftKeys(MenuResources.okButton, MenuResources.okButtonPressed, MenuResources.okIcon, MenuResources.okPressedIcon);
    }

    public final void reload() {
        super.reload();
        // Each reload puts the highlight back on the first entry.
        this.currentIndex = 0;
    }

    public final void activateOption(int index) {
        if (index == 0) {
            GameState.mode = 0;
            GameScreen.setCurrent(new MissionMenu2());
            GameScreen.getCurrent().setOverlay(this);
            this.finished = true;
        }

        // With playOption at 1, this and the index 0 check above never both match one index.
        if (index == this.playOption) {
            GameState.mode = 0;
            GameScreen.setCurrent(new SkillMenu());
            GameScreen.getCurrent().setOverlay(this);
            this.finished = true;
        }

    }

    public final boolean onButton(int id, boolean down) {
        // Press events go to the base list; only the release of an entry (id 1000 + index)
        // activates it.
        if (down) {
            return super.onButton(id, down);
        } else if (id >= 1000) {
            this.activateOption(id - 1000);
            return true;
        } else {
            return super.onButton(id, down);
        }
    }

    public final boolean cancel() {
        GameScreen.setCurrent(new MainMenu());
        return true;
    }

    public final boolean selectCurrent() {
        this.activateOption(this.currentIndex);
        return true;
    }

    public final void paintBackground() {
        this.showFrame = false;
        Painter.fillColorRect(11589863, 0, 0, GameCore.screenWidth, GameCore.screenHeight);
        if (MenuResources.background != null && MenuResources.bottomTile != null) {
            Painter.drawSprite(MenuResources.background, 0, 0, 20);

            // Tiles the bottom strip across the width: width 240 and a tile of 64 draw at x 0, 64,
            // 128 and 192.
            for (int x = 0; x < GameCore.screenWidth; x += MenuResources.bottomTile.getWidth()) {
                Painter.drawSprite(MenuResources.bottomTile, x, GameCore.screenHeight, 36);
            }
        }

        int screenBottom = GameCore.screenHeight;
    }

    public final void update(float delta) {
        super.update(delta);
        // delta is in seconds and is truncated to whole milliseconds: 0.02 adds 20.
        this.elapsedMillis += (int) (delta * 1000.0F);
        int elapsed = this.elapsedMillis;
    }
}

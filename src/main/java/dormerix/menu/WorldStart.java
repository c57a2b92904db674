/*
 * Lists the 20 levels of the world chosen in WorldMenu.selectedWorld; open rows show the level
 * type, the stars as asterisks and the best result. A level is open when its index is at most that
 * world's counter (coins, gems or tokens), so the first level is open at 0. startLevel loads the
 * level, clears the current screen and puts GameCore into phase 1.
 */
package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.ui.GameScreen;
import dormerix.gameplay.LevelConfig;
import dormerix.gameplay.UnlockTable;
import dormerix.gameplay.UserCareer;
import dormerix.system.MenuResources;
import dormerix.system.Settings;

public final class WorldStart extends ListScreen {
    private static final String[] TYPE_KEYS = {"TID_MISSIONTYPE_SCORE", "TID_MISSIONTYPE_COMBO", "TID_MISSIONTYPE_STREAK"};
    private final int world;

    public WorldStart() {
        this.world = WorldMenu.selectedWorld;
        String levelLabel = GameCore.strings.getText(Settings.language, "TID_LEVEL");
        String bestLabel = GameCore.strings.getText(Settings.language, "TID_BEST");
        for (int k = 0; k < 20; ++k) {
            // Global level index; world 1, row 4 gives 24.
            int g = this.world * 20 + k;
            String row = levelLabel + " " + (k + 1);
            if (this.isOpen(k)) {
                int stars = UserCareer.itemLevels[g];
                // Two stars give "**" + "-" = "**-"; a star count outside 0..3 would make
                // substring throw.
                row += ": " + GameCore.strings.getText(Settings.language, TYPE_KEYS[UnlockTable.levelTypes[g]])
                        + "  " + "***".substring(0, stars) + "---".substring(stars) + "  " + bestLabel + ": " + UserCareer.itemCounts[g];
            }
            this.addItem(GameCore.font.toDisplay(row));
        }
        this.setSoftKeys(MenuResources.okButton, MenuResources.okButtonPressed, MenuResources.okIcon, MenuResources.okPressedIcon);
    }

    private boolean isOpen(int k) {
        int cleared = this.world == 0 ? UserCareer.coins : this.world == 1 ? UserCareer.gems : UserCareer.tokens;
        // A counter of 3 opens rows 0..3, i.e. levels 1 to 4.
        return k <= cleared;
    }

    public final void activateOption(int index) {
        // Locked or out-of-range rows do nothing.
        if (index >= 0 && index < 20 && this.isOpen(index)) {
            startLevel(this.world * 20 + index);
        }
    }

    /**
     * Clearing the screen leaves nothing drawn over the level; reloadScene then sets phase 1,
     * clears GameState.running and resets the module, so the next step starts loading.
     */
    public static void startLevel(int level) {
        new LevelConfig().loadLevel(level);
        GameScreen.setCurrent(null);
        GameCore.pendingState = 1;
        GameCore.reloadScene();
    }
}

/*
 * Result screen shown when a level ends. Its constructor saves the career, marks the game finished
 * and fixes a set of text lines from ResultData, LevelConfig and UserCareer; paint draws the list
 * first and these lines over it at half the screen width. Of its two options, the first restarts
 * the current level and the second, like cancel, goes through cancel back to the main menu.
 */
package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.core.TextRenderer;
import dormerix.gameplay.GameState;
import dormerix.gameplay.LevelConfig;
import dormerix.gameplay.UserCareer;
import dormerix.system.MenuResources;
import dormerix.system.Settings;
import java.util.ArrayList;

public final class LevelCompleteScreen extends ListScreen {
    private final ArrayList<String> lines = new ArrayList<>();

    public LevelCompleteScreen() {
        UserCareer.save();
        GameState.finished = true;
        int level = LevelConfig.currentLevel;
        int stars = UserCareer.itemLevels[level];
        this.lines.add(text(ResultData.won ? "TID_WON" : "TID_LOST"));
        // The number is the level within its world: index 21 shows as 2.
        this.lines.add(text("TID_LEVEL") + " " + (level % 20 + 1));
        this.lines.add(text("TID_SCORE") + ": " + ResultData.lastScore);
        if (LevelConfig.levelType == 1 || LevelConfig.levelType == 2) {
            this.lines.add(text(LevelConfig.levelType == 1 ? "TID_COMBO" : "TID_STREAK") + ": " + ResultData.lastStreak);
        }
        // Filled then empty marks, three in all: 2 stars give "**-"; a star count outside 0 to 3
        // would throw here.
        this.lines.add("***".substring(0, stars) + "---".substring(stars));
        this.lines.add(text("TID_BEST") + ": " + UserCareer.itemCounts[level]);
        this.lines.add(text("TID_MONEY") + ": " + UserCareer.money + "$");
        this.addItem(text("TID_RETRY"));
        this.addItem(text("TID_BACK"));
        this.setSoftKeys(MenuResources.okButton, MenuResources.okButtonPressed, MenuResources.okIcon, MenuResources.okPressedIcon);
    }

    private static String text(String key) {
        return GameCore.strings.getText(Settings.language, key);
    }

    public final void activateOption(int index) {
        if (index == 0) {
            WorldStart.startLevel(LevelConfig.currentLevel);
        } else if (index == 1) {
            this.cancel();
        }
    }

    public final boolean cancel() {
        GameCore.pendingState = 3;
        GameCore.reloadScene();
        GameCore.returnToMainMenu();
        return true;
    }

    public final void paint() {
        super.paint();
        int lineHeight = GameCore.font.getSize();
        for (int i = 0; i < this.lines.size(); ++i) {
            // Rows start three font heights down and step one font height each.
            TextRenderer.draw(GameCore.font.toDisplay(this.lines.get(i)), GameCore.screenWidth >> 1, lineHeight * (3 + i), 17, 0);
        }
    }
}

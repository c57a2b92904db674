/*
 * Lists eight languages. Applying an option loads the text table for that index, stores it in
 * Settings.language, loads the player career and refreshes the displayed texts. The constructor
 * applies option 0 immediately, so the career is loaded before the player picks anything. A touch
 * on an entry or the select key applies the choice, and back does nothing.
 */
package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.core.TextLoader;
import dormerix.system.Settings;
import dormerix.graphics.Painter;
import dormerix.system.MenuResources;
import dormerix.gameplay.UserCareer;

public final class LanguageMenu extends ListScreen {
    public final void layout() {
        this.itemHeight = 120;
        // Anchors the panel near the screen bottom: at height 320, panelTop is 320 - 20 - 120 =
        // 180, then top becomes 170 and height 135, ending at 305.
        int panelTop = GameCore.screenHeight - 20 - this.itemHeight;
        this.left = 0;
        this.top = panelTop;
        this.width = GameCore.screenWidth;
        this.height = this.itemHeight;
        this.top -= 10;
        this.height += 15;
    }

    public LanguageMenu() {
        this.fullScreen = false;
        this.addItem(GameCore.strings.getText(Settings.language, "TID_ENG"));
        this.addItem(GameCore.strings.getText(Settings.language, "TID_GER"));
        this.addItem(GameCore.strings.getText(Settings.language, "TID_SPA"));
        this.addItem(GameCore.strings.getText(Settings.language, "TID_ITA"));
        this.addItem(GameCore.strings.getText(Settings.language, "TID_FRA"));
        this.addItem(GameCore.strings.getText(Settings.language, "TID_POR"));
        this.addItem(GameCore.strings.getText(Settings.language, "TID_BRA"));
        this.addItem(GameCore.strings.getText(Settings.language, "TID_TUR"));
        this.setSoftKeys(MenuResources.okButton, MenuResources.okButtonPressed, null, null);
        GameCore.strings.getText(Settings.language, "ID_SELECT_LANGUAGE");
        this.activateOption(0);
    }

    public final void paintBackground() {
        Painter.setColor(0);
        Painter.fillRect(0, 0, GameCore.screenWidth, GameCore.screenHeight);
    }

    public final void activateOption(int language) {
        // Index 0 keeps the texts already in GameCore.strings; any other index reloads them from
        // the text resource for that language.
        if (language != 0)
            GameCore.strings = TextLoader.load("/gameTexts.EEE", language);

        Settings.language = language;
        // Also enables UserCareer.save, because load turns saving on.
        UserCareer.load();
        GameCore.refreshTexts();
    }

    public final boolean onButton(int id, boolean down) {
        // item ids from 1000 on stand for the list entries
        if (id >= 1000) {
            // Entry ids are offset by 1000: id 1003 applies language 3.
            this.activateOption(id - 1000);
            return true;
        } else
            return super.onButton(id, down);
    }

    public final boolean cancel() {
        // Back is ignored here: returns false without leaving the menu.
        return false;
    }

    public final boolean selectCurrent() {
        this.activateOption(this.currentIndex);
        // Marked finished only after the language and career are applied.
        this.finished = true;
        return true;
    }
}

/*
 * Shows a one-row settings list whose only row opens the language menu. The row text comes from
 * GameCore.strings in the current language. reload refreshes that text, so a changed language
 * shows when the screen comes back.
 */
package dormerix.system;

import dormerix.core.GameCore;
import dormerix.menu.LanguageMenu;
import dormerix.menu.ListScreen;
import dormerix.ui.GameScreen;

public final class Settings extends ListScreen {
    public static int language = 0;

    public Settings() {
        this.addItem(GameCore.strings.getText(language, "ID_SELECT_LANGUAGE"));
        this.setSoftKeys(MenuResources.okButton, MenuResources.okButtonPressed, MenuResources.okIcon, MenuResources.okPressedIcon);
    }

    public final void reload() {
        super.reload();
        // Index 0 is the single row added in the constructor.
        this.rows.set(0, GameCore.strings.getText(language, "ID_SELECT_LANGUAGE"));
    }

    /**
     * Every index opens the language menu with this screen as its parent. The finished flag set
     * here is cleared by reload when the language menu closes and this screen becomes current
     * again.
     */
    public final void activateOption(int index) {
        GameScreen.setCurrent(new LanguageMenu());
        GameScreen.getCurrent().setOverlay(this);
        this.finished = true;
    }
}

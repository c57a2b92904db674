/*
 * Shop hub with two rows, boats and harpoons, and the player's money above the list. Choosing a
 * row opens the matching screen and sets this menu as its overlay before marking this one
 * finished; cancel returns to the main menu.
 */
package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.core.TextRenderer;
import dormerix.ui.GameScreen;
import dormerix.gameplay.UserCareer;
import dormerix.system.MenuResources;
import dormerix.system.Settings;

public final class ShopMenu extends ListScreen {
    private String moneyLabel;

    public ShopMenu() {
        this.addItem(GameCore.strings.getText(Settings.language, "TID_BOATS"));
        this.addItem(GameCore.strings.getText(Settings.language, "TID_HARPOONS"));
        this.moneyLabel = GameCore.strings.getText(Settings.language, "TID_MONEY");
        this.setSoftKeys(MenuResources.okButton, MenuResources.okButtonPressed, MenuResources.okIcon, MenuResources.okPressedIcon);
    }

    public final void activateOption(int index) {
        if (index == 0) {
            GameScreen.setCurrent(new ShipMenu());
        } else if (index == 1) {
            GameScreen.setCurrent(new HarpoonMenu());
        } else {
            // Other rows return here, so no overlay is set and the menu stays open.
            return;
        }
        GameScreen.getCurrent().setOverlay(this);
        this.finished = true;
    }

    public final boolean cancel() {
        GameCore.returnToMainMenu();
        return true;
    }

    public final void paint() {
        super.paint();
        // Drawn two font heights above the list's top, at half the screen width.
        TextRenderer.draw(this.moneyLabel + GameCore.font.toDisplay(": " + UserCareer.money + "$"), GameCore.screenWidth >> 1, this.top - 2 * GameCore.font.getSize(), 17, 0);
    }
}

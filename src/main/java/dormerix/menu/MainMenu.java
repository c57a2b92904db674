/*
 * Main menu with seven rows whose labels come from text keys; reload rewrites them after a
 * language change. Choosing a row opens the matching screen, sets this menu as that screen's
 * overlay and marks this menu finished, and back opens the exit dialog.
 */
package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.ui.GameScreen;
import dormerix.system.MenuResources;
import dormerix.system.Settings;

public final class MainMenu extends ListScreen {
    /**
     * The order here is the index that activateOption switches on.
     */
    private static final String[] ROWS = {"TID_PLAY", "TID_SHOP", "TID_FISH", "TID_HELP", "TID_OPTIONS", "TID_CREDITS", "TID_EXIT"};

    public MainMenu() {
        for (int i = 0; i < ROWS.length; ++i) {
            this.addItem(GameCore.strings.getText(Settings.language, ROWS[i]));
        }
        this.setSoftKeys(MenuResources.okButton, MenuResources.okButtonPressed, MenuResources.okIcon, MenuResources.okPressedIcon);
    }

    public final void reload() {
        super.reload();
        for (int i = 0; i < ROWS.length; ++i) {
            // set rather than add keeps the row count at seven; the constructor must already have
            // added every row.
            this.rows.set(i, GameCore.strings.getText(Settings.language, ROWS[i]));
        }
    }

    public final void activateOption(int index) {
        GameScreen child;
        switch (index) {
            case 0: child = new WorldMenu(); break;
            case 1: child = new ShopMenu(); break;
            case 2: child = new FishMenu(); break;
            case 3: child = new MissionMenu(); break;
            case 4: child = new Settings(); break;
            case 5: child = new CreditsScreen2(true, 0, false, this); break;
            case 6: child = new ExitDialog(); break;
            default: return;
        }
        GameScreen.setCurrent(child);
        // The new screen is current by now, so the overlay is set on it and not on this menu.
        GameScreen.getCurrent().setOverlay(this);
        this.finished = true;
    }

    public final boolean cancel() {
        this.activateOption(6);
        return true;
    }
}

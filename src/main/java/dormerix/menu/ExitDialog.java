/*
 * Asks for confirmation before exiting the game, and cannot be dismissed. Confirming calls
 * GameCore.quit; cancelling replaces the current screen with a new MainMenu.
 */
package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.ui.GameScreen;
import dormerix.system.DialogMetrics;
import dormerix.system.MenuResources;
import dormerix.system.Settings;

public final class ExitDialog extends DialogScreen {
    public ExitDialog() {
        // Width is the screen width minus the dialogX margin on both sides.
        super(DialogMetrics.dialogX, DialogMetrics.dialogY, GameCore.screenWidth - 2 * DialogMetrics.dialogX, DialogMetrics.dialogHeight, false);
        this.dismissable = false;
        this.layoutDialog();
        GameCore.strings.getText(Settings.language, "TID_SURE_EXIT");
        this.setMessage(GameCore.strings.getText(Settings.language, "TID_SURE_EXIT"));
        this.setSoftKeys(MenuResources.okButton, MenuResources.okButtonPressed, MenuResources.noButton, MenuResources.noButtonPressed);
    }

    public final boolean cancel() {
        GameScreen.setCurrent(new MainMenu());
        return true;
    }

    public final boolean selectCurrent() {
        GameCore.quit();
        return true;
    }
}

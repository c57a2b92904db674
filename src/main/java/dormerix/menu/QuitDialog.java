/*
 * Asks for confirmation before leaving a running game, and cannot be dismissed. Confirming clears
 * the current screen, sets GameCore.pendingState to 3, clears GameState.finished and running, then
 * calls returnToMainMenu and reloadScene in that order.
 */
package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.ui.GameScreen;
import dormerix.gameplay.GameState;
import dormerix.system.DialogMetrics;
import dormerix.system.MenuResources;
import dormerix.system.Settings;

public final class QuitDialog extends DialogScreen {
    public QuitDialog() {
        super(DialogMetrics.dialogX, DialogMetrics.dialogY, GameCore.screenWidth - 2 * DialogMetrics.dialogX, DialogMetrics.dialogHeight, false);
        this.layoutDialog();
        this.dismissable = false;
        GameCore.strings.getText(Settings.language, "TID_SURE_QUIT");
        this.setMessage(GameCore.strings.getText(Settings.language, "TID_SURE_QUIT"));
        this.setSoftKeys(MenuResources.okButton, MenuResources.okButtonPressed, MenuResources.noButton, MenuResources.noButtonPressed);
    }

    public final boolean selectCurrent() {
        GameScreen.setCurrent((GameScreen) null);
        // The state flags are set before returnToMainMenu and reloadScene run.
        GameCore.pendingState = 3;
        GameState.finished = false;
        GameState.running = false;
        GameCore.returnToMainMenu();
        GameCore.reloadScene();
        return true;
    }
}

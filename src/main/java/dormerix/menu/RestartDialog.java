/*
 * Confirmation dialog with equal side margins that tapping outside cannot dismiss; confirming
 * restarts the current level through WorldStart.startLevel.
 */
package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.gameplay.LevelConfig;
import dormerix.system.DialogMetrics;
import dormerix.system.MenuResources;
import dormerix.system.Settings;

public final class RestartDialog extends DialogScreen {
    public RestartDialog() {
        // Width is the screen minus twice dialogX, so both side margins match.
        super(DialogMetrics.dialogX, DialogMetrics.dialogY, GameCore.screenWidth - 2 * DialogMetrics.dialogX, DialogMetrics.dialogHeight, false);
        this.layoutDialog();
        // Outside taps are ignored, so only the soft keys close it.
        this.dismissable = false;
        this.setMessage(GameCore.strings.getText(Settings.language, "TID_SURE_RESTART"));
        this.setSoftKeys(MenuResources.okButton, MenuResources.okButtonPressed, MenuResources.noButton, MenuResources.noButtonPressed);
    }

    public final boolean selectCurrent() {
        WorldStart.startLevel(LevelConfig.currentLevel);
        return true;
    }
}

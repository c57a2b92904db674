/*
 * Bonus page built on CreditsScreen with the bonus title and text; confirming, cancelling or
 * lifting a touch replaces it with LevelCompleteScreen.
 */
package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.core.TouchEvent;
import dormerix.ui.GameScreen;
import dormerix.system.Settings;

public final class BonusScreen extends CreditsScreen {
    public BonusScreen() {
        // the prefix makes index 0 load /menu/fish20.png, the last fish
        super(GameCore.strings.getText(Settings.language, "TID_BONUS_TITLE"),
                GameCore.strings.getText(Settings.language, "TID_BONUS_TEXT"), 0, "/menu/fish2", 1);
    }

    /**
     * Always reports the input as handled.
     */
    public final boolean selectCurrent() {
        GameScreen.setCurrent(new LevelCompleteScreen());
        return true;
    }

    public final boolean cancel() {
        return this.selectCurrent();
    }

    public final boolean onEvent(TouchEvent event) {
        // Only a release (type 1) leaves the page; presses and drags return false.
        return event.type == 1 && this.selectCurrent();
    }
}

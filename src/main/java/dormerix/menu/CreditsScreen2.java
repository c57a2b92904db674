/*
 * Non-dismissable credits dialog sized from DialogMetrics. Its message is made of the localized
 * game title, the version and the credits text, joined by the character with code 255. Selecting
 * does nothing, and cancel closes the dialog only when it has a parent screen.
 */
package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.ui.GameScreen;
import dormerix.system.DialogMetrics;
import dormerix.system.MenuResources;
import dormerix.system.Settings;

public final class CreditsScreen2 extends DialogScreen {

  public CreditsScreen2(boolean hasTitle, int title, boolean isAd, GameScreen parent)
  {
    // call super constructor to create dialog box
    super(DialogMetrics.dialogX, DialogMetrics.dialogY,
          GameCore.screenWidth - 2 * DialogMetrics.dialogX, DialogMetrics.dialogHeight,
          true, 0, false, parent);

    dismissable = false;
    layoutDialog();

    // create text
    String specialCharacter = ((char)255)+"";
    String title_str = GameCore.strings.getText(Settings.language, "GAME_TITLE");
    String version_str = GameCore.strings.getText(Settings.language, "GAME_VERSION");
    // The code-255 character is appended after the title, after the version and once more, so two
    // of them sit between the version and the credits text.
    title_str += specialCharacter;
    title_str += version_str + specialCharacter;
    title_str += specialCharacter;

    setMessage(title_str + GameCore.strings.getText(Settings.language, "TID_CREDITS_TEXT"));

    setSoftKeys(null, null, MenuResources.okIcon, MenuResources.okPressedIcon);
  }

  public boolean selectCurrent()
  {
    return false;
  }

  public boolean cancel()
  {
    // Without a parent the dialog stays open and false is returned.
    if(parentScreen != null)
    {
      finished = true;
      return true;
    }

    return false;
  }
}

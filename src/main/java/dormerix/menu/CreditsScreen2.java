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
    super(DialogMetrics.marginX, DialogMetrics.marginY,
          GameCore.width - 2 * DialogMetrics.marginX, DialogMetrics.panelHeight,
          true, 0, false, parent);

    dismissable = false;
    initComponents();

    // create text
    String specialCharacter = ((char)255)+"";
    String title_str = GameCore.strings.getString(Settings.language, "GAME_TITLE");
    String version_str = GameCore.strings.getString(Settings.language, "GAME_VERSION");
    title_str += specialCharacter;
    title_str += version_str + specialCharacter;
    title_str += specialCharacter;

    setText(title_str + GameCore.strings.getString(Settings.language, "TID_CREDITS_TEXT"));

    setButtons(null, null, MenuResources.okIcon, MenuResources.okPressedIcon);
  }

  public boolean select()
  {
    return false;
  }

  public boolean cancel()
  {
    if(backButton != null)
    {
      finished = true;
      return true;
    }

    return false;
  }
}

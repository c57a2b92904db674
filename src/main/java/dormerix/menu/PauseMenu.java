/*
 * Pause menu with four entries: continue, options, restart level and quit. Creating it sets
 * GameState.finished to true, and the continue entry clears it again. Each of the other entries
 * opens its screen with this menu as the overlay and finishes.
 */
package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.ui.GameScreen;
import dormerix.gameplay.GameState;
import dormerix.system.MenuResources;
import dormerix.system.Settings;

public final class PauseMenu extends ListScreen
{
  public void layout()
  {
    this.itemHeight = 120;
    // Places the list in a band at the bottom of the screen; a 320-pixel screen gives top = 320 -
    // 120 - 20 = 180.
    this.top = (GameCore.screenHeight - 0 - this.itemHeight - 20);
    this.left = 0;
    this.width = GameCore.screenWidth;
    this.height = this.itemHeight;
  }

  public PauseMenu()
  {
    this.showSoftKeys = false;
    this.wrapSelection = false;
    boolean levelDone = GameState.finished;
    GameState.finished = true;
    addItem(GameCore.strings.getText(Settings.language, "TID_JAVA_CONTINUE"));
    addItem(GameCore.strings.getText(Settings.language, "TID_OPTIONS"));
    addItem(GameCore.strings.getText(Settings.language, "TID_JAVA_RESTARTLEVEL"));
    addItem(GameCore.strings.getText(Settings.language, "TID_JAVA_QUIT"));
    setSoftKeys(MenuResources.okButton, MenuResources.okButtonPressed, null, null);

    GameCore.strings.getText(Settings.language, "TID_HEADER_PAUSE");
  }
  
  public void reload()
  {
	super.reload();
	// Returning from a sub-screen puts the highlight back on the first entry, continue.
	currentIndex = 0;
  }


  public void activateOption(int index)
  {
    switch (index)
    {
    case 0:
      // Resuming restarts the music, makes sure a HUD exists, clears the current screen and lets
      // gameplay run again.
      GameCore.sound.playMusic("/galaxy_3.mid");
      if (getHud() == null) {
        setHud(new GameHud());
      }
      GameScreen.setCurrent(null);
      this.finished = true;
      GameState.finished = false;
      break;
    case 1:
      GameScreen.setCurrent(new Settings());
      GameScreen.getCurrent().setOverlay(this);
      this.finished = true;
      break;
    case 2:
      GameScreen.setCurrent(new RestartDialog());
      GameScreen.getCurrent().setOverlay(this);
      this.finished = true;
      break;
    case 3:
      GameScreen.setCurrent(new QuitDialog());
      GameScreen.getCurrent().setOverlay(this);
      this.finished = true;
    }
  }

  public boolean onButton(int button, boolean longPress)
  {
    if (longPress) {
      return super.onButton(button, longPress);
    }
    // Short presses are mapped by subtracting 1000, so button 1002 selects option 2, restart.
    activateOption(button - 1000);
    return true;
  }

  public boolean selectCurrent()
  {
    activateOption(this.currentIndex);
    return true;
  }
}

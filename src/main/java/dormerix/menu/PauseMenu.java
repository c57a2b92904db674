package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.ui.GameScreen;
import dormerix.gameplay.GameState;
import dormerix.system.MenuResources;
import dormerix.system.Settings;

public final class PauseMenu extends MenuScreen
{
  public void layout()
  {
    this.itemHeight = 120;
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
    addItem(GameCore.strings.getText(Settings.languagePack, "TID_JAVA_CONTINUE"));
    addItem(GameCore.strings.getText(Settings.languagePack, "TID_OPTIONS"));
    addItem(GameCore.strings.getText(Settings.languagePack, "TID_JAVA_RESTARTLEVEL"));
    addItem(GameCore.strings.getText(Settings.languagePack, "TID_JAVA_QUIT"));
    setSoftKeys(MenuResources.softKeyLeft, MenuResources.softKeyRight, null, null);

    GameCore.strings.getText(Settings.languagePack, "TID_HEADER_PAUSE");
  }
  
  public void reload()
  {
	super.reload();
	selectedIndex = 0;
  }


  public void selectItem(int index)
  {
    switch (index)
    {
    case 0:
      GameCore.sound.playMusic("/galaxy_3.mid");
      if (getOverlay() == null) {
        setOverlay(new GameHud());
      }
      GameScreen.setCurrent(null);
      this.done = true;
      GameState.finished = false;
      break;
    case 1:
      GameScreen.setCurrent(new Settings());
      GameScreen.getCurrent().setOverlay(this);
      this.done = true;
      break;
    case 2:
      GameScreen.setCurrent(new RestartDialog());
      GameScreen.getCurrent().setOverlay(this);
      this.done = true;
      break;
    case 3:
      GameScreen.setCurrent(new QuitDialog());
      GameScreen.getCurrent().setOverlay(this);
      this.done = true;
    }
  }

  public boolean onButton(int button, boolean longPress)
  {
    if (longPress) {
      return super.onButton(button, longPress);
    }
    selectItem(button - 1000);
    return true;
  }

  public boolean onFire()
  {
    selectItem(this.selectedIndex);
    return true;
  }
}

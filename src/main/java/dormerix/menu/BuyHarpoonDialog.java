package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.ui.GameScreen;
import dormerix.ui.TextPanel;
import dormerix.gameplay.UnlockTable;
import dormerix.gameplay.UserCareer;
import dormerix.system.MenuResources;
import dormerix.system.Settings;

public final class BuyHarpoonDialog extends ListScreen {

  private int harpoonIndex;
  private String message;
  private TextPanel messageBox;

  public BuyHarpoonDialog(int index)
  {
    scrollable = false;
    modal = true;
    autoLayout = true;

    scrollable = false;
    modal = false;

    this.harpoonIndex=index;

    if(UserCareer.progress>=UnlockTable.harpoonStats[harpoonIndex][0])
    {
      message = GameCore.strings.getString(Settings.language, "TID_SURE_BUYHARPOON");
      setButtons(MenuResources.yesIcon, MenuResources.yesPressedIcon, MenuResources.okIcon, MenuResources.okPressedIcon);
    }
    else
    {
      message = GameCore.strings.getString(Settings.language, "TID_NOMONEY");
      setButtons(null, null, MenuResources.okIcon, MenuResources.okPressedIcon);
    }

    messageBox = new TextPanel(false, 0, GameCore.height / 6, GameCore.width, GameCore.height - 2 * GameCore.height / 15);
    messageBox.setText(message);
  }

  public void paint()
  {
    // draw the text in the panel.
    messageBox.draw();
  }

  public boolean select()
  {
    int price=UnlockTable.harpoonStats[harpoonIndex][0];
    UserCareer.seenItems[harpoonIndex]=true;
    UserCareer.progress-=price;
    GameScreen.showDialog(new HarpoonMenu());
    GameScreen.getManager().show(new ShopMenu());
    
    finished = true;
    return true;
  }

  public boolean cancel()
  {
    GameScreen.showDialog(new HarpoonMenu());
    GameScreen.getManager().show(new ShopMenu());
    finished = true;
    return true;
  }

}

package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.ui.GameScreen;
import dormerix.ui.TextPanel;
import dormerix.gameplay.UnlockTable;
import dormerix.gameplay.UserCareer;
import dormerix.system.MenuResources;
import dormerix.system.Settings;

public final class BuyBoatDialog extends ListScreen {

  private int boatIndex;
  private String message;
  private TextPanel messageBox;

  public BuyBoatDialog(int index)
  {
    scrollable = false;
    modal = true;
    autoLayout = true;

    scrollable = false;
    modal = false;

    this.boatIndex=index;

    if(UserCareer.progress>=UnlockTable.boatStats[boatIndex][0])
    {
      message = GameCore.strings.getString(Settings.language, "TID_SURE_BUYBOAT");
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
    int price=UnlockTable.boatStats[boatIndex][0];
    UserCareer.usedItems[boatIndex]=true;
    UserCareer.progress-=price;
    GameScreen.showDialog(new ShipMenu());
    GameScreen.getManager().show(new ShopMenu());
    
    finished = true;
    return true;
  }

  public boolean cancel()
  {
    GameScreen.showDialog(new ShipMenu());
    GameScreen.getManager().show(new ShopMenu());
    finished = true;
    return true;
  }

}

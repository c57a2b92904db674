/*
 * Confirmation dialog for buying the ship at a given index. The constructor compares the player's
 * money with column 0 of that ship's boatStats row. It shows either a confirm message with the OK
 * soft key pair set or a no-money message with those two slots null. Confirming subtracts the
 * price and sets usedItems for the ship; both exits rebuild ShipMenu with ShopMenu as its overlay.
 */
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

    // Money equal to the price is enough: with 300 money and a price of 300 the confirm message is
    // shown.
    if(UserCareer.money>=UnlockTable.boatStats[boatIndex][0])
    {
      message = GameCore.strings.getText(Settings.language, "TID_SURE_BUYBOAT");
      setSoftKeys(MenuResources.okButton, MenuResources.okButtonPressed, MenuResources.okIcon, MenuResources.okPressedIcon);
    }
    else
    {
      message = GameCore.strings.getText(Settings.language, "TID_NOMONEY");
      setSoftKeys(null, null, MenuResources.okIcon, MenuResources.okPressedIcon);
    }

    messageBox = new TextPanel(false, 0, GameCore.screenHeight / 6, GameCore.screenWidth, GameCore.screenHeight - 2 * GameCore.screenHeight / 15);
    messageBox.setText(message);
  }

  public void paint()
  {
    // draw the text in the panel.
    messageBox.draw();
  }

  public boolean selectCurrent()
  {
    int price=UnlockTable.boatStats[boatIndex][0];
    UserCareer.usedItems[boatIndex]=true;
    UserCareer.money-=price;
    // ShipMenu keeps its page index in a static field, so the new menu opens on the ship just
    // bought and reads its updated usedItems flag.
    GameScreen.setCurrent(new ShipMenu());
    GameScreen.getCurrent().setOverlay(new ShopMenu());
    
    finished = true;
    return true;
  }

  public boolean cancel()
  {
    GameScreen.setCurrent(new ShipMenu());
    GameScreen.getCurrent().setOverlay(new ShopMenu());
    finished = true;
    return true;
  }

}

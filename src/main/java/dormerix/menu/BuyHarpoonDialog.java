/*
 * Confirmation dialog for buying the harpoon at a given index, built like the boat purchase dialog
 * but priced from column 0 of harpoonTable. The constructor shows a confirm message with the OK
 * soft key pair when money covers the price, or a no-money message with those two slots null.
 * Confirming subtracts the price and sets seenItems at that index, and either exit rebuilds
 * HarpoonMenu with ShopMenu as its overlay.
 */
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

    // Money equal to the price counts as enough.
    if(UserCareer.money>=UnlockTable.harpoonTable[harpoonIndex][0])
    {
      message = GameCore.strings.getText(Settings.language, "TID_SURE_BUYHARPOON");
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
    int price=UnlockTable.harpoonTable[harpoonIndex][0];
    UserCareer.seenItems[harpoonIndex]=true;
    UserCareer.money-=price;
    GameScreen.setCurrent(new HarpoonMenu());
    GameScreen.getCurrent().setOverlay(new ShopMenu());
    
    finished = true;
    return true;
  }

  public boolean cancel()
  {
    // Cancel leaves money and seenItems untouched and only returns to the harpoon list.
    GameScreen.setCurrent(new HarpoonMenu());
    GameScreen.getCurrent().setOverlay(new ShopMenu());
    finished = true;
    return true;
  }

}

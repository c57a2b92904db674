/*
 * Browsable list of ten ships, one per page, cycled with two arrow buttons, where each ship's
 * state comes from two career flag arrays. equippedItems is recomputed on construction from the
 * player's total points and marks ships whose point threshold is reached. usedItems marks ships
 * that have been bought. Soft keys, the locked sprite and the price label follow that state.
 * Selecting either makes a bought ship the equipped boat or opens BuyBoatDialog for an unlocked
 * one, and the page index is static and wraps at both ends.
 */
package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.core.TextRenderer;
import dormerix.ui.ArrowButton;
import dormerix.ui.GameScreen;
import dormerix.ui.MenuItem;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Painter;
import dormerix.graphics.Sprite;
import dormerix.gameplay.UnlockTable;
import dormerix.gameplay.UserCareer;
import dormerix.system.MenuResources;
import dormerix.system.Settings;

public final class ShipMenu extends ListScreen {

  /**
   * Static, so the ShipMenu rebuilt by BuyBoatDialog opens on the same ship; next and previous
   * keep it within 0..9.
   */
  private static int shipIndex = 0;

  //variables used for drawing
  private String shipLevelText;
  private String multiplierFishText;
  private String multiplierCashText;
  private String healthText;

  private String fishMultiplierValue;
  private String cashMultiplierValue;
  private String costText;
  private String healthValue;

  private Sprite[] shipImages = null;
  private Sprite lockedImage = null;
  /**
   * Marker drawn on the ship that equippedBoat refers to.
   */
  private Sprite settingsImage = null;

  private int leftColumnX, rightColumnX, topY;
  private int imageX, imageY;
  private int settingsX, settingsY;
  private int labelX, valueX, valueY;
  private int nameX, nameY;
  private int costY;

  public ShipMenu()
  {
    scrollable = true;
    modal = false;
    autoLayout = true;
    lockedImage=ImageLoader.load("/menu/b_locked.png");
    settingsImage=ImageLoader.load("/menu/seteq.png");

    shipImages = new Sprite[10];
    for (int i = 0; i < shipImages.length; i++)
    {
      shipImages[i] = ImageLoader.load("/menu/b_ship_" + (i+1) + ".png");
    }

    imageX = GameCore.screenWidth / 2;
    imageY = GameCore.screenHeight / 2 - shipImages[0].getHeight() / 2;

    // The marker sits at imageX plus half the sprite width and imageY plus half its height.
    settingsX = imageX + shipImages[0].getWidth() / 2;
    settingsY = imageY + shipImages[0].getHeight() / 2;

    rightColumnX = GameCore.screenWidth / 2 +
                   shipImages[0].getWidth() / 2 +
                   (GameCore.screenWidth - (GameCore.screenWidth / 2 + shipImages[0].getWidth() / 2)) / 2
                   - MenuResources.arrowLeft.getWidth() / 2;
    leftColumnX = (GameCore.screenWidth / 2 - shipImages[0].getWidth() / 2) / 2 - MenuResources.arrowLeft.getWidth() / 2;
    topY = imageY - MenuResources.arrowLeft.getHeight() / 2;
    // The price line sits half a sprite height plus 6 pixels below imageY; e.g. imageY 100 and
    // sprite height 80 give 146.
    costY= imageY + shipImages[0].getHeight() / 2 +6;

    nameX = imageX;
    nameY = imageY - shipImages[0].getHeight() / 2;
    labelX = leftColumnX;
    valueX = rightColumnX + MenuResources.arrowRight.getWidth();
    valueY = imageY + shipImages[0].getHeight();

    // create a right arrow button that cycles through the ships
    ArrowButton button;
    button = new ArrowButton(rightColumnX, topY,
                             MenuResources.arrowRight,
                             MenuResources.arrowRightPressed,
                             101);
    button.setListener(this);
    button.setDirection(1.0f);
    addItem(button);

    // create a left arrow button that cycles through the ships
    button = new ArrowButton(leftColumnX, topY,
                             MenuResources.arrowLeft,
                             MenuResources.arrowLeftPressed,
                             100);
    button.setListener(this);
    button.setDirection(-1.0f);
    addItem(button);

    updateUnlocked();
    loadLabels();
    refreshState();
  }

  /**
   * Bought ships get the full OK soft key pair, and unlocked but unbought ships get the no icons
   * in the first two slots. Locked ships get those two slots null. A ship flagged bought takes the
   * first branch even if its unlock flag is false.
   */
  private void refreshState()
  {
    if(UserCareer.usedItems[shipIndex])
    {
      setSoftKeys(MenuResources.okButton, MenuResources.okButtonPressed, MenuResources.okIcon, MenuResources.okPressedIcon);
    }
    else if(!UserCareer.usedItems[shipIndex] && UserCareer.equippedItems[shipIndex])
    {
      setSoftKeys(MenuResources.noIcon, MenuResources.noPressedIcon, MenuResources.okIcon, MenuResources.okPressedIcon);
    }
    else if(!UserCareer.equippedItems[shipIndex])
    {
      setSoftKeys(null, null, MenuResources.okIcon, MenuResources.okPressedIcon);
    }
  }

  /**
   * Runs on every page change, so the soft keys stay in step with shipIndex.
   */
  private void loadLabels()
  {
    refreshState();

    shipLevelText=GameCore.font.toDisplay(UnlockTable.shipLevels[shipIndex]+"");
    multiplierFishText= GameCore.strings.getText(Settings.language, "TID_MULTIPLIER_FISH");
    multiplierCashText=GameCore.strings.getText(Settings.language, "TID_MULTIPLIER_CASH");
    healthText=GameCore.strings.getText(Settings.language, "TID_HEALTH_POINTS");

    fishMultiplierValue=GameCore.font.toDisplay(UnlockTable.shipBonuses[shipIndex][0]+"");
    cashMultiplierValue=GameCore.font.toDisplay(UnlockTable.shipBonuses[shipIndex][1]+"");
    // The cost shown is column 0 of boatStats, the same value BuyBoatDialog checks against money
    // and subtracts.
    costText=GameCore.font.toDisplay(UnlockTable.boatStats[shipIndex][0]+"$");
    healthValue=GameCore.font.toDisplay(UnlockTable.boatStats[shipIndex][2]+"");
  }

  public void paint()
  {
    if(!UserCareer.equippedItems[shipIndex])
    {
      Painter.drawSprite(lockedImage, imageX, imageY, 3);
    }
    else
    {
      Painter.drawSprite(shipImages[shipIndex], imageX, imageY, 3);
    }

    // equippedBoat is 1-based, so ship index 0 matches equippedBoat 1.
    if(UserCareer.equippedBoat==(shipIndex+1))
    {
      Painter.drawSprite(settingsImage, settingsX, settingsY, 3);
    }

    // The price is drawn only for a ship that is unlocked but not yet bought.
    if(UserCareer.equippedItems[shipIndex] && !UserCareer.usedItems[shipIndex])
    {
      TextRenderer.draw(costText, nameX, costY, 3, 0);
    }

    TextRenderer.draw(shipLevelText, nameX, nameY - 2, 3, 0);

    // Three rows: health at valueY, cash multiplier one font height lower and fish multiplier two
    // font heights lower.
    TextRenderer.draw(healthText, labelX-GameCore.font.getSize(), valueY, 6, 0);
    TextRenderer.draw(healthValue, valueX + GameCore.font.getSize(), valueY, 10, 0);    

    TextRenderer.draw(multiplierCashText, labelX-GameCore.font.getSize(), valueY + GameCore.font.getSize() , 6, 0);
    TextRenderer.draw(cashMultiplierValue, valueX + GameCore.font.getSize(), valueY + GameCore.font.getSize() , 10, 0);
    
    TextRenderer.draw(multiplierFishText, labelX-GameCore.font.getSize(), valueY + GameCore.font.getSize() *2, 6, 0);
    TextRenderer.draw(fishMultiplierValue, valueX + GameCore.font.getSize(), valueY + GameCore.font.getSize() * 2, 10, 0);
  }

  public boolean triggerLeft()
  {
    MenuItem arrowItem;
    // Only marks the arrow as pressed; false is returned when no item with id 100 exists.
    arrowItem = findItem(100);
    if (arrowItem != null)
    {
      // make the item (button) selected
      arrowItem.setPressed(true);
      return true;
    }
    return false;
  }

  public boolean triggerRight()
  {
    MenuItem arrowItem;
    arrowItem = findItem(101);
    if (arrowItem != null)
    {
      // make the item (button) selected
      arrowItem.setPressed(true);
      return true;
    }
    return false;
  }

  public boolean next()
  {
    // Wraps forward: index 9 goes back to 0.
    shipIndex = ((shipIndex+1) >= 10) ? 0 : shipIndex+1;
    loadLabels();
    return true;
  }

  public boolean previous()
  {
    // Wraps backward: index 0 goes to 9.
    shipIndex = ((shipIndex-1) < 0) ? 9 : shipIndex-1;
    loadLabels();
    return true;
  }

  public boolean onButton(int id, boolean wasTriggered)
  {
    // The base class handles the id first; arrows act only when wasTriggered is false.
    if (super.onButton(id, wasTriggered))
    {
      return true;
    }

    if(!wasTriggered)
    {
      playClick();

      switch (id)
      {
        case 100:
          return previous();

        case 101:
          return next();
      }
    }

    return false;
  }

  public boolean selectCurrent()
  {
    //On select, we either use this ship or buy it
    if(UserCareer.usedItems[shipIndex])
    {
      // Stores the 1-based ship number, which paint compares to place the marker.
      UserCareer.equippedBoat=shipIndex+1;
    }
    else if(!UserCareer.usedItems[shipIndex] && UserCareer.equippedItems[shipIndex])
    {
      // The dialog becomes the current screen with this menu as its overlay, and since the dialog
      // builds a fresh ShipMenu on either exit, this instance is marked finished.
      GameScreen.setCurrent(new BuyBoatDialog(shipIndex));
      GameScreen.getCurrent().setOverlay(this);
      finished = true;
    }
    
    // Returns true in every state, including a locked ship where nothing changes.
    return true;
  }


  public boolean cancel()
  {
    // Releases the ship sprites and drops the array so reload loads them again.
    if(shipImages!=null)
    {
      for(int i=0;i<shipImages.length;i++)
      {
        ImageLoader.release(shipImages[i]);
        shipImages[i]=null;
      }
    }
    shipImages=null;

    if (parentScreen != null)
    {
      finished=true;
      return true;
    }

    finished=true;
    return true;
  }

  public void reload()
  {
    super.reload();

    if (shipImages==null)
    {
      shipImages = new Sprite[10];
      for (int i = 0; i < shipImages.length; i++)
      {
        shipImages[i] = ImageLoader.load("/menu/b_ship_" + (i+1) + ".png");
      }
    }
  }

  private static void updateUnlocked()
  {
    for(int i=0;i<UserCareer.equippedItems.length;i++)
    {
      // Every flag is rewritten, so a ship also turns locked if totalPoints is below column 1 of
      // its boatStats row. For example, 500 points sets true with a threshold of 300 and false
      // with a threshold of 600.
      if(UserCareer.totalPoints >= UnlockTable.boatStats[i][1])
      {
        UserCareer.equippedItems[i]=true;
      }
      else
      {
        UserCareer.equippedItems[i]=false;
      }
    }
  }

  public void layout()
  {
    // The item area ends up starting at y=40 across the full screen width and is itemHeight-14 =
    // 106 pixels tall.
    itemHeight = 120;

    int height = GameCore.screenHeight - 20 - itemHeight;

    left = 0;
    top = height;
    top = 40;
    width = GameCore.screenWidth;
    this.height = itemHeight - 14;
  }


}

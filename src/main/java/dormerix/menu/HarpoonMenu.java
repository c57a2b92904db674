/*
 * Lets the player browse 20 harpoons and either equip one or open a purchase dialog for it.
 * refreshUnlocks first sets each ownedItems flag from the career point total. The arrow buttons
 * (ids 100 and 101) then step the static selected index, and loadLabels refreshes the soft keys
 * plus the name, price and subtitle strings that paint draws. Screen positions are computed once
 * in the constructor from the first harpoon sprite and the arrow sizes. The ownedItems and
 * seenItems flags together decide what paint shows and what selectCurrent does; cancel releases
 * the harpoon sprites and reload loads them again.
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

public final class HarpoonMenu extends ListScreen
{
  private String label;
  private String speedLabel;
  private String helpLabel;
  private String priceLabel;
  private String subtitle;
  /**
   * Static, so the last browsed harpoon stays selected when the menu is rebuilt; it is always kept
   * in 0..19.
   */
  private static int selected = 0;
  private Sprite[] harpoonImages = null;	
  private Sprite lockedImage = null;	
  private Sprite equipImage = null;

  private int leftX;
  private int rightX;
  private int labelY;
  private int centerX;
  private int centerY;
  
  private int equipX;
  private int equipY;
  
  private int leftLabelX;
  private int rightLabelX;
  private int lowerY;
  private int labelX;
  private int barY;
  private int midX;
  private int priceY;
  private Sprite[] statImages;

  public HarpoonMenu()
  {
    wrapSelection = true;
    showTitle = false;
    showFrame = true;

    lockedImage = ImageLoader.load("/menu/b_locked.png");	
    equipImage = ImageLoader.load("/menu/seteq.png");
    harpoonImages = new Sprite[20];
    for (int i = 0; i < harpoonImages.length; i++) {
    	harpoonImages[i] = ImageLoader.load("/menu/b_harpoon_" + (i+1) + ".png");
    }    
    
    statImages = new Sprite[4];
    statImages[0] = ImageLoader.load("/menu/stat_1.png");
    statImages[1] = ImageLoader.load("/menu/stat_2.png");
    statImages[2] = ImageLoader.load("/menu/stat_3.png");
    statImages[3] = ImageLoader.load("/menu/stat_4.png");

    centerX = GameCore.screenWidth/2;
    // Vertical anchor for the harpoon sprite: a third of the screen height, raised by half the
    // sprite height.
    centerY = GameCore.screenHeight/3 - harpoonImages[0].getHeight()/2;
		
    equipX = centerX + harpoonImages[0].getWidth()/2;
    equipY = centerY + harpoonImages[0].getHeight()/2;

    // Centres the right arrow in the gap between the harpoon's right edge and the screen edge.
    // With screen width 240, harpoon width 80 and arrow width 20, the edge is at 160 and the gap
    // is 80, so x = 160 + 40 - 10 = 190.
    rightX = GameCore.screenWidth/2 + harpoonImages[0].getWidth()/2 + (GameCore.screenWidth - (GameCore.screenWidth/2 + harpoonImages[0].getWidth()/2))/2 - MenuResources.arrowLeft.getWidth()/2;
    // Mirrors the right arrow: the centre of the gap left of the harpoon, so the same sizes give
    // (120 - 40) / 2 - 10 = 30.
    leftX = (GameCore.screenWidth/2 - harpoonImages[0].getWidth()/2)/2 - MenuResources.arrowLeft.getWidth()/2;
    labelY = centerY - MenuResources.arrowLeft.getHeight()/2;
    
    midX = GameCore.screenWidth/2;
    labelX = centerX;
    barY = centerY - harpoonImages[0].getHeight()/2;
    priceY = centerY + harpoonImages[0].getHeight()/2 + GameCore.font.getSize() + 2;
   
    
    
    leftLabelX = leftX;
    rightLabelX = rightX + MenuResources.arrowRight.getWidth();
    lowerY = centerY + harpoonImages[0].getHeight(); 
    
    speedLabel = GameCore.strings.getText(Settings.language, "TID_SHOT_SPEED");
    helpLabel = GameCore.strings.getText(Settings.language, "TID_JAVA_SKILLSHELP");

    ArrowButton btn = new ArrowButton(rightX, labelY, MenuResources.arrowRight, MenuResources.arrowRightPressed, 101);
    btn.setListener(this);
    btn.setDirection(1.0f);
    addItem(btn);
    btn = new ArrowButton(leftX, labelY, MenuResources.arrowLeft, MenuResources.arrowLeftPressed, 100);
    btn.setListener(this);
    btn.setDirection(-1.0f);
    addItem(btn);
    
    refreshUnlocks();
    refreshOptions();
    loadLabels();
  }

  private void refreshOptions() {
    // Starts from the OK key, then overrides it by state. A seenItems harpoon keeps OK, an owned
    // but unseen one shows a no icon on the left, and one that is not owned gets no left key at
    // all.
    setSoftKeys(MenuResources.okButton, MenuResources.okButtonPressed, 
	        MenuResources.okIcon, MenuResources.okPressedIcon); 
    if (UserCareer.seenItems[selected]) {
    	 setSoftKeys(MenuResources.okButton, MenuResources.okButtonPressed, 
    		        MenuResources.okIcon, MenuResources.okPressedIcon);  
    } else if (!UserCareer.seenItems[selected] && UserCareer.ownedItems[selected]) {
    	setSoftKeys(MenuResources.noIcon, MenuResources.noPressedIcon, 
    			     MenuResources.okIcon, MenuResources.okPressedIcon);  
    } else if (!UserCareer.ownedItems[selected]) {
    	setSoftKeys(null, null, MenuResources.okIcon, MenuResources.okPressedIcon);   
    }
  }
  
  private void loadLabels()
  {
    // The soft keys depend on the selected harpoon, so they are refreshed along with the labels
    // each time the selection changes.
    refreshOptions();
    this.label = GameCore.font.toDisplay(UnlockTable.harpoonNames[selected] + "");
    // Column 0 of the harpoon table is shown as the price and column 1 as the subtitle.
    this.priceLabel = GameCore.font.toDisplay(UnlockTable.harpoonTable[selected][0] + "$" );
    this.subtitle = GameCore.font.toDisplay(UnlockTable.harpoonTable[selected][1] + "");
  }

  public void paint()
  {
	if (!UserCareer.ownedItems[selected]) {
	      Painter.drawSprite(lockedImage, centerX, centerY + GameCore.font.getSize(), 3);
    } else {
	      Painter.drawSprite(harpoonImages[selected], centerX, centerY + GameCore.font.getSize(), 3);
    }	
	// equippedHarpoon is stored one-based, so harpoon index 4 counts as equipped when the field
	// holds 5.
	if (UserCareer.equippedHarpoon == (selected+1))  {
		Painter.drawSprite(equipImage, equipX, equipY + GameCore.font.getSize(), 3);
	}
	// The price shows only for a harpoon that is owned but not yet in seenItems, which is the case
	// where selecting it opens the purchase dialog.
	if (UserCareer.ownedItems[selected] && !UserCareer.seenItems[selected]) { 	
		TextRenderer.draw(priceLabel, labelX , priceY, 3, 0); 
	}
    TextRenderer.draw(label, labelX, barY + GameCore.font.getSize() - 2, 3, 0);

    // For font size f, lowerY - 2f + f + 14 simplifies to lowerY - f + 14; the help line below it
    // lands at lowerY + 14.
    TextRenderer.draw(speedLabel, leftLabelX - GameCore.font.getSize(), lowerY - 2*GameCore.font.getSize() + GameCore.font.getSize() + 14, 6, 0);
    TextRenderer.draw(subtitle, rightLabelX + GameCore.font.getSize(), lowerY - 2*GameCore.font.getSize() + GameCore.font.getSize() + 14,  10, 0);  
    TextRenderer.draw(helpLabel, leftLabelX - GameCore.font.getSize(), lowerY - 2*GameCore.font.getSize() + 2*GameCore.font.getSize() + 14, 6, 0);
    
    // The four stat icons sit symmetrically about midX at -2w, -3w/4, +3w/4 and +2w, where w is
    // the first icon's width. With midX 120 and w 32 they land at 56, 96, 144 and 184.
    if (UnlockTable.harpoonStats[selected][0]) {
    	Painter.drawSprite(statImages[0], midX - 2*statImages[0].getWidth(), lowerY + 4*GameCore.font.getSize(), 3);
    }
    if (UnlockTable.harpoonStats[selected][1]) {
    	Painter.drawSprite(statImages[1], midX - statImages[0].getWidth() + statImages[0].getWidth()/4, lowerY + 4*GameCore.font.getSize(), 3);
    }
    if (UnlockTable.harpoonStats[selected][2]) {
    	Painter.drawSprite(statImages[2], midX + statImages[0].getWidth()  - statImages[0].getWidth()/4, lowerY + 4*GameCore.font.getSize(), 3);
    }
    if (UnlockTable.harpoonStats[selected][3]) {
    	Painter.drawSprite(statImages[3], midX + 2*statImages[0].getWidth(), lowerY + 4*GameCore.font.getSize(), 3);
    }
  }

  public boolean onButton(int button, boolean longPress)
  {
    // The base class handles the button first; only presses it leaves unhandled and that are not
    // long presses reach the arrow handling.
    if (super.onButton(button, longPress)) return true;
    if (!longPress)
    {
      playClick();
      if (button == 100)
        return prevHarpoon();
      else if (button == 101) {
        return nextHarpoon();
      }
    }
    return false;
  }

  public boolean cancel()
  {

    // Frees every harpoon sprite and drops the array, which tells reload to load them again.
    if (this.harpoonImages != null) {
      for (int i = 0; i < this.harpoonImages.length; i++) {
        ImageLoader.release(this.harpoonImages[i]);
        this.harpoonImages[i] = null;
      }
    }
    this.harpoonImages = null;

    if (this.parentScreen != null) {
      this.finished = true;
      return true;
    }
    this.finished = true;
    return true;
  }
  public void reload()
  {
    super.reload();
    if (this.harpoonImages == null) {
      this.harpoonImages = new Sprite[20];
      for (int i = 0; i < this.harpoonImages.length; i++)
    	 this.harpoonImages[i] = ImageLoader.load("/menu/b_harpoon_" + (i+1) + ".png");
    }
  }

  public void layout()
  {
    this.itemHeight = 120;
    this.left = 0;
    this.top = (GameCore.screenHeight - 0 - this.itemHeight - 20);

    // This replaces the top computed just above, so the list area starts at 40 and is 106 pixels
    // tall.
    this.top = 40;
    this.width = GameCore.screenWidth;
    this.height = (this.itemHeight - 14);
  }

  public boolean triggerLeft()
  {
    MenuItem btn = findItem(100);
    if (btn != null) {
      btn.setPressed(true);
      return true;
    }
    return false;
  }
  public boolean triggerRight()
  {
    MenuItem btn = findItem(101);
    if (btn != null) {
      btn.setPressed(true);
      return true;
    }
    return false;
  }

  public boolean nextHarpoon()
  {
    // Wraps from 19 to 0 here, and from 0 to 19 in prevHarpoon, matching the 20 harpoon slots.
    selected += 1;
    if (selected >= 20)
      selected = 0;
    loadLabels();
	return true;
  }
  public boolean prevHarpoon()
  {
    selected -= 1;
    if (selected < 0)
      selected = 19;  
    loadLabels();
	return true;
  }

  public boolean selectCurrent()
  {
   // A seenItems harpoon is equipped at once, and an owned but unseen one opens BuyHarpoonDialog
   // over this menu. A harpoon that is not owned does nothing, yet the key still counts as
   // handled.
   if (UserCareer.seenItems[selected]) {
	UserCareer.equippedHarpoon = selected+1;
   } else if (!UserCareer.seenItems[selected] && UserCareer.ownedItems[selected]){
		GameScreen.setCurrent(new BuyHarpoonDialog(selected));
		GameScreen.getCurrent().setOverlay(this);
		finished = true;
   }
   return true;
  }
	  
  /**
   * Recomputed on each construction, so a harpoon is owned exactly while the career total reaches
   * its column-3 threshold, and it loses the flag whenever the total is below it. With a threshold
   * of 500, a total of 499 leaves it unowned.
   */
  private static void refreshUnlocks() {
    for (int i = 0; i < UserCareer.ownedItems.length; i++) {
      if (UserCareer.totalPoints >= UnlockTable.harpoonTable[i][3]) {
      	UserCareer.ownedItems[i] = true;
      } else {
      	UserCareer.ownedItems[i] = false;
      }
   }
  }
}

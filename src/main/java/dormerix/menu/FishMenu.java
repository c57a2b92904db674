/*
 * Browsable catalogue of twenty fish, one per page, cycled with two arrow buttons whose ids route
 * through onButton to next and previous. The current page is a static index, so reopening the menu
 * returns to the last fish viewed. Each page change calls loadFishInfo, which builds all display
 * strings once. paint only draws those strings plus either the fish sprite or a locked sprite,
 * chosen by comparing the player's total points with column 2 of the fish's fishStats row. cancel
 * releases the fish sprites and reload loads them again.
 */
package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.core.TextRenderer;
import dormerix.ui.ArrowButton;
import dormerix.ui.MenuItem;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Painter;
import dormerix.graphics.Sprite;
import dormerix.gameplay.UnlockTable;
import dormerix.gameplay.UserCareer;
import dormerix.system.MenuResources;
import dormerix.system.Settings;

public final class FishMenu extends ListScreen {

  /**
   * Static, so it survives across FishMenu instances; next and previous keep it within 0..19.
   */
  private static int fishIndex = 0;

  //variables used for drawing
  private String fishName;
  private String moneyLabel, scoreValue, scoreLabel;
  private String speedLabel, caughtLabel;
  private String speedValue, caughtValue;
  private String moneyValue, missingText, pageText;

  /**
   * One sprite per fish, loaded from fish1.png through fish20.png; cancel sets it to null and
   * reload rebuilds it.
   */
  private Sprite[] fishImages = null;
  private Sprite lockedImage = null;

  private int leftColumnX, rightColumnX, topY;
  private int imageX, imageY;
  private int labelX, valueX, valueY;
  private int nameX, nameY;

  public FishMenu()
  {
    scrollable = true;
    modal = false;
    autoLayout = true;
    lockedImage=ImageLoader.load("/menu/b_locked.png");

    fishImages = new Sprite[20];
    for (int i = 0; i < fishImages.length; i++)
    {
      fishImages[i] = ImageLoader.load("/menu/fish" + (i+1) + ".png");
    }

    imageX = GameCore.screenWidth / 2;
    // Layout uses only the first sprite's size, so positions stay the same on every page.
    imageY = GameCore.screenHeight / 2 - fishImages[0].getHeight() / 2;

    // The right arrow is centred in the space between the image's right edge and the screen edge,
    // then shifted left by half an arrow width. With screen width 240, image width 100 and arrow
    // width 20, 120+50=170, plus (240-170)/2=35, minus 10, gives 195.
    rightColumnX = GameCore.screenWidth / 2 +
                   fishImages[0].getWidth() / 2 +
                   (GameCore.screenWidth - (GameCore.screenWidth / 2 + fishImages[0].getWidth() / 2)) / 2
                   - MenuResources.arrowLeft.getWidth() / 2;
    // Mirror of the right column: with the same numbers, (120-50)/2=35 minus 10 gives 25.
    leftColumnX = (GameCore.screenWidth / 2 - fishImages[0].getWidth() / 2) / 2 - MenuResources.arrowLeft.getWidth() / 2;
    topY = imageY - MenuResources.arrowLeft.getHeight() / 2;

    nameX = imageX;
    nameY = imageY - MenuResources.arrowRight.getHeight();
    labelX = leftColumnX;
    valueX = rightColumnX + MenuResources.arrowRight.getWidth();
    valueY = imageY + MenuResources.arrowRight.getHeight();

    // create a right arrow button that cycles through the fish
    ArrowButton button;
    // Id 101 is what onButton and triggerRight look for to move forward; id 100 below is used for
    // moving back.
    button = new ArrowButton(rightColumnX, topY,
                             MenuResources.arrowRight,
                             MenuResources.arrowRightPressed,
                             101);
    button.setListener(this);
    button.setDirection(1.0f);
    addItem(button);

    // create a left arrow button that cycles through the fish
    button = new ArrowButton(leftColumnX, topY,
                             MenuResources.arrowLeft,
                             MenuResources.arrowLeftPressed,
                             100);
    button.setListener(this);
    button.setDirection(-1.0f);
    addItem(button);

    // Builds the display strings for whatever index is kept from an earlier visit.
    loadFishInfo();

    setSoftKeys(null, null, MenuResources.okIcon, MenuResources.okPressedIcon);
  }

  private void loadFishInfo()
  {
    // Page counter such as 3/20 for index 2; it is set for locked fish too.
    pageText = GameCore.font.toDisplay((fishIndex+1) + "/20");

    // A fish unlocks once totalPoints reaches column 2 of its fishStats row, so with a threshold
    // of 500 a total of exactly 500 already unlocks it.
    if(UserCareer.totalPoints>=UnlockTable.fishStats[fishIndex][2])
    {
      fishName = GameCore.font.toDisplay(UnlockTable.fishNames[fishIndex]+"");
      scoreLabel = GameCore.strings.getText(Settings.language, "TID_SCORE");
      speedLabel = GameCore.strings.getText(Settings.language, "TID_STAT_SPEED");
      caughtLabel = GameCore.strings.getText(Settings.language, "TID_STAT_CAUGHT");
      moneyLabel = GameCore.strings.getText(Settings.language, "TID_JAVA_FISHMONEYVALUE");

      scoreValue = GameCore.font.toDisplay(UnlockTable.fishStats[fishIndex][0]+"");
      speedValue = GameCore.font.toDisplay(UnlockTable.fishStats[fishIndex][1]+"");
      caughtValue = GameCore.font.toDisplay(UnlockTable.fishSpeeds[fishIndex]+"");
      moneyValue = GameCore.font.toDisplay(UserCareer.ranks[fishIndex]+"");
      missingText="";
    }
    else
    {
      // For a locked fish every label and value is emptied, so paint shows only the locked sprite,
      // the missing text and the page counter.
      missingText=GameCore.strings.getText(Settings.language, "TID_MISSING");
      fishName="";
      scoreLabel="";
      speedLabel="";
      caughtLabel="";
      moneyLabel="";
      
      scoreValue="";
      speedValue="";
      caughtValue="";
      moneyValue="";
    }
    
  }

  public void paint()
  {
    // Repeats the unlock test from loadFishInfo to pick between the fish sprite and the locked
    // sprite.
    if(UserCareer.totalPoints>=UnlockTable.fishStats[fishIndex][2])
    {
      Painter.drawSprite(fishImages[fishIndex], imageX, imageY, 3);
    }
    else
    {
      Painter.drawSprite(lockedImage, imageX, imageY, 3);
    }

    TextRenderer.draw(fishName, nameX, nameY - GameCore.font.getSize() / 3, 3, 0);
    TextRenderer.draw(missingText, nameX, nameY +(GameCore.font.getSize())*5  , 3, 0);

    // Labels and values are laid out in four rows, starting one font height below valueY and each
    // one font height lower. Labels are drawn one font size left of labelX and values one font
    // size right of valueX.
    TextRenderer.draw(moneyLabel, labelX-GameCore.font.getSize(), valueY + GameCore.font.getSize(), 6, 0);
    TextRenderer.draw(scoreLabel, labelX-GameCore.font.getSize(), valueY + GameCore.font.getSize() * 2, 6, 0);
    TextRenderer.draw(speedLabel, labelX-GameCore.font.getSize(), valueY + GameCore.font.getSize() * 3, 6, 0);
    TextRenderer.draw(caughtLabel, labelX-GameCore.font.getSize(), valueY + GameCore.font.getSize() * 4, 6, 0);

    TextRenderer.draw(scoreValue, valueX + GameCore.font.getSize(), valueY + GameCore.font.getSize(), 10, 0);
    TextRenderer.draw(speedValue, valueX + GameCore.font.getSize(), valueY + GameCore.font.getSize() * 2, 10, 0);
    TextRenderer.draw(caughtValue, valueX + GameCore.font.getSize(), valueY + GameCore.font.getSize() * 3, 10, 0);
    TextRenderer.draw(moneyValue, valueX + GameCore.font.getSize(), valueY + GameCore.font.getSize() * 4, 10, 0);
    TextRenderer.draw(pageText, nameX, nameY - GameCore.font.getSize() , 3, 0);

  }

  public boolean triggerLeft()
  {
    MenuItem arrowItem;
    // Only marks the arrow as pressed and does not change the page itself; false is returned when
    // no item with id 100 exists.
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
    // Wraps forward: index 19 goes back to 0.
    fishIndex = ((fishIndex+1) >= 20) ? 0 : fishIndex+1;
    loadFishInfo();
    return true;
  }

  public boolean previous()
  {
    // Wraps backward: index 0 goes to 19.
    fishIndex = ((fishIndex-1) < 0) ? 19 : fishIndex-1;
    loadFishInfo();
    return true;
  }

  public boolean onButton(int id, boolean wasTriggered)
  {
    // The base class gets the first chance at the id; only ids it leaves unhandled reach the arrow
    // logic.
    if (super.onButton(id, wasTriggered))
    {
      return true;
    }

    // Arrows act only when wasTriggered is false; any other id, or a triggered call, returns
    // false.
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


  public boolean cancel()
  {
    // Releases each fish sprite and drops the array, which is how reload knows to load them again.
    if(fishImages!=null)
    {
      for(int i=0;i<fishImages.length;i++)
      {
        ImageLoader.release(fishImages[i]);
        fishImages[i]=null;
      }
    }
    fishImages=null;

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

    // Sprites are loaded again only if cancel released them; otherwise the existing ones are kept.
    if (fishImages==null)
    {
      fishImages = new Sprite[20];
      for (int i = 0; i < fishImages.length; i++)
      {
        fishImages[i] = ImageLoader.load("/menu/fish" + (i+1) + ".png");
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

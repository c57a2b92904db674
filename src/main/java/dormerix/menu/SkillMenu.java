/*
 * Shows one of four skills as a stat icon together with a description panel, stepped by left and
 * right arrow buttons. The static skillIndex keeps its value across new instances and wraps within
 * 0..3. Each step loads the matching localized description into the panel, and paint draws the
 * icon for the current index. cancel releases the four icons, and reload loads them again when
 * they are gone.
 */
package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.ui.ArrowButton;
import dormerix.ui.MenuItem;
import dormerix.ui.TextPanel;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Painter;
import dormerix.graphics.Sprite;
import dormerix.system.MenuResources;
import dormerix.system.Settings;

public final class SkillMenu extends ListScreen
{
  private static int skillIndex = 0;
  private Sprite[] skillImages;
  private String description;
  private TextPanel descBox;
  private int leftX;
  private int rightX;
  private int y;
  private int centerX;
  private int centerY;

  public SkillMenu()
  {
    this.showTitle = false;

    setSoftKeys(null, null, MenuResources.okIcon, MenuResources.okPressedIcon);

    // The panel spans nearly the whole screen; paint draws it after the icon.
    this.descBox = new TextPanel(false, 4, 4, GameCore.screenWidth - 2, GameCore.screenHeight - 2);

    this.skillImages = new Sprite[4];
    this.skillImages[0] = ImageLoader.load("/menu/stat_1.png");	
    this.skillImages[1] = ImageLoader.load("/menu/stat_2.png");	
    this.skillImages[2] = ImageLoader.load("/menu/stat_3.png");	
    this.skillImages[3] = ImageLoader.load("/menu/stat_4.png");	
    
    this.centerX = GameCore.screenWidth/2;
    this.centerY = GameCore.screenHeight/3;

    // The right arrow sits four pixels in from the right edge and the left one half an arrow width
    // from the left edge. Both are centred vertically on the icon row.
    this.rightX = (GameCore.screenWidth - 0 - MenuResources.arrowLeft.getWidth() - 4);

    this.leftX = MenuResources.arrowLeft.getWidth()/2;
    this.y = this.centerY - MenuResources.arrowLeft.getHeight()/2;

    // The description is set before the arrows are added, since it only needs the panel built
    // above.
    updateDescription();

    ArrowButton btn = new ArrowButton(this.rightX, this.y, MenuResources.arrowRight, MenuResources.arrowRightPressed, 101);
    btn.setListener(this);
    btn.setDirection(1.0F);
    addItem(btn);
    btn = new ArrowButton(this.leftX, this.y, MenuResources.arrowLeft, MenuResources.arrowLeftPressed, 100);
    btn.setListener(this);
    btn.setDirection(-1.0F);
    addItem(btn);
  }

  private void updateDescription()
  {
    // Maps index 0..3 to the matching skill description key; the chosen text is then passed to the
    // panel.
    if (skillIndex == 0)
      this.description = GameCore.strings.getText(Settings.language, "TID_SKILL1_DESCRIPTION");
    else if (skillIndex == 1)
      this.description = GameCore.strings.getText(Settings.language, "TID_SKILL2_DESCRIPTION");
    else if (skillIndex == 2)
      this.description = GameCore.strings.getText(Settings.language, "TID_SKILL3_DESCRIPTION");
    else if (skillIndex == 3) {
      this.description = GameCore.strings.getText(Settings.language, "TID_SKILL4_DESCRIPTION");
    }
    this.descBox.setText(this.description);
  }

  public void paint()
  {
    Painter.drawSprite(this.skillImages[skillIndex], this.centerX, this.centerY, 3);
    this.descBox.draw();
  }

  public boolean onButton(int button, boolean longPress)
  {
    // The base class handles the button first; only short presses on ids 100 and 101 change the
    // skill.
    if (super.onButton(button, longPress)) return true;
    if (!longPress)
    {
      playClick();
      if (button == 100)
        return prevSkill();
      if (button == 101) {
        return nextSkill();
      }
    }
    return false;
  }

  public boolean nextSkill()
  {
    // Wraps 3 to 0 here and 0 to 3 in prevSkill, matching the four icons.
    skillIndex += 1;
    if (skillIndex >= 4) {
      skillIndex = 0;
    }
    updateDescription();
    return true;
  }

  public boolean cancel()
  {

    // Frees the four icons and drops the array, which reload treats as the signal to load them
    // again.
    if (this.skillImages != null) {
      for (int i = 0; i < this.skillImages.length; i++) {
        ImageLoader.release(this.skillImages[i]);
        this.skillImages[i] = null;
      }
    }
    this.skillImages = null;

    if (this.parentScreen != null) {
      this.finished = true;
      return true;
    }
    this.finished = true;
    return true;
  }

  public boolean prevSkill()
  {
    skillIndex -= 1;
    if (skillIndex < 0) {
      skillIndex = 3;
    }
    updateDescription();
    return true;
  }

  public boolean triggerLeft()
  {
    // Shows the left arrow as pressed for a key-driven step, and returns false if no item with id
    // 100 is present.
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
  
  public void reload()
  {
    super.reload();
    // Rebuilds the icons from file numbers 1 to 4, the same images the constructor loads.
    if (skillImages == null) {
      skillImages = new Sprite[4];
      for (int i = 0; i < this.skillImages.length; i++)
        skillImages[i] = ImageLoader.load("/menu/stat_" + (i+1) + ".png");
    }
  }
  
}

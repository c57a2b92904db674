/*
 * Shows a title and description for one of three mission types in a full-screen text panel,
 * stepped by two arrow buttons. The static missionIndex keeps its value across new instances and
 * wraps within 0..2. Each step makes updateText rebuild the panel text from localized strings.
 */
package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.ui.ArrowButton;
import dormerix.ui.MenuItem;
import dormerix.ui.TextPanel;
import dormerix.system.MenuResources;
import dormerix.system.Settings;

public final class MissionMenu2 extends ListScreen
{
  private static int missionIndex = 0;
  private String text;
  private TextPanel textBox;

  private int rightX;
  private int y;
  private int centerX;
	  
  public MissionMenu2()
  {
    this.showTitle = false;

    setSoftKeys(null, null,
            MenuResources.okIcon, MenuResources.okPressedIcon);

    this.textBox = new TextPanel(false, 2, 2, GameCore.screenWidth - 2, GameCore.screenHeight - 2);
    layoutDialog();

    // This first value works out to the screen width and is replaced at once; the right arrow ends
    // up four pixels in from the right edge.
    this.rightX = (GameCore.screenWidth - 0 - MenuResources.titleBar.getWidth() + MenuResources.titleBar.getWidth() + 0);
    this.rightX = (GameCore.screenWidth - 0 - MenuResources.arrowLeft.getWidth() - 4);

    // This is the left arrow's x, half an arrow width from the left edge; both arrows sit one
    // arrow height down.
    this.centerX = MenuResources.arrowLeft.getWidth()/2;
    this.y = MenuResources.arrowLeft.getHeight();

    ArrowButton btn = new ArrowButton(this.rightX, this.y, MenuResources.arrowRight, MenuResources.arrowRightPressed, 101);
    btn.setListener(this);
    btn.setDirection(1.0F);
    addItem(btn);

    btn = new ArrowButton(this.centerX, this.y, MenuResources.arrowLeft, MenuResources.arrowLeftPressed, 100);
    btn.setListener(this);
    btn.setDirection(-1.0F);
    addItem(btn);



    updateText();
  }

  private void updateText()
  {
    // Each case joins the mission title and its description with a fixed character between them,
    // then hands the whole string to the panel.
    if (missionIndex == 0) {
      this.text =  "";
      this.text = (this.text + GameCore.strings.getText(Settings.language, "TID_MISSIONTYPE_SCORE"));
      this.text = (this.text + "ÿ");
      this.text = (this.text + GameCore.strings.getText(Settings.language, "TID_MISSIONTYPE_SCORE_DESCRITPION"));
    } else if (missionIndex == 1) {
      this.text =  "";
      this.text = (this.text + GameCore.strings.getText(Settings.language, "TID_MISSIONTYPE_COMBO"));
      this.text = (this.text + "ÿ");
      this.text = (this.text + GameCore.strings.getText(Settings.language, "TID_MISSIONTYPE_COMBO_DESCRITPION"));
    } else if (missionIndex == 2) {
      this.text =  "";
      this.text = (this.text + GameCore.strings.getText(Settings.language, "TID_MISSIONTYPE_STREAK"));
      this.text = (this.text + "ÿ");
      this.text = (this.text + GameCore.strings.getText(Settings.language, "TID_MISSIONTYPE_STREAK_DESCRITPION"));
    }

    this.textBox.setText(this.text);
  }

  public boolean onButton(int button, boolean longPress)
  {
    // The base class handles the button first; only unhandled short presses on ids 100 and 101
    // step the mission.
    if (super.onButton(button, longPress)) return true;
    if (!longPress)
    {
      playClick();
      if (button == 100)
        return prevMission();
      if (button == 101) {
        return nextMission();
      }
    }
    return false;
  }

  public void paint()
  {
    this.textBox.draw();
  }
  public boolean cancel()
  {
	  // Both paths simply finish the screen and report the key as handled.
	  if (this.parentScreen != null) {
	      this.finished = true;
	      return true;
	    }
	    this.finished = true;
	    return true;
  }
  public boolean nextMission()
  {
    // Wraps 2 to 0 here and 0 to 2 in prevMission; for example, index 2 plus one gives 3, which
    // resets to 0.
    missionIndex += 1;
    if (missionIndex >= 3) {
      missionIndex = 0;
    }
    updateText();
    return true;
  }
  public boolean prevMission()
  {
    missionIndex -= 1;
    if (missionIndex < 0) {
      missionIndex = 2;
    }
    updateText();
    return true;
  }
  public boolean triggerLeft()
  {
    // Shows the left arrow as pressed for a key-driven step, and returns false if no item with id
    // 100 exists.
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
}

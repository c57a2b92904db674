package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.ui.ArrowButton;
import dormerix.ui.MenuItem;
import dormerix.ui.MessageBox;
import dormerix.system.MenuResources;
import dormerix.system.Settings;

public final class MissionMenu2 extends ListScreen
{
  private static int missionIndex = 0;
  private String text;
  private MessageBox textBox;

  private int rightX;
  private int y;
  private int centerX;
	  
  public MissionMenu2()
  {
    this.showTitle = false;

    setSoftKeys(null, null,
            MenuResources.softKeyCenter, MenuResources.softKeyCenterAlt);

    this.textBox = new MessageBox(2, 2, GameCore.screenWidth - 2, GameCore.screenHeight - 2, false);
    initScreen();

    this.rightX = (GameCore.screenWidth - 0 - MenuResources.titleBar.getWidth() + MenuResources.titleBar.getWidth() + 0);
    this.rightX = (GameCore.screenWidth - 0 - MenuResources.arrowLeft.getWidth() - 4);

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
    if (missionIndex == 0) {
      this.text =  "";
      this.text = (this.text + GameCore.strings.getText(Settings.languagePack, "TID_MISSIONTYPE_SCORE"));
      this.text = (this.text + "ÿ");
      this.text = (this.text + GameCore.strings.getText(Settings.languagePack, "TID_MISSIONTYPE_SCORE_DESCRITPION"));
    } else if (missionIndex == 1) {
      this.text =  "";
      this.text = (this.text + GameCore.strings.getText(Settings.languagePack, "TID_MISSIONTYPE_COMBO"));
      this.text = (this.text + "ÿ");
      this.text = (this.text + GameCore.strings.getText(Settings.languagePack, "TID_MISSIONTYPE_COMBO_DESCRITPION"));
    } else if (missionIndex == 2) {
      this.text =  "";
      this.text = (this.text + GameCore.strings.getText(Settings.languagePack, "TID_MISSIONTYPE_STREAK"));
      this.text = (this.text + "ÿ");
      this.text = (this.text + GameCore.strings.getText(Settings.languagePack, "TID_MISSIONTYPE_STREAK_DESCRITPION"));
    }

    this.textBox.setText(this.text);
  }

  public boolean onButton(int button, boolean longPress)
  {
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

  public void drawMenu()
  {
    this.textBox.draw();
  }
  public boolean dispose()
  {
	  if (this.parentScreen != null) {
	      this.done = true;
	      return true;
	    }
	    this.done = true;
	    return true;
  }
  public boolean nextMission()
  {
    missionIndex += 1;
    if (missionIndex >= 4) {
      missionIndex = 0;
    }
    updateText();
    return true;
  }
  public boolean prevMission()
  {
    missionIndex -= 1;
    if (missionIndex < 0) {
      missionIndex = 3;
    }
    updateText();
    return true;
  }
  public boolean triggerLeft()
  {
    MenuItem btn = findButton(100);
    if (btn != null) {
      btn.setPressed(true);
      return true;
    }
    return false;
  }

  public boolean triggerRight()
  {
    MenuItem btn = findButton(101);
    if (btn != null) {
      btn.setPressed(true);
      return true;
    }
    return false;
  }
}

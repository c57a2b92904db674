/*
 * Draws the in-game heads-up display and turns key events into gameplay or pause actions. The
 * constructor picks soft keys by touch support and stores itself in the static instance. It reads
 * a mode label for level types 1 and 2, and for type 2 it also loads two fish sprites. setHp or
 * setStats fill the score, HP and mode strings that paint draws each frame. Cancelling, or calling
 * openPause, swaps in a PauseMenu with this HUD as its overlay and marks the HUD finished.
 */
package dormerix.menu;

import dormerix.core.GameCore;
import dormerix.core.KeyEvent;
import dormerix.core.TextRenderer;
import dormerix.ui.GameScreen;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Painter;
import dormerix.graphics.Sprite;
import dormerix.gameplay.FishingGame;
import dormerix.gameplay.GameState;
import dormerix.gameplay.LevelConfig;
import dormerix.gameplay.Reserved;
import dormerix.system.MenuResources;
import dormerix.system.Settings;

public final class GameHud extends GameScreen
{
  /**
   * Set to the newest HUD in its constructor, so other code can reach the live display.
   */
  public static GameHud instance = null;
  private Reserved pauseTimer = new Reserved();

  private String scoreLabel;
  private String scoreText;
  private String hpText;

  private String modeLabel;
  private String modeText;
  private int hudY;
  private int unused = 0;
  private Sprite[] fishImages = null;
  
  public GameHud()
  {
    instance = this;
    this.drawBackground = false;

    if (GameCore.touchScreen) {
      setSoftKeys(MenuResources.touchLeft, MenuResources.touchRight, 
              MenuResources.touchCenter, MenuResources.touchCenterAlt);
    }
    else {
      setSoftKeys(null, null, MenuResources.touchCenter, 
              MenuResources.touchCenter);
    }

    this.scoreLabel = GameCore.strings.getText(Settings.language, "TID_SCORE");
    
    if (LevelConfig.levelType == 1) {
    	this.modeLabel = GameCore.strings.getText(Settings.language, "TID_COMBO");
	    
    } else  if (LevelConfig.levelType == 2) {
	    this.modeLabel = GameCore.strings.getText(Settings.language, "TID_STREAK");
 	    fishImages = new Sprite[2];
	      // Fills up to two slots with the first enabled fish types in array order, using index
	      // plus one as the file number. With enabled = {0, 3, 0, 1} it loads fish2.png and
	      // fish4.png; c counts the filled slots and ends the scan at two.
	      for (int i=0, c = 0; i < LevelConfig.enabled.length && c < 2; i++) {
	          if(LevelConfig.enabled[i] > 0) {
	        	  fishImages[c] = ImageLoader.load("/gameplay/fish" + (i+1) + ".png");
	        	  c++;
	          }
	       }
    }  
  }
  
  /**
   * Updates only the HP and score text; the mode text keeps whatever setStats last set.
   */
  public void setHp(int score, int hp)
  {
    this.hpText = GameCore.font.toDisplay("HP: " + hp + "%");
    this.scoreText = GameCore.font.toDisplay(score + "");
  }
    
  public void setStats(int score, int hp, int value) {
	  this.hpText = GameCore.font.toDisplay("HP: " + hp + "%");
	  this.scoreText = GameCore.font.toDisplay(score + "");
	  this.modeText =  GameCore.font.toDisplay(value + ""); 
		   
  }

  public void onHide()
  {
  }

  public void onShow()
  {

  }

  public void paint()
  {
    if (LevelConfig.levelType == 2) {
	    // Both fish sprites share one x, taken from the first sprite's width; the second sits one
	    // sprite height plus one text row lower.
	    Painter.drawSprite(fishImages[0], GameCore.screenWidth - fishImages[0].getWidth()/2 - 5, fishImages[0].getHeight(), 3);
	    Painter.drawSprite(fishImages[1], GameCore.screenWidth - fishImages[0].getWidth()/2 - 5, 2*fishImages[0].getHeight() + GameCore.font.getSize(), 3);
    }
    // Text rows start a third of the font size down and step by the font size, so a size of 18
    // puts rows at 6, 24 and 42.
    this.hudY = (GameCore.font.getSize()/3);
    TextRenderer.draw(this.scoreLabel + GameCore.font.toDisplay(": ") + this.scoreText, 5, this.hudY, 20, 0);
    TextRenderer.draw(GameCore.font.toDisplay(" ") + this.hpText, 5, this.hudY + GameCore.font.getSize(), 20, 0);
    if (LevelConfig.levelType == 1 || LevelConfig.levelType == 2) {
    	TextRenderer.draw(this.modeLabel + GameCore.font.toDisplay(": ") +  this.modeText , 5, this.hudY + 2*GameCore.font.getSize(), 20, 0);
    }
  }

  public boolean onKey(KeyEvent evt)
  {
    // A non-pressed event plays a click, then sends soft left to casting the harpoon, soft right
    // to the pause menu and any other key to the session. Pressed events go to the soft-key
    // handlers or to handleRelease.
    if (!evt.pressed)
    {
      playClick();
      if (evt.keyCode == GameCore.KEY_SOFT_LEFT) {
        return selectCurrent();
      }
      if (evt.keyCode == GameCore.KEY_SOFT_RIGHT) {
        return cancel();
      }
      return handleAction(evt.keyCode);
    }
    if (evt.keyCode == GameCore.KEY_SOFT_LEFT) {
      return onSoftLeft();
    }
    if (evt.keyCode == GameCore.KEY_SOFT_RIGHT) {
      return onSoftRight();
    }
    return handleRelease(evt.keyCode);
  }

  public boolean selectCurrent()
  {
    GameState.session.castHarpoon();
    return true;
  }
 
  public boolean cancel()
  {

	GameScreen.setCurrent(new PauseMenu());
	GameScreen.getCurrent().setOverlay(this);
    this.finished = true;
    return true;
  }
 

  public boolean toggleFlag()
  {
    // Clears GameState.finished only while the game is running; the result is true either way.
    if ((GameState.running) && (GameState.finished)) {
      GameState.finished = false;
      return true;
    }
    return true;
  }
  
  public void openPause()
  {
	  GameScreen.setCurrent(new PauseMenu());
	  GameScreen.getCurrent().setOverlay(this);
	  this.finished = true;
  }

  public boolean handleAction(int action)
  {
    GameState.session.onKeyPressed(action);
    return true;
  }

  public boolean handleRelease(int action)
  {
    FishingGame.init();
    return true;
  }
}

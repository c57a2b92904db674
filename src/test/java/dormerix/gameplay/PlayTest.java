/*
 * Tests that play real levels from the main menu through Driver, tick by tick at 40 ms. Some set
 * FishingGame fields directly to force a catch, a win or a loss, then check the screens that
 * follow, pixels of the last frame, the money and stars paid and the career after a reload.
 */
package dormerix.gameplay;

import static dormerix.Driver.*;
import static org.junit.jupiter.api.Assertions.*;

import dormerix.core.GameCore;
import dormerix.graphics.Sprite;
import dormerix.menu.BonusScreen;
import dormerix.menu.GameHud;
import dormerix.menu.LevelCompleteScreen;
import dormerix.menu.MainMenu;
import dormerix.menu.PauseMenu;
import dormerix.menu.QuitDialog;
import dormerix.menu.RestartDialog;
import dormerix.menu.ResultData;
import dormerix.system.Settings;
import dormerix.ui.GameScreen;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

/** Playing levels, from the main menu on. */
class PlayTest {

    /** Ends the running level on the next tick, with the 3-star minimum of its type (win) or nothing (loss). */
    private static void endLevel(boolean win) {
        FishingGame s = GameState.session;
        // The third-star threshold goes into score, best combo and best streak alike, so any level
        // type earns three stars; for level 0, a score level, that is 230.
        int top = win ? UnlockTable.starThresholds[LevelConfig.currentLevel][2] : 0;
        s.totalPoints = s.bestCatchStreakTotal = s.bestStreak = top;
        s.energy = 1;
        // A loss is given fifteen frames, a win one, to reach the result screen.
        frames(win ? 1 : 15);
    }

    /**
     * The level starts with the HUD and no current screen, and fish appear within 20 more frames.
     */
    @Test
    void playLevelOne() throws Exception {
        toMenu();
        level(0);
        assertTrue(GameState.running);
        assertEquals(0, LevelConfig.currentLevel);
        assertInstanceOf(GameHud.class, GameScreen.getHud());
        assertNull(current());
        frames(20);
        Fish[] fishes = get(GameState.session, "fishes");
        assertTrue(Arrays.stream(fishes).anyMatch(f -> f != null), "no fish spawned");
    }

    /**
     * A fish kept on the hook each frame is caught, removed from the sea, and its two values go to
     * score and weight.
     */
    @Test
    void throwHarpoonCatchesFish() throws Exception {
        toMenu();
        level(0);
        FishingGame s = GameState.session;
        Fish[] fishes = get(s, "fishes");
        frames(1);
        Boat boat = get(s, "boat");
        assertTrue(shows(boat.image, boat.offsetX, boat.offsetY, boat.width, boat.height), "the boat is painted over");
        assertTrue(shows(get(FishingGame.class, "aimImage"), get(s, "hookX"), get(s, "hookY"), 1, 1), "the aim is painted over");
        Fish fish = new Fish(3);
        // Fish type 3 in the last slot; ranks[2] below is its entry at type minus one.
        fishes[19] = fish;
        press(FIRE);
        assertTrue(s.harpoonThrown);
        for (int i = 0; i < 10 && !fish.hit; i++) {
            // Each frame the fish is moved 32 up and left of the hook, so the moving hook keeps
            // meeting it.
            fish.x = (float) get(s, "hookX") - 32;
            fish.y = (float) get(s, "hookY") - 32;
            frames(1);
        }
        assertTrue(fish.hit, "the hook missed a fish placed on it");
        for (int i = 0; i < 200 && s.harpoonThrown; i++) {
            frames(1);
        }
        assertFalse(Arrays.asList(fishes).contains(fish), "the caught fish is still in the sea");
        assertEquals(fish.valueHigh, s.totalPoints);
        assertEquals(fish.valueLow, s.totalWeight);
        assertEquals(1, UserCareer.ranks[2]);
    }

    /** Whether the sprite's colour shows in the top-left 20x20 of the box that Renderer.drawCentered gives it. */
    private static boolean shows(Sprite sprite, float x, float y, float w, float h) {
        // Box corner on screen: origin plus (centre minus half size) times zoom; at origin 0, zoom
        // 1, x 100 and width 40 it is 80.
        int left = Math.round(Renderer.originX + (x - w / 2) * GameState.zoom);
        int top = Math.round(Renderer.originY + (y - h / 2) * GameState.zoom);
        // Scans the 20x20 pixels row by row (i % 20 across, i / 20 down) for the sprite's top-left
        // colour.
        for (int i = 0; i < 400; i++) {
            if (GameCore.frame.getRGB(left + i % 20, top + i / 20) == sprite.image.getRGB(0, 0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pause opens over play, Settings returns to pause, Restart builds a new session and Quit goes
     * to the main menu without a HUD.
     */
    @Test
    void pauseOptionsRestartQuit() throws Exception {
        toMenu();
        level(0);
        press(SOFT_R);
        assertInstanceOf(PauseMenu.class, current());
        pick(1);
        assertInstanceOf(Settings.class, current());
        press(SOFT_R);
        assertInstanceOf(PauseMenu.class, current());
        pick(2);
        assertInstanceOf(RestartDialog.class, current());
        FishingGame old = GameState.session;
        press(FIRE);
        frames(10);
        assertNotSame(old, GameState.session);
        assertTrue(GameState.running);
        assertInstanceOf(GameHud.class, GameScreen.getHud());
        press(SOFT_R);
        pick(3);
        assertInstanceOf(QuitDialog.class, current());
        press(FIRE);
        assertInstanceOf(MainMenu.class, current());
        assertNull(GameScreen.getHud());
    }

    /**
     * Winning level 0 with 230 points and 50 weight: three stars, best 230, money 50 in a fresh
     * save folder, and one coin.
     */
    @Test
    void resultAndBack() throws Exception {
        toMenu();
        level(0);
        GameState.session.totalWeight = 50;
        endLevel(true);
        assertInstanceOf(LevelCompleteScreen.class, current());
        assertTrue(ResultData.won);
        assertEquals(230, ResultData.lastScore);
        assertEquals(3, UserCareer.itemLevels[0]);
        assertEquals(230, UserCareer.itemCounts[0]);
        assertEquals(50, UserCareer.money);
        assertEquals(1, UserCareer.coins);
        pick(1);
        assertInstanceOf(MainMenu.class, current());
        assertNull(GameScreen.getHud());
    }

    /**
     * Thirty levels at three stars give the 90 stars that open world 3; the first win of the last
     * level shows the bonus screen and raises tokens to 20, a retry win goes straight to the
     * result.
     */
    @Test
    void bonusOnFirstWinOfLevel60() throws Exception {
        toMenu();
        Arrays.fill(UserCareer.itemLevels, 0, 30, 3);
        UserCareer.tokens = 19;
        level(59);
        assertEquals(59, LevelConfig.currentLevel);
        endLevel(true);
        assertInstanceOf(BonusScreen.class, current());
        press(FIRE);
        assertInstanceOf(LevelCompleteScreen.class, current());
        assertEquals(20, UserCareer.tokens);
        pick(0); // retry
        frames(10);
        endLevel(true);
        assertInstanceOf(LevelCompleteScreen.class, current());
    }

    /**
     * A lost level still saves, since LevelCompleteScreen saves on construction; GameCore.init
     * then reloads from the save folder and each value in career() must match.
     */
    @Test
    void careerSavedOnResultIsLoadedAgain() throws Exception {
        toMenu();
        UserCareer.coins = 2;
        UserCareer.gems = 1;
        UserCareer.money = 345;
        UserCareer.equippedBoat = 3;
        UserCareer.equippedHarpoon = 4;
        UserCareer.usedItems[2] = UserCareer.seenItems[3] = UserCareer.bonusUnlocked = true;
        UserCareer.itemLevels[1] = 2;
        UserCareer.itemCounts[1] = 150;
        UserCareer.ranks[5] = 7;
        level(0);
        endLevel(false);
        assertInstanceOf(LevelCompleteScreen.class, current());
        assertFalse(ResultData.won);
        Object[] saved = career();
        GameCore.init();
        assertArrayEquals(saved, career());
        assertEquals(345, UserCareer.money);
    }

    /**
     * Arrays are cloned so the snapshot keeps the saved values even if init refills the same
     * arrays.
     */
    private static Object[] career() {
        return new Object[] {UserCareer.coins, UserCareer.gems, UserCareer.tokens, UserCareer.money,
                UserCareer.equippedBoat, UserCareer.equippedHarpoon, UserCareer.bonusUnlocked,
                UserCareer.usedItems.clone(), UserCareer.seenItems.clone(), UserCareer.ownedItems.clone(),
                UserCareer.equippedItems.clone(), UserCareer.itemLevels.clone(), UserCareer.itemCounts.clone(),
                UserCareer.ranks.clone()};
    }
}

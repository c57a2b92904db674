/*
 * Tests that drive the menus through Driver's key presses, the way a player would, and check which
 * screen is current after each step. Main menu rows are picked by index: 0 play, 1 shop, 2 fish
 * book, 3 help, 4 settings, 5 credits, 6 exit. Career values are set directly in UserCareer to
 * meet unlock and price rules before the menus check them.
 */
package dormerix;

import static dormerix.Driver.*;
import static org.junit.jupiter.api.Assertions.*;

import dormerix.core.GameCore;
import dormerix.gameplay.GameState;
import dormerix.gameplay.UnlockTable;
import dormerix.gameplay.UserCareer;
import dormerix.menu.*;
import dormerix.system.Settings;
import dormerix.ui.GameScreen;
import java.io.DataInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The menus, from the splash or the main menu on. */
class MenuTest {

    @Test
    void splashThenMainMenu() throws Exception {
        start();
        assertInstanceOf(SplashScreen.class, current());
        press(FIRE);
        assertInstanceOf(MainMenu.class, current());
    }

    /**
     * Level 2 and world 2 stay locked until the stars allow them; world 2 opens at 40 stars in
     * all.
     */
    @Test
    void lockedLevelAndWorld() throws Exception {
        toMenu();
        pick(0);
        // FIRE on the world list enters world 1, which is open from the start.
        press(FIRE);
        assertInstanceOf(WorldStart.class, current());
        pick(1); // level 2, not yet open
        frames(5);
        assertInstanceOf(WorldStart.class, current());
        assertNull(GameScreen.getHud());
        assertFalse(GameState.running);
        // Two backs: from the level list to the world list, then to the main menu.
        press(SOFT_R);
        press(SOFT_R);
        assertInstanceOf(MainMenu.class, current());
        Arrays.fill(UserCareer.itemLevels, 0, 13, 3); // 39 stars
        pick(0);
        press(RIGHT);
        press(FIRE);
        // With 39 stars FIRE on world 2 does nothing and the world list stays.
        assertInstanceOf(WorldMenu.class, current());
        press(SOFT_R);
        UserCareer.itemLevels[13] = 1; // 40 stars
        pick(0);
        press(RIGHT);
        press(FIRE);
        assertInstanceOf(WorldStart.class, current());
        assertEquals(1, WorldMenu.selectedWorld);
    }

    /**
     * Boat 1 (0-based) costs 100 + 25 = 125 and needs 6 cleared levels; money is set to 130 so 5
     * remain after buying.
     */
    @Test
    void buyAndEquipBoat() throws Exception {
        toMenu();
        UserCareer.coins = UserCareer.totalPoints = UnlockTable.boatStats[1][1];
        UserCareer.money = UnlockTable.boatStats[1][0] + 5;
        pick(1);
        pick(0);
        assertInstanceOf(ShipMenu.class, current());
        press(RIGHT);
        press(FIRE);
        assertInstanceOf(BuyBoatDialog.class, current());
        press(FIRE);
        assertEquals(5, UserCareer.money);
        assertTrue(UserCareer.usedItems[1]);
        assertInstanceOf(ShipMenu.class, current());
        // FIRE on the bought boat equips it; equippedBoat counts from 1, hence 2.
        press(FIRE);
        assertEquals(2, UserCareer.equippedBoat);
        // Back lands on ShopMenu because the shop set itself as the ship menu's overlay.
        press(SOFT_R);
        assertInstanceOf(ShopMenu.class, current());
    }

    /**
     * Harpoon 1 costs 50 + 10 = 60 and needs 3 cleared levels; with 59 the dialog refuses, with 70
     * the buy leaves 10.
     */
    @Test
    void buyHarpoonRefusedWithoutMoneyThenBoughtAndEquipped() throws Exception {
        toMenu();
        int price = UnlockTable.harpoonTable[1][0];
        UserCareer.coins = UserCareer.totalPoints = UnlockTable.harpoonTable[1][3];
        UserCareer.money = price - 1;
        pick(1);
        pick(1);
        assertInstanceOf(HarpoonMenu.class, current());
        press(RIGHT);
        press(FIRE);
        assertInstanceOf(BuyHarpoonDialog.class, current());
        press(FIRE); // no money: the buy key is gone
        assertInstanceOf(BuyHarpoonDialog.class, current());
        assertEquals(price - 1, UserCareer.money);
        assertFalse(UserCareer.seenItems[1]);
        press(SOFT_R);
        assertInstanceOf(HarpoonMenu.class, current());
        UserCareer.money = price + 10;
        // The first FIRE reopens the dialog, the second buys.
        press(FIRE);
        press(FIRE);
        assertEquals(10, UserCareer.money);
        assertTrue(UserCareer.seenItems[1]);
        assertInstanceOf(HarpoonMenu.class, current());
        // FIRE then equips it, stored 1-based as 2.
        press(FIRE);
        assertEquals(2, UserCareer.equippedHarpoon);
    }

    /**
     * RIGHT moves the book one fish on, wrapping from 19 to 0.
     */
    @Test
    void fishBook() throws Exception {
        toMenu();
        pick(2);
        assertInstanceOf(FishMenu.class, current());
        int first = get(FishMenu.class, "fishIndex");
        press(RIGHT);
        assertEquals((first + 1) % 20, (int) get(FishMenu.class, "fishIndex"));
        press(SOFT_R);
        assertInstanceOf(MainMenu.class, current());
    }

    /**
     * Help pages cycle through three: three RIGHTs come back to the start and one LEFT is the same
     * as two RIGHTs.
     */
    @Test
    void help() throws Exception {
        toMenu();
        pick(3);
        assertInstanceOf(MissionMenu.class, current());
        pick(0);
        assertInstanceOf(MissionMenu2.class, current());
        int page = get(MissionMenu2.class, "missionIndex");
        for (int i = 1; i <= 3; i++) {
            press(RIGHT);
            assertEquals((page + i) % 3, (int) get(MissionMenu2.class, "missionIndex"));
        }
        press(LEFT);
        assertEquals((page + 2) % 3, (int) get(MissionMenu2.class, "missionIndex"));
        press(SOFT_R);
        assertInstanceOf(MissionMenu.class, current());
        pick(1);
        assertInstanceOf(SkillMenu.class, current());
        press(SOFT_R);
        assertInstanceOf(MissionMenu.class, current());
        press(SOFT_R);
        assertInstanceOf(MainMenu.class, current());
    }

    /**
     * Picking the second language switches Settings.language to 1 and rebuilds the settings rows
     * in German.
     */
    @Test
    void languageGerman() throws Exception {
        toMenu();
        pick(4);
        assertInstanceOf(Settings.class, current());
        pick(0);
        assertInstanceOf(LanguageMenu.class, current());
        pick(1);
        assertEquals(1, Settings.language);
        assertInstanceOf(Settings.class, current());
        List<String> rows = get(current(), "rows");
        assertEquals("Sprache", rows.get(0));
        assertEquals("Spielen", GameCore.strings.getText(Settings.language, "TID_PLAY"));
    }

    @Test
    void credits() throws Exception {
        toMenu();
        pick(5);
        assertInstanceOf(CreditsScreen2.class, current());
        press(SOFT_R);
        assertInstanceOf(MainMenu.class, current());
    }

    /**
     * The first SOFT_R answers no and leaves without saving; FIRE answers yes and writes the save
     * file, whose first int is the coin count.
     */
    @Test
    void exitNoThenYesSaves() throws Exception {
        toMenu();
        pick(6);
        assertInstanceOf(ExitDialog.class, current());
        press(SOFT_R);
        assertInstanceOf(MainMenu.class, current());
        UserCareer.coins = 7;
        pick(6);
        Path file = saves.resolve("PlayerEq");
        assertFalse(Files.exists(file));
        press(FIRE);
        try (DataInputStream in = new DataInputStream(Files.newInputStream(file))) {
            assertEquals(7, in.readInt());
        }
    }
}

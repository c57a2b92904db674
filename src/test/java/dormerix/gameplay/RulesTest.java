/*
 * Unit tests of the game rules that call LevelConfig, FishingGame, Collisions and the screens
 * directly, without key presses. Each test starts and ends from a reset career and cleared
 * GameState, with career writes sent to a class-wide temporary folder. Helpers build a game with a
 * chosen harpoon, place fish at set points and land a hooked fish in one update.
 */
package dormerix.gameplay;

import static org.junit.jupiter.api.Assertions.*;

import dormerix.menu.LevelCompleteScreen;
import dormerix.menu.ResultData;
import dormerix.menu.WorldMenu;
import dormerix.ui.GameScreen;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.function.IntPredicate;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class RulesTest {
    @TempDir static Path saves;
    private static String oldSaves;

    @BeforeAll static void redirectSaves() {
        oldSaves = System.getProperty("dormerix.saves");
        System.setProperty("dormerix.saves", saves.toString());
        // init runs after the property is set, so it reads and writes the temporary folder.
        dormerix.core.GameCore.init();
    }

    @AfterAll static void restoreSaves() {
        if (oldSaves == null) System.clearProperty("dormerix.saves");
        else System.setProperty("dormerix.saves", oldSaves);
    }

    /**
     * Runs before and after each test, and the loop tests call it again per pass so each pass
     * starts clean.
     */
    @BeforeEach @AfterEach void fresh() {
        UserCareer.reset();
        WorldMenu.selectedWorld = 0;
        GameState.level = 0;
        GameState.finished = GameState.hooked = GameState.running = false;
        GameState.session = null;
        GameScreen.setCurrent(null);
    }

    /**
     * Levels 21, 22 and 23 are one of each type (g % 3); in world 1 their thresholds are
     * 170/240/330 score, 3/5/8 combo and 3/4/7 streak.
     */
    @Test void starsAtTheThresholdsOfEachLevelKind() {
        assertStars(21, 0, LevelConfig::awardStars);
        assertStars(22, 1, LevelConfig::awardStarsModeOne);
        assertStars(23, 2, LevelConfig::awardStarsModeTwo);
    }

    private static void assertStars(int g, int kind, IntPredicate award) {
        new LevelConfig().loadLevel(g);
        assertEquals(kind, LevelConfig.levelType);
        int[] t = UnlockTable.starThresholds[g];
        assertFalse(award.test(t[0] - 1), "level " + g + " below one star");
        assertEquals(0, UserCareer.itemLevels[g]);
        for (int s = 0; s < 3; s++) {
            assertTrue(award.test(t[s]));
            assertEquals(s + 1, UserCareer.itemLevels[g], "level " + g + " at " + t[s]);
            if (s < 2) {
                award.test(t[s + 1] - 1);
                assertEquals(s + 1, UserCareer.itemLevels[g], "level " + g + " at " + (t[s + 1] - 1));
            }
        }
        // A replay at the 1-star minimum still returns true yet keeps 3 stars.
        assertTrue(award.test(t[0]));
        assertEquals(3, UserCareer.itemLevels[g], "level " + g + ": a weaker replay keeps the best stars");
    }

    /**
     * Level 1 is a combo level; the test moves physics.startSeconds back to stand for elapsed
     * time, and the combo ends between 10 and 12 seconds after the last catch.
     */
    @Test void comboEndsElevenSecondsAfterTheLastCatch() throws Exception {
        new LevelConfig().loadLevel(1);
        FishingGame g = game(0);
        for (int i = 0; i < 3; i++) catchFish(g, 1);
        assertEquals(2, g.catchStreakTotal, "the first catch starts the combo");
        Collisions physics = (Collisions) field(g, "physics");
        physics.startSeconds -= 10;
        g.update(40);
        assertEquals(2, g.catchStreakTotal, "10 s after the catch");
        physics.startSeconds -= 2;
        g.update(40);
        assertEquals(0, g.catchStreakTotal, "12 s after the catch");
        assertFalse(g.firstCatchMade);
        assertEquals(2, g.bestCatchStreakTotal);
    }

    /**
     * Level 2 is the first streak level; its row 0 of fishAvailability marks types 1 and 3 as
     * targets, so the loops pick target 1 and other 2.
     */
    @Test void streakEndsOnAnEmptyReturnAndOnlyTargetFishGiveEnergy() throws Exception {
        new LevelConfig().loadLevel(2);
        int[] targets = UnlockTable.fishAvailability[0];
        int target = 1, other = 1;
        while (targets[target - 1] == 0) target++;
        while (targets[other - 1] != 0) other++;
        FishingGame g = game(0);
        g.energy = 100;
        catchFish(g, target);
        // From 100, the update takes 1 and target type 1 adds its energy 10: 109.
        assertEquals(99 + UnlockTable.fishStats[target - 1][1], g.energy);
        catchFish(g, target);
        // Two target catches make a streak of 1; the first only starts it.
        assertEquals(1, g.streak);
        g.castHarpoon();
        g.harpoonReturning = true;
        g.update(40);
        assertFalse(g.harpoonThrown);
        assertEquals(0, g.streak, "empty return");
        assertFalse(g.streakActive);
        assertEquals(1, g.bestStreak);
        int energy = g.energy;
        catchFish(g, other);
        assertEquals(energy - 1, g.energy, "fish " + other + " is no target");
    }

    /**
     * Level 0 draws types 1-8 and level 59 types 13-20, each with WINDOW's weights 22 down to 5,
     * summing to 100; each share of 20000 rolls must be within 1.5 points of its weight, and types
     * outside the window and a roll of 0 never come up.
     */
    @Test void diceRollsOnlyTheLevelsFishAtTheirWeights() {
        WeightedDice dice = new WeightedDice();
        for (int g : new int[] {0, 59}) {
            new LevelConfig().loadLevel(g);
            int n = 20000;
            int[] count = new int[21];
            for (int i = 0; i < n; i++) count[dice.roll()]++;
            assertEquals(0, count[0]);
            for (int t = 1; t <= 20; t++) {
                int w = UnlockTable.fishWeights[g][t - 1];
                assertEquals(w, 100.0 * count[t] / n, w == 0 ? 0 : 1.5, "level " + g + " fish " + t);
            }
        }
    }

    /**
     * New fish and deco fish start at x 600 or -250 by their mirror, at y 450 to below 700, and
     * both sides occur in 200 tries.
     */
    @Test void fishSwimInFromTheSidesAndAreHitAtTheHook() {
        int[] sides = new int[2];
        for (int i = 0; i < 200; i++) {
            Fish f = new Fish(1 + i % 20);
            DecoFish d = new DecoFish();
            assertEquals(f.mirror == 0 ? 600f : -250f, f.x);
            assertEquals(d.mirror == 0 ? 600f : -250f, d.x);
            assertTrue(f.y >= 450 && f.y < 700 && d.y >= 450 && d.y < 700, f.y + " / " + d.y);
            sides[f.mirror]++;
        }
        assertTrue(sides[0] > 0 && sides[1] > 0);
        FishingGame g = game(0);
        g.harpoonThrown = true;
        Fish[] fish = {fishAt(100, 500)};
        // hitFish takes the hook's x then y; the hook 10 right and 10 below the fish at (100, 500)
        // hits it, the swapped pair misses.
        Collisions.hitFish(g, 510, 110, fish);
        assertFalse(fish[0].hit, "hook with x and y swapped");
        Collisions.hitFish(g, 110, 510, fish);
        assertTrue(fish[0].hit);
        Collisions.dragFish(300, 600, fish);
        assertEquals(250f, fish[0].x);
        assertEquals(570f, fish[0].y);
    }

    /**
     * Skill 0 lets the harpoon fly on after a hit instead of turning back; skill 1 lets it hit
     * fish on the way back.
     */
    @Test void puzzleFliesOnAfterAHitAndSwimHitsOnTheWayBack() {
        for (boolean has : new boolean[] {false, true}) {
            FishingGame g = game(harpoon(0, has));
            g.harpoonThrown = true;
            Fish f = fishAt(100, 500);
            Collisions.hitFish(g, 110, 510, new Fish[] {f});
            assertTrue(f.hit);
            assertEquals(!has, g.harpoonReturning, "unlockPuzzle " + has);

            g = game(harpoon(1, has));
            g.harpoonThrown = g.harpoonReturning = true;
            f = fishAt(100, 500);
            Collisions.hitFish(g, 110, 510, new Fish[] {f});
            assertEquals(has, f.hit, "unlockSwim " + has);
        }
    }

    /**
     * With skill 2 a rock is broken into two clouds and the throw, hooked fish and combo of 3 go
     * on; without it the harpoon turns back, the fish is lost and the combo drops to 0. With skill
     * 3 seaweed neither stuns nor hides.
     */
    @Test void boatBreaksRocksAndSpecialAvoidsTheSeaweedStun() {
        new LevelConfig().loadLevel(1);
        for (boolean has : new boolean[] {false, true}) {
            FishingGame g = game(harpoon(2, has));
            g.harpoonThrown = g.firstCatchMade = true;
            g.catchStreakTotal = 3;
            Rock rock = new Rock();
            rock.posX = 100;
            rock.posY = 500;
            g.debris[0] = rock;
            Fish onHook = fishAt(0, 0);
            onHook.hit = true;
            Fish[] fish = {onHook};
            new Collisions().hitRock(g, 110, 510, g.debris, fish);
            String skill = "unlockBoat " + has;
            assertEquals(has, g.debris[0] == null, skill);
            assertEquals(has, g.clouds[0] != null && g.clouds[1] != null, skill);
            assertEquals(!has, g.harpoonReturning, skill);
            assertEquals(has, fish[0] == onHook, skill);
            assertEquals(has ? 3 : 0, g.catchStreakTotal, skill);

            g = game(harpoon(3, has));
            g.harpoonThrown = true;
            Seaweed2 weed = new Seaweed2();
            weed.posX = 100;
            weed.posY = 500;
            Collisions.hitBoat(g, 110, 510, new Seaweed2[] {weed});
            assertEquals(!has, g.stunned, "unlockSpecial " + has);
            assertEquals(!has, weed.hidden);
        }
    }

    /**
     * Trash is collected by the first and the last harpoon alike, ends the streak and, once
     * collectItems clears it, takes its points from the score.
     */
    @Test void trashCostsPointsAndEndsTheStreakWhateverTheHarpoon() {
        new LevelConfig().loadLevel(2);
        for (int h : new int[] {0, 19}) {
            FishingGame g = game(h);
            g.harpoonThrown = g.streakActive = true;
            g.streak = 2;
            g.totalPoints = 50;
            Trash t = new Trash();
            t.posX = 100;
            t.posY = 500;
            Trash[] items = {t};
            new Collisions().hitItem(g, 110, 510, items);
            assertTrue(t.collected);
            assertEquals(0, g.streak);
            assertFalse(g.streakActive);
            Collisions.collectItems(g, items);
            assertNull(items[0]);
            assertEquals(50 - t.points, g.totalPoints);
        }
    }

    /**
     * Thirty ticks with 3 energy end the level; a win at 100 or a loss at 0 must pay the 50 weight
     * once, give a coin and a star only on a win, and show one result screen.
     */
    @Test void theEndOfALevelPaysOnceAndShowsOneResult() {
        for (boolean win : new boolean[] {false, true}) {
            fresh();
            new LevelConfig().loadLevel(0);
            FishingGame g = game(0);
            g.totalWeight = 50;
            UserCareer.money = 100;
            g.totalPoints = win ? UnlockTable.starThresholds[0][0] : 0;
            g.energy = 3;
            GameState.session = g;
            GameState.running = true;
            Set<Object> shown = Collections.newSetFromMap(new IdentityHashMap<>());
            // An identity set counts distinct screen objects, so one screen shown on several ticks
            // counts once.
            for (int tick = 0; tick < 30; tick++) {
                GameState.update(40);
                if (GameScreen.getCurrent() != null) shown.add(GameScreen.getCurrent());
            }
            String run = win ? "won" : "lost";
            assertEquals(150, UserCareer.money, run + ": money paid once");
            assertEquals(win ? 1 : 0, UserCareer.coins, run);
            assertEquals(win ? 1 : 0, UserCareer.itemLevels[0], run);
            assertEquals(win, ResultData.won);
            assertEquals(1, shown.size(), run);
            assertInstanceOf(LevelCompleteScreen.class, shown.iterator().next());
        }
    }

    @Test void worldThreeOpensAtNinetyStars() { // world 2 at 40: MenuTest.lockedLevelAndWorld
        for (int stars : new int[] {89, 90}) {
            fresh();
            // 29 levels at 3 stars are 87; level 29 adds 2 or 3 for 89 or 90.
            java.util.Arrays.fill(UserCareer.itemLevels, 0, 29, 3);
            UserCareer.itemLevels[29] = stars - 87;
            WorldMenu menu = new WorldMenu();
            menu.nextWorld();
            menu.nextWorld();
            menu.paint();
            assertEquals(stars >= 90, menu.selectCurrent(), stars + " stars");
        }
    }

    /**
     * Harpoon index is stored 1-based; boat 1 is fixed, and each call builds a fresh game.
     */
    private static FishingGame game(int harpoon) {
        UserCareer.equippedHarpoon = harpoon + 1;
        UserCareer.equippedBoat = 1;
        return new FishingGame();
    }

    // where a skill column of UnlockTable.harpoonStats starts: the first harpoon with it or the one before
    private static int harpoon(int skill, boolean has) {
        int h = 0;
        while (!UnlockTable.harpoonStats[h][skill]) h++;
        // Skill columns start at indexes 3, 6, 9 and 12, so h - 1 never drops below 2.
        return has ? h : h - 1;
    }

    private static Fish fishAt(float x, float y) {
        Fish f = new Fish(2);
        f.x = x;
        f.y = y;
        return f;
    }

    // a harpoon that comes back with a fish of the type on it
    private static void catchFish(FishingGame g, int type) throws Exception {
        Fish[] fishes = (Fish[]) field(g, "fishes");
        Fish f = new Fish(type);
        f.hit = true;
        // The last slot of the fishes array holds the hooked fish; one update with the harpoon
        // returning lands it.
        fishes[fishes.length - 1] = f;
        g.castHarpoon();
        g.harpoonReturning = true;
        g.update(40);
        assertFalse(g.harpoonThrown);
        assertNull(fishes[fishes.length - 1], "the fish is landed");
    }

    private static Object field(FishingGame g, String name) throws Exception {
        Field f = FishingGame.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(g);
    }
}

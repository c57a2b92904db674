/*
 * Resolves hits of the thrown harpoon's point (f, f1) against fish, rocks, seaweed and trash, then
 * moves caught objects along with that point. Each hit test runs only while game.harpoonThrown is
 * set and is a point-in-box check on the object's position and size. The drag methods then carry
 * hit fish, hidden seaweed and collected trash with the point. collectItems removes collected
 * trash and charges its points. Rock and trash hits also reset the streak state of level types 1
 * and 2 through the two mode handlers.
 */
package dormerix.gameplay;

public final class Collisions {
    long startTime;
    long endTime;
    long startSeconds;
    long elapsedTime;
    private Spawner objectPool;

    public Collisions() {
        objectPool = new Spawner();
    }

    public static void hitFish(FishingGame game, float f, float f1, Fish afish[]) {
        if (game.harpoonThrown) {
            for (int i = 0; i < afish.length; i++) {
                // The box spans height along x and width along y: a 64 by 64 fish at (600,500) is
                // hit by the point (630,520).
                if (afish[i] != null && afish[i].active && afish[i].x <= f && afish[i].x + afish[i].height >= f &&
                        afish[i].y <= f1 && afish[i].y + afish[i].width >= f1) {
                    // A fish is hooked on the way out, and also on the way back once unlockSwim is
                    // set. Without unlockPuzzle the first hit turns the harpoon back.
                    if (!game.harpoonReturning || UserCareer.unlockSwim) {
                        afish[i].hit = true;
                        afish[i].active = false;
                    }
                    if (!UserCareer.unlockPuzzle) {
                        game.harpoonReturning = true;
                    }
                }
            }

        }
    }

    public void hitRock(FishingGame game, float f, float f1, Rock arock[], Fish afish[]) {
        if (game.harpoonThrown) {
            for (int i = 0; i < arock.length; i++) {
                if (arock[i] != null && arock[i].posX <= f && arock[i].posX + (float)arock[i].width >= f &&
                        arock[i].posY <= f1 && arock[i].posY + (float)arock[i].height >= f1) {
                    // Without unlockBoat a rock stops the throw: the harpoon returns, each fish
                    // already hooked is removed from the array, and the streak counters reset.
                    if (!UserCareer.unlockBoat) {
                        game.harpoonReturning = true;
                        for (int j = 0; j < afish.length; j++) {
                            if (afish[j] != null && afish[j].hit) {
                                afish[j] = null;
                            }
                        }

                        handleModeTwo(game);
                        handleModeOne(game);
                    } else {
                        // With unlockBoat the rock breaks into two pieces, placed 75 units left
                        // and right of the debris entry at the same index, and that debris entry
                        // is cleared.
                        DestroyedRock destroyedRock = new DestroyedRock(false, game.debris[i].posX - 75f, game.debris[i].posY);
                        DestroyedRock destroyedRock1 = new DestroyedRock(true, game.debris[i].posX + 75f, game.debris[i].posY);
                        Spawner.spawn(destroyedRock, game.clouds);
                        Spawner.spawn(destroyedRock1, game.clouds);
                        game.debris[i] = null;
                    }
                }
            }

        }
    }

    public static void hitBoat(FishingGame game, float f, float f1, Seaweed2 aseaweed2[]) {
        if (game.harpoonThrown) {
            for (int i = 0; i < aseaweed2.length; i++) {
                if (aseaweed2[i] != null && aseaweed2[i].active && aseaweed2[i].posX <= f && aseaweed2[i].posX + (float)aseaweed2[i].width >= f &&
                        aseaweed2[i].posY <= f1 && aseaweed2[i].posY + (float)aseaweed2[i].height >= f1 && !UserCareer.unlockSpecial) {
                    // Unless unlockSpecial is set, touching active seaweed stuns the game and
                    // marks the seaweed hidden, so dragBoats carries it with the harpoon.
                    game.stunned = true;
                    aseaweed2[i].hidden = true;
                    aseaweed2[i].active = false;
                }
            }

        }
    }

    public void hitItem(FishingGame game, float f, float f1, Trash ashelters[]) {
        if (game.harpoonThrown) {
            for (int i = 0; i < ashelters.length; i++) {
                if (ashelters[i] != null && ashelters[i].posX <= f && ashelters[i].posX + (float)ashelters[i].width >= f &&
                        ashelters[i].posY <= f1 && ashelters[i].posY + (float)ashelters[i].height >= f1) {
                    // Collected trash keeps its slot until collectItems runs, and hooking it
                    // breaks any running streak.
                    ashelters[i].collected = true;
                    handleModeOne(game);
                    handleModeTwo(game);
                }
            }

        }
    }

    public static void collectItems(FishingGame game, Trash ashelters[]) {
        for (int i = 0; i < ashelters.length; i++) {
            if (ashelters[i] != null && ashelters[i].collected) {
                // Trash costs points: a total of 500 minus trash worth 40 leaves 460.
                game.totalPoints -= ashelters[i].points;
                ashelters[i] = null;
            }
        }

    }

    public static void dragBoats(float f, float f1, Seaweed2 aseaweed2[]) {
        for (int i = 0; i < aseaweed2.length; i++) {
            if (aseaweed2[i] != null && aseaweed2[i].hidden) {
                // The offsets put the object's top-left corner 40 left of and 26 above the point,
                // so the point (300,200) places it at (260,174).
                aseaweed2[i].posX = f - 40F;
                aseaweed2[i].posY = f1 - 26F;
            }
        }

    }

    public static void dragFish(float f, float f1, Fish afish[]) {
        for (int i = 0; i < afish.length; i++) {
            if (afish[i] != null && afish[i].hit) {
                afish[i].x = f - 50F;
                afish[i].y = f1 - 30F;
            }
        }

    }

    public static void dragItems(float f, float f1, Trash ashelters[]) {
        for (int i = 0; i < ashelters.length; i++) {
            if (ashelters[i] != null && ashelters[i].collected) {
                ashelters[i].posX = f - 40F;
                ashelters[i].posY = f1 - 26F;
            }
        }

    }

    /**
     * Adds the fish's valueHigh to energy when its type is enabled in LevelConfig and energy is
     * not above maxEnergy, then clamps the result: energy 90, max 100 and bonus 25 give 100.
     * afish[i] must be non-null.
     */
    static void addBonus(Fish afish[], FishingGame fishinggame, int i) {
        int j = afish[i].type - 1;
        if (LevelConfig.enabled[j] > 0 && fishinggame.energy <= fishinggame.maxEnergy) {
            fishinggame.energy += afish[i].valueHigh;
            if (fishinggame.energy > fishinggame.maxEnergy) {
                fishinggame.energy = fishinggame.maxEnergy;
            }
        }
    }

    /**
     * Clears first-catch and streak-total state, but only on level type 1.
     */
    static void handleModeOne(FishingGame game) {
        if (LevelConfig.levelType == 1) {
            game.firstCatchMade = false;
            game.catchStreakTotal = 0;
        }
    }

    /**
     * Level type 2 counterpart: ends the streak and zeroes its count.
     */
    static void handleModeTwo(FishingGame game) {
        if (LevelConfig.levelType == 2) {
            game.streakActive = false;
            game.streak = 0;
        }
    }

}

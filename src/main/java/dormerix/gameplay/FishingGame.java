/*
 * Runs one fishing level. The constructor loads the level art and sets positions, spawn timers and
 * harpoon stats from the selected world and the equipped harpoon. Each update sweeps the aiming
 * frame back and forth, moves the harpoon along an angle taken from that frame, and moves every
 * live object. It then ticks the spawn timers, which fill the first free slot of fixed-size
 * arrays, and hands the hook position to Collisions for hit tests and dragging. When the harpoon
 * comes back, fish flagged as hit are scored by LevelConfig.levelType, and energy reaching zero
 * ends the level and writes results to UserCareer and ResultData. draw renders the scene and nulls
 * out objects that have passed the bounds, which frees slots for later spawns.
 */
package dormerix.gameplay;

import dormerix.core.GameCore;
import dormerix.core.TouchEvent;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Painter;
import dormerix.graphics.Sprite;
import dormerix.menu.ResultData;
import dormerix.menu.WorldMenu;
import dormerix.menu.GameHud;

/**
 * Holds the whole state of one level run; every counter, timer and object array is set up in the
 * constructor, so a new instance is built for each run.
 */
public final class FishingGame {

    /**
     * Sum of the dt values passed to update; resetScore clears it.
     */
    private int score;
    /**
     * Set only on the update where energy reaches zero, from the LevelConfig star check for the
     * current level type.
     */
    private boolean levelWon = false;

    /**
     * True from castHarpoon until the returning harpoon climbs back to harpoonStartY; while true
     * the aim frame is frozen and castHarpoon does nothing.
     */
    public boolean harpoonThrown = false;
    /**
     * Direction of the aim sweep: false counts harpoonFrame up toward 36, true counts it down
     * toward 1.
     */
    private boolean harpoonReversing = false;
    /**
     * Set once the outgoing harpoon leaves the minX/maxX/maxY box; from the next tick
     * updateHarpoon runs the outward step in reverse.
     */
    public boolean harpoonReturning = false;
    /**
     * While true the aim sweep in update is frozen; updateStun clears it after about 100 updates.
     */
    boolean stunned = false;
    /**
     * In level type 2 the first matching catch only sets this flag, so streak starts counting from
     * the second such catch.
     */
    boolean streakActive = false;
    /**
     * In level type 1 the first catch only sets this flag, and it also arms the 11-second check in
     * update.
     */
    boolean firstCatchMade = false;

    /**
     * Two copies of the water line strip, at waterLineX and waterLineX2, scroll left by one pixel
     * per update; each jumps back to waterLineResetX once it passes waterLineLimit.
     */
    private float waterLineX;
    private float waterLineX2;
    private float waterLineResetX;
    private float waterLineY;
    private float stunTimer = 0.0f;

    /**
     * Harpoon position recorded at cast time; the return trip ends, and the harpoon snaps back
     * here, once harpoonY climbs to harpoonStartY or above.
     */
    private float harpoonStartX;
    private float harpoonStartY;
    /**
     * Angle in radians, recomputed from harpoonFrame on each update while the harpoon is thrown.
     */
    private double lineAngle = 0;
    private float fishermanX;
    private float fishermanY;
    private float harpoonX;
    private float harpoonY;
    private float hookX;
    private float hookY;
    private int lastCatchCount;
    private int pendingCount;
    private int pendingScore;
    private int catchStreak;
    private int bestCatchStreak;
    private int pendingTotal;
    /**
     * Distance the harpoon moves per update along lineAngle, taken from column 1 of the equipped
     * harpoon's row in UnlockTable.harpoonTable.
     */
    private int lineSpeed;
    /**
     * Aim frame in the range 1 to 36; it selects the harpoon sprite, the launch angle and the hook
     * offset.
     */
    private int harpoonFrame = 1;

    /**
     * Each timer grows by 0.1 per update and spawnObjects resets it to 0 once it reaches its
     * threshold.
     */
    float fishSpawnTimer;
    float bubbleSpawnTimer;
    float obstacleSpawnTimer;
    float debrisSpawnTimer;
    float rockSpawnTimer;
    float birdSpawnTimer;

    /**
     * Static sprites shared by all instances; the constructor reloads them, and update swaps
     * harpoonImage to the sprite of the current aim frame.
     */
    private static Sprite harpoonImage = null;
    private static Sprite fishermanImage = null;
    private static Sprite backgroundImage = null;
    private static Sprite skyImage = null;

    private static Sprite waterLineImage = null;

    private static Sprite waterLineReflectionImage = null;
    private static Sprite aimImage = null;
    private LevelConfig levelBuilder;
    private Spawner spawner;
    private Collisions physics;

    /**
     * The object arrays below have fixed capacity; a null slot is free, spawnObjects fills the
     * first null slot, and draw nulls a slot when its object leaves the bounds.
     */
    private Boat boat;
    private Fish[] fishes;
    private DecoFish[] bubbles;
    private Trash[] obstacles;
    public Rock[] debris;
    private Seaweed2[] rocks;
    private Seaweed[] birds;
    public DestroyedRock[] clouds;
    /**
     * Per-type catch counters, cleared by resetFishCounts in level types 1 and 2.
     */
    private int[] fishCaughtByType;

    /**
     * streak and bestStreak track level type 2 catches; catchStreakTotal and bestCatchStreakTotal
     * track level type 1 catches; totalWeight becomes money and totalPoints becomes the run score.
     */
    int streak;
    int bestStreak;
    int catchStreakTotal;
    int bestCatchStreakTotal;
    int totalWeight;
    int totalPoints;




    /**
     * Box for the outgoing harpoon: passing left of minX, right of maxX or below maxY starts the
     * return.
     */
    private int minX;
    private int maxX;
    private int maxY;


    /**
     * Added to the starting harpoon and hook coordinates in the constructor.
     */
    private static float cameraOffsetX;



    private static float cameraOffsetY;


    private static float cameraOffsetZ;


    /**
     * Counts down by one on each update and ends the level on the update where it reaches exactly
     * zero; level type 2 catches can refill it up to maxEnergy.
     */
    int energy = 0;
    int maxEnergy=0;
    /**
     * Energy as a percentage of maxEnergy, passed to the HUD each update.
     */
    private float energyPercent;

    /**
     * draw removes left-moving objects at or below lowerBound and right-moving ones at or above
     * upperBound.
     */
    private float lowerBound;
    private float upperBound;
    private float waterLineLimit;
    /**
     * Scale factor applied to the per-frame hook offsets in update.
     */
    private int lineSpacing = 2;


    /**
     * Loads the art, places the harpoon and hook, reads spawn rates and harpoon stats from
     * UnlockTable, and zeroes the counters; WorldMenu.selectedWorld and UserCareer.equippedHarpoon
     * must already be set.
     */
    public FishingGame() {
        this.boat = new Boat();
        this.spawner = new Spawner();
        this.physics = new Collisions();
        this.levelBuilder = new LevelConfig();
        // Energy starts full at the boat's capacity and is drained one unit per update from there.
        this.maxEnergy = boat.capacity;
        this.energy = this.maxEnergy;

        this.fishes = new Fish[20];
        this.fishCaughtByType = new int[20];
        this.bubbles = new DecoFish[10];
        this.obstacles = new Trash[10];
        this.debris = new Rock[6];
        this.rocks = new Seaweed2[6];
        this.birds = new Seaweed[10];
        this.clouds = new DestroyedRock[10];

        // The rating has to be computed before the two loads below, because it is part of the
        // background and sky file names.
        LevelConfig.computeRating();
        backgroundImage = ImageLoader.load("/gameplay/bg" + LevelConfig.rating + ".png");
        skyImage = ImageLoader.load("/gameplay/sky" + LevelConfig.rating + ".png");
        ImageLoader.load("/gameplay/boat1.png");
        harpoonImage = ImageLoader.load("/gameplay/harpoon_1.png");

        fishermanImage = ImageLoader.load("/gameplay/fisherman1.png");
        aimImage = ImageLoader.load("/gameplay/aim.png");

        waterLineImage = ImageLoader.load("/gameplay/water_line1.png");
        waterLineReflectionImage = ImageLoader.load("/gameplay/water_line1.png");



        // The offsets are zeroed and then X and Y are set to 75, so the harpoon starts at (98 +
        // 75, 230 + 75) = (173, 305) and the hook at (175, 175); Z stays 0.
        cameraOffsetX = 0;
        cameraOffsetY = 0; 
        cameraOffsetZ = 0; 

        cameraOffsetX = 75; 
        cameraOffsetY = 75; 

        lowerBound = -250;
        upperBound = 600;
        minX = -100;
        maxX = 450;
        maxY = 650;


        fishermanX = 220;
        fishermanY = 150;
        harpoonX = 98 + cameraOffsetX;
        harpoonY = 230 + cameraOffsetY;
        hookX = 100 + cameraOffsetX;
        hookY = 100 + cameraOffsetY;

        // The water line is set up only on wide screens; update and draw check the same flag, so
        // on other screens those fields stay at zero and are never used.
        if (GameCore.wideScreen) {
            waterLineX = 70;
            // Depends on backgroundImage and waterLineImage having been loaded above, since it
            // reads their heights.
            waterLineY = GameCore.screenHeight - backgroundImage.getHeight() + waterLineImage.getHeight() + 265;
            waterLineLimit = -531;
            waterLineX2 = 672;
            waterLineResetX = 672;
        }

        streak = 0;
        bestStreak = 0;
        catchStreakTotal = 0;
        bestCatchStreakTotal = 0;
        totalPoints = 0;
        lastCatchCount = 0;
        pendingCount = 0;
        pendingScore = 0;
        catchStreak = 0;
        bestCatchStreak = 0;
        pendingTotal = 0;

        // Starts one below the world's fish rate, so with 0.1 added per update the first fish
        // appears after about 10 updates rather than after the full rate times 10.
        fishSpawnTimer = UnlockTable.fishSpawnRates[WorldMenu.selectedWorld] - 1;
        bubbleSpawnTimer = 0;
        obstacleSpawnTimer = 0;
        debrisSpawnTimer = 0;
        rockSpawnTimer = 0;
        birdSpawnTimer = 0;

        // equippedHarpoon is 1-based, so a value of 0 or one past the table's rows would throw
        // ArrayIndexOutOfBoundsException here and in the lines below.
        this.lineSpeed = UnlockTable.harpoonTable[UserCareer.equippedHarpoon - 1][1];

        // Copies the four stats columns of the equipped harpoon's row into UserCareer for this
        // run.
        UserCareer.unlockPuzzle = UnlockTable.harpoonStats[UserCareer.equippedHarpoon - 1][0];
        UserCareer.unlockSwim = UnlockTable.harpoonStats[UserCareer.equippedHarpoon - 1][1];
        UserCareer.unlockBoat = UnlockTable.harpoonStats[UserCareer.equippedHarpoon - 1][2];
        UserCareer.unlockSpecial = UnlockTable.harpoonStats[UserCareer.equippedHarpoon - 1][3];

        resetFishCounts();
    }

    /**
     * Clears the per-type catch counters only for level types 1 and 2; in level type 0 they keep
     * whatever they held, which for a fresh instance is all zeros.
     */
    private void resetFishCounts() {
        boolean goalMode = LevelConfig.levelType == 1 || LevelConfig.levelType == 2;
        if (goalMode) {
            for (int k = 0; k < fishCaughtByType.length; k++) {
                fishCaughtByType[k] = 0;
            }
        }

    }

    public final void resetScore() {
        score = 0;
    }

    /**
     * For each object kind, once its timer reaches the threshold a new object is built and placed
     * in the first null slot. When the array is full the new object is dropped, but the timer
     * still resets, so that spawn cycle is lost.
     */
    private void spawnObjects() {

        Spawner spawn = spawner;
        boolean spawnFish = false;
        // The fish threshold depends on the world, so a rate of 5 gives roughly one fish every 50
        // updates.
        int nextFishRate = UnlockTable.fishSpawnRates[WorldMenu.selectedWorld];
        Fish[] targetFish = fishes;
        if (fishSpawnTimer >= nextFishRate) {
            spawnFish = true;
        }
        if (spawnFish) {
            Fish[] fishArray = targetFish;
            // The fish type comes from the spawner's dice roll, and each Fish sets up its own
            // position and direction.
            Fish newFish = new Fish(spawn.dice.roll());
            for (int slot = 0; slot < fishArray.length; slot++) {
                if (fishArray[slot] == null) {
                    fishArray[slot] = newFish;
                    break;
                }
            }
            fishSpawnTimer = 0;
        }

        boolean spawnBubble = false;
        DecoFish[] bubbleTargets = bubbles;
        // Bubbles use a fixed threshold of 15, so one spawns about every 150 updates in every
        // world.
        if (bubbleSpawnTimer >= 15) {
            spawnBubble = true;
        }
        if (spawnBubble) {
            DecoFish[] bubbleArray = bubbleTargets;
            DecoFish newBubble = new DecoFish();
            for (int slot = 0; slot < bubbleArray.length; slot++) {
                if (bubbleArray[slot] == null) {
                    bubbleArray[slot] = newBubble;
                    break;
                }
            }
            bubbleSpawnTimer = 0;
        }

        boolean spawnObstacle = false;
        // The trash, debris and rock thresholds are read per world from UnlockTable in the same
        // way as the fish rate.
        int nextObstacleRate = UnlockTable.trashSpawnRates[WorldMenu.selectedWorld];
        Trash[] obstacleTargets = obstacles;
        if (obstacleSpawnTimer >= nextObstacleRate) {
            spawnObstacle = true;
        }
        if (spawnObstacle) {
            Trash[] obstacleArray = obstacleTargets;
            Trash newObstacle = new Trash();
            for (int slot = 0; slot < obstacleArray.length; slot++) {
                if (obstacleArray[slot] == null) {
                    obstacleArray[slot] = newObstacle;
                    break;
                }
            }
            obstacleSpawnTimer = 0;
        }

        boolean spawnDebris = false;
        int nextDebrisRate = UnlockTable.debrisSpawnRates[WorldMenu.selectedWorld];
        Rock[] debrisTargets = debris;
        if (debrisSpawnTimer >= nextDebrisRate) {
            spawnDebris = true;
        }
        if (spawnDebris) {
            Rock[] debrisArray = debrisTargets;
            Rock newDebris = new Rock();
            for (int slot = 0; slot < debrisArray.length; slot++) {
                if (debrisArray[slot] == null) {
                    debrisArray[slot] = newDebris;
                    break;
                }
            }
            debrisSpawnTimer = 0;
        }

        boolean spawnRock = false;
        int nextRockRate = UnlockTable.rockSpawnRates[WorldMenu.selectedWorld];
        Seaweed2[] rockTargets = rocks;
        if (rockSpawnTimer >= nextRockRate) {
            spawnRock = true;
        }
        if (spawnRock) {
            Seaweed2[] rockArray = rockTargets;
            Seaweed2 newRock = new Seaweed2();
            for (int slot = 0; slot < rockArray.length; slot++) {
                if (rockArray[slot] == null) {
                    rockArray[slot] = newRock;
                    break;
                }
            }
            rockSpawnTimer = 0;
        }

        boolean spawnCloud = false;
        Seaweed[] cloudTargets = birds;
        // Seaweed uses a fixed threshold of 20, about one every 200 updates, and goes into the
        // birds array.
        if (birdSpawnTimer >= 20) {
            spawnCloud = true;
        }
        if (spawnCloud) {
            Seaweed[] cloudArray = cloudTargets;
            Seaweed newCloud = new Seaweed();
            for (int slot = 0; slot < cloudArray.length; slot++) {
                if (cloudArray[slot] == null) {
                    cloudArray[slot] = newCloud;
                    break;
                }
            }
            birdSpawnTimer = 0;
        }
    }

    /**
     * Converts a touch point from screen to world coordinates by removing the renderer origin and
     * dividing by zoom; for example x 300 with originX 100 and zoom 2 gives 100.
     */
    public static void reportState(TouchEvent evt) {
        float clickX = (evt.x - Renderer.originX) / GameState.zoom;
        float clickY = (evt.y - Renderer.originY) / GameState.zoom;
    }

    /**
     * Only the fire key has an effect, which is to cast; any other key code falls through the
     * switch.
     */
    public final void onKeyPressed(int keyCode) {
        switch (keyCode) {
            case GameCore.KEY_FIRE:
                castHarpoon();
                return;
        }
    }


    public static void init()
    {

    }




    /**
     * Adds the run's totalWeight to UserCareer.money and records the score; the streak shown on
     * the result screen comes from the counter for the current level type, and level type 0 leaves
     * it unchanged.
     */
    private void saveRunResults() {
        UserCareer.money += totalWeight;
        ResultData.lastScore = totalPoints;

        switch (LevelConfig.levelType) {
            case 1:
                ResultData.lastStreak = bestCatchStreakTotal;
                break;
            case 2:
                ResultData.lastStreak = bestStreak;
                break;

        }

    }

    /**
     * Records where the harpoon leaves from; a second call while it is out is ignored, so the
     * recorded start point is kept until the return finishes.
     */
    public final void castHarpoon() {
        if (!harpoonThrown) {
            harpoonStartX = harpoonX;
            harpoonStartY = harpoonY;
            harpoonThrown = true;
        }
    }

    /**
     * Moves the harpoon one step out or back along the aim angle and, when it gets home, scores
     * and removes every fish flagged as hit.
     */
    private  void updateHarpoon()
    {
        if (harpoonThrown) {
            // Frame 1 gives 0.2 + 0.071 = 0.271 rad and frame 36 gives 0.2 + 2.556 = 2.756 rad;
            // the frame does not change while the harpoon is thrown, so the angle stays fixed for
            // the whole trip.
            lineAngle = 0.2f + harpoonFrame * 0.0710;

            if (harpoonReturning) {

                // Exactly undoes the outward step: x gains speed·cos and y loses speed·sin, so the
                // harpoon retraces its path.
                harpoonX -= (lineSpeed * Math.cos(lineAngle)) * -1;
                harpoonY -= lineSpeed * Math.sin(lineAngle);

                // Snapping to the start point removes any overshoot from the last step before the
                // flags are cleared.
                if (harpoonY <= harpoonStartY) {
                    harpoonX = harpoonStartX;
                    harpoonY = harpoonStartY;
                    harpoonReturning = false;
                    harpoonThrown  = false;
                    // In level types 1 and 2, a return with no fish flagged as hit triggers both
                    // mode handlers, so an empty throw counts against the player in those modes.
                    switch (LevelConfig.levelType) {
                        case 1:
                        case 2:


                            boolean isCurrentFishHit = false;
                            for (int m = 0; m < this.fishes.length; m++) {
                                if (this.fishes[m] != null) {
                                    if (this.fishes[m].hit) {
                                        isCurrentFishHit = true;
                                        break;
                                    }
                                }
                            }

                            if (!isCurrentFishHit) {
                                Collisions.handleModeOne(this);
                                Collisions.handleModeTwo(this);
                            }
                    }

                    // Every fish flagged as hit is scored by level type, then its values are added
                    // to the totals and its slot is freed.
                    for (int i = 0; i < this.fishes.length; i++) {

                        if (this.fishes[i] != null) {
                            if (this.fishes[i].hit) {

                                switch (LevelConfig.levelType) {
                                    case 0:
                                        Collisions.addBonus(this.fishes, this, i);
                                        break;

                                    case 1:
                                        // From the second catch on, each catch adds one to
                                        // catchStreakTotal; the timer restarts on every catch, so
                                        // update's 11-second check always measures from the latest
                                        // catch.
                                        Collisions.addBonus(this.fishes, this, i);

                                        if (this.firstCatchMade) {
                                            this.catchStreakTotal++;
                                        }

                                        if (!this.firstCatchMade) {
                                            this.firstCatchMade = true;
                                        }


                                        // startSeconds holds whole seconds since the epoch, the
                                        // same unit update uses for elapsedTime.
                                        physics.startTime = System.currentTimeMillis();
                                        physics.startSeconds = (physics.startTime / 1000L);

                                        if (this.catchStreakTotal > this.bestCatchStreakTotal)
                                            this.bestCatchStreakTotal = this.catchStreakTotal;

                                        break;

                                    case 2:


                                        int idx = i;
                                        FishingGame self = this;


                                        Fish[] targets = self.fishes;

                                        // Fish types are 1-based. If the type is enabled, the
                                        // fish's valueMid refills energy, capped at maxEnergy; for
                                        // example energy 950 plus 100 with a cap of 1000 gives
                                        // 1000.
                                        int fishId = targets[idx].type - 1;
                                        if (LevelConfig.enabled[fishId] > 0 && self.energy <= self.maxEnergy) {
                                            self.energy += targets[idx].valueMid;
                                            if (self.energy > self.maxEnergy)
                                                self.energy = self.maxEnergy;
                                        }


                                        idx = i;
                                        int fishKind = this.fishes[idx].type - 1;
                                        System.out.println("that fish id: " + fishKind);
                                        // A fish whose type is unlocked adds to the streak from
                                        // the second such catch onward; any other fish calls
                                        // handleModeTwo.
                                        if (LevelConfig.unlocked[fishKind] > 0) {
                                            if (this.streakActive) {
                                                this.streak++;
                                            }
                                            if (!this.streakActive) {
                                                this.streakActive = true;
                                            }
                                            System.out.println("streak value: " + this.streak);
                                        } else {
                                            Collisions.handleModeTwo(this);
                                        }


                                        if (this.streak > this.bestStreak) {
                                            this.bestStreak = this.streak;
                                        }


                                        break;


                                }

                                // In every level type, valueLow is added to the weight, which
                                // becomes money in saveRunResults, valueHigh to the points, and
                                // one to the career count for that fish type.
                                this.totalWeight += this.fishes[i].valueLow;
                                this.totalPoints += this.fishes[i].valueHigh;
                                UserCareer.ranks[this.fishes[i].type - 1]++;
                                this.fishes[i] = null;

                            }
                        }
                    }


                    // Trash is collected on every return, after all the fish have been handled.
                    Collisions.collectItems(this, obstacles);

                }
            }
            else
            {
                // Outward step: with a positive cosine, at low frames, the harpoon moves left; at
                // high frames the cosine turns negative and it moves right, while a positive sine
                // always moves it down.
                harpoonX -= (lineSpeed * Math.cos(lineAngle));
                harpoonY += lineSpeed * Math.sin(lineAngle);

                // Only sets the flag; the harpoon first moves back on the next update.
                if (this.harpoonX < minX || this.harpoonX > maxX || this.harpoonY > maxY) {
                    this.harpoonReturning = true;
                }
            }
        }
    }

    /**
     * Runs one tick in a fixed order: level-type timers, aim sweep, harpoon, water line, hook
     * position, movement, spawning, stun, collisions, then energy and end of level. Nothing runs
     * once GameState.finished is set.
     */
    public final void update(int dt) {
        if (GameState.finished) {
            return;
        }







        score += dt;

        // In level type 1, after the first catch, handleModeOne is called on every update for as
        // long as more than 11 whole seconds have passed since the latest catch.
        if (LevelConfig.levelType == 1) {

            if (firstCatchMade) {
                physics.endTime = System.currentTimeMillis();
                physics.elapsedTime = (physics.endTime / 1000L) - physics.startSeconds;
                if (physics.elapsedTime > 11L) {
                    Collisions.handleModeOne(this);
                }
            }
        }

        // The aim sweep only runs while the harpoon is not thrown and the player is not stunned.
        // It runs 1→36 then back to 1; for example frame 35 steps to 36 and sets the reversing
        // flag, then steps down to 35 on the next tick.
        if (!harpoonThrown && !stunned)
        {
            if (!harpoonReversing)
                harpoonFrame ++;


            if (harpoonReversing)
                harpoonFrame --;


            if (harpoonFrame>=36)
                harpoonReversing = true;


            if (harpoonFrame<=1)
                harpoonReversing = false;

            // Loads the sprite that matches the new frame number on every sweep tick.
            harpoonImage = ImageLoader.load("/gameplay/harpoon_" + harpoonFrame + ".png");
        }

        updateHarpoon();

        // When the first strip resets, the else skips the second strip's check until the next
        // update.
        if (GameCore.wideScreen)
        {
            waterLineX -= 1;
            waterLineX2 -= 1;
            if (waterLineX < waterLineLimit) {
                waterLineX = waterLineResetX;
            } else {


                if (waterLineX2 < waterLineLimit) {
                    waterLineX2 = waterLineResetX;
                }
            }
        }

        // hook tip offset from the harpoon for each aiming frame
        switch (harpoonFrame) {
            // Offsets are table values times lineSpacing (2): frame 1 puts the hook 12 right and
            // 12 below the harpoon, frame 18 puts it 86 right and 80 below, and frame 36 puts it
            // 170 right and 12 below. A frame outside 1 to 36 leaves the hook where it was.
            case 1:
                this.hookX = this.harpoonX + 6 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 6 * this.lineSpacing;
                break;
            case 2:
                this.hookX = this.harpoonX + 7 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 8 * this.lineSpacing;
                break;
            case 3:
                this.hookX = this.harpoonX + 11 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 10 * this.lineSpacing;
                break;
            case 4:
                this.hookX = this.harpoonX + 12 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 13 * this.lineSpacing;
                break;
            case 5:
                this.hookX = this.harpoonX + 13 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 16 * this.lineSpacing;
                break;
            case 6:
                this.hookX = this.harpoonX + 15 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 19 * this.lineSpacing;
                break;
            case 7:
                this.hookX = this.harpoonX + 17 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 23 * this.lineSpacing;
                break;
            case 8:
                this.hookX = this.harpoonX + 18 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 26 * this.lineSpacing;
                break;
            case 9:
                this.hookX = this.harpoonX + 20 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 29 * this.lineSpacing;
                break;
            case 10:
                this.hookX = this.harpoonX + 23 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 30 * this.lineSpacing;
                break;
            case 11:
                this.hookX = this.harpoonX + 25 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 31 * this.lineSpacing;
                break;
            case 12:
                this.hookX = this.harpoonX + 26 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 32 * this.lineSpacing;
                break;
            case 13:
                this.hookX = this.harpoonX + 28 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 33 * this.lineSpacing;
                break;
            case 14:
                this.hookX = this.harpoonX + 32 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 34 * this.lineSpacing;
                break;
            case 15:
                this.hookX = this.harpoonX + 35 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 35 * this.lineSpacing;
                break;
            case 16:
                this.hookX = this.harpoonX + 38 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 36 * this.lineSpacing;
                break;
            case 17:
                this.hookX = this.harpoonX + 40 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 38 * this.lineSpacing;
                break;
            case 18:
                this.hookX = this.harpoonX + 43 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 40 * this.lineSpacing;
                break;
            case 19:
                this.hookX = this.harpoonX + 46 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 38 * this.lineSpacing;
                break;
            case 20:
                this.hookX = this.harpoonX + 51 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 36 * this.lineSpacing;
                break;
            case 21:
                this.hookX = this.harpoonX + 53 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 36 * this.lineSpacing;
                break;
            case 22:
                this.hookX = this.harpoonX + 57 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 35 * this.lineSpacing;
                break;
            case 23:
                this.hookX = this.harpoonX + 59 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 34 * this.lineSpacing;
                break;
            case 24:
                this.hookX = this.harpoonX + 62 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 33 * this.lineSpacing;
                break;
            case 25:
                this.hookX = this.harpoonX + 65 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 32 * this.lineSpacing;
                break;
            case 26:
                this.hookX = this.harpoonX + 67 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 31 * this.lineSpacing;
                break;
            case 27:
                this.hookX = this.harpoonX + 70 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 28 * this.lineSpacing;
                break;
            case 28:
                this.hookX = this.harpoonX + 73 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 26 * this.lineSpacing;
                break;
            case 29:
                this.hookX = this.harpoonX + 75 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 23 * this.lineSpacing;
                break;
            case 30:
                this.hookX = this.harpoonX + 77 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 20 * this.lineSpacing;
                break;
            case 31:
                this.hookX = this.harpoonX + 79 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 18 * this.lineSpacing;
                break;
            case 32:
                this.hookX = this.harpoonX + 80 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 15 * this.lineSpacing;
                break;
            case 33:
                this.hookX = this.harpoonX + 82 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 11 * this.lineSpacing;
                break;
            case 34:
                this.hookX = this.harpoonX + 83 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 9 * this.lineSpacing;
                break;
            case 35:
                this.hookX = this.harpoonX + 84 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 7 * this.lineSpacing;
                break;
            case 36:
                this.hookX = this.harpoonX + 85 * this.lineSpacing + 0;
                this.hookY = this.harpoonY + 6 * this.lineSpacing;
                break;

        }


        // Objects move before spawning, so objects created on this tick first appear at their
        // spawn positions.
        moveFishes();
        moveBubbles();
        moveObstacles();
        moveDebris();
        moveRocks();
        moveBirds();
        moveClouds();

        // Each timer gains 0.1 per update, computed in double and stored as float.
        this.fishSpawnTimer = (float) (this.fishSpawnTimer + 1 * 0.1);
        this.bubbleSpawnTimer = (float) (this.bubbleSpawnTimer + 1 * 0.1);
        this.obstacleSpawnTimer = (float) (this.obstacleSpawnTimer + 1 * 0.1);
        this.debrisSpawnTimer = (float) (this.debrisSpawnTimer + 1 * 0.1);
        this.rockSpawnTimer = (float) (this.rockSpawnTimer + 1 * 0.1);
        this.birdSpawnTimer = (float) (this.birdSpawnTimer + 1 * 0.1);

        spawnObjects();
        updateStun();
        // Hit tests use the hook position computed above for this tick, so hook and harpoon stay
        // aligned while the harpoon is thrown.
        Collisions.hitFish(this, this.hookX, this.hookY, this.fishes); //checks for a collision between the hook and the fish
        this.physics.hitRock(this, this.hookX, this.hookY, this.debris, this.fishes); //checks for a collision between the hook and the debris
        Collisions.hitBoat(this, this.hookX, this.hookY, this.rocks);   //checks for a collision between the hook and the rocks
        this.physics.hitItem(this, this.hookX, this.hookY, this.obstacles); //checks for a collision between the hook and the trash (obstacles)

        // Dragging runs after the hit tests, so an object hit on this tick is dragged on the same
        // tick.
        Collisions.dragFish(this.hookX, this.hookY, this.fishes);
        Collisions.dragItems(this.hookX, this.hookY, this.obstacles);
        Collisions.dragBoats(this.hookX, this.hookY, this.rocks);


        // The percentage uses float division, for example 250 of 1000 gives 25.0, which is passed
        // to the HUD below as the int 25.
        this.energy--;
        this.energyPercent = ((float) this.energy / this.maxEnergy * 100);
        if (this.energy == 0) {
            // The star check depends on the level type: total points for type 0, best catch streak
            // for type 1, best streak for type 2.
            switch (LevelConfig.levelType) {
                case 0:
                    this.levelWon = LevelConfig.awardStars(this.totalPoints);
                    break;
                case 1:
                    this.levelWon = LevelConfig.awardStarsModeOne(this.bestCatchStreakTotal);
                    break;
                case 2:
                    this.levelWon = LevelConfig.awardStarsModeTwo(this.bestStreak);
                    break;
            }
            // Results and the level's best points are saved whether the level is won or lost; only
            // a win can advance the world progress counter.
            if (this.levelWon) {

                saveRunResults();
                if (this.totalPoints > UserCareer.itemCounts[LevelConfig.currentLevel]) {
                    UserCareer.itemCounts[LevelConfig.currentLevel] = this.totalPoints;

                }
                System.out.println("Player world 2 lvl: "+UserCareer.gems);

                System.out.println("LevelBuilder.gameLevel =  " + LevelConfig.currentLevel);
                System.out.println("LevelBuilder.gameLevel + 19 =  " + (LevelConfig.currentLevel + 19));

                    // The counter for the current world advances only when it equals this level's
                    // index within that world. For example, with GameState.level 1, currentLevel
                    // 25 and gems 5, gems becomes 6; replaying an earlier level changes nothing.
                    if (GameState.level == 0 && UserCareer.coins ==  LevelConfig.currentLevel)
                        UserCareer.coins++;
                    else if(GameState.level == 1 && UserCareer.gems== (LevelConfig.currentLevel -20))
                        UserCareer.gems++;
                    else if(GameState.level == 2 && UserCareer.tokens==(LevelConfig.currentLevel -40) )
                        UserCareer.tokens++;



                // Total career progress is the sum of the three per-world counters.
                UserCareer.totalPoints = UserCareer.coins + UserCareer.gems+ UserCareer.tokens;

                ResultData.won = true;
                GameState.startCountdown();
            } else {

                saveRunResults();

                if (this.totalPoints > UserCareer.itemCounts[LevelConfig.currentLevel]) {
                    UserCareer.itemCounts[LevelConfig.currentLevel] = this.totalPoints;

                }
                ResultData.won = false;
                GameState.startLongCountdown(true);
            }
        }
        // The HUD gets points and energy in every level type; types 1 and 2 also show their
        // current streak counter.
        if (GameHud.instance != null)
            if (LevelConfig.levelType == 0) {
                GameHud.instance.setHp(this.totalPoints, (int) this.energyPercent);
            } else if (LevelConfig.levelType == 1) {
                GameHud.instance.setStats(this.totalPoints, (int) this.energyPercent, this.catchStreakTotal);
            } else if (LevelConfig.levelType == 2) {
                GameHud.instance.setStats(this.totalPoints, (int) this.energyPercent, this.streak);
            }
    }

    /**
     * Fish not flagged as hit move 4 units per update, left when mirror is 0 and right otherwise;
     * hit fish are left for dragFish to move.
     */
    private void moveFishes() {
        for (int i = 0; i < this.fishes.length; i++) {

            if (this.fishes[i] != null)
            {
                if (!this.fishes[i].hit) {

                    Fish f = this.fishes[i];


                    if (f.mirror == 0) {
                        f.x -= 4.0f;
                        continue;
                    }
                    f.x += 4.0f;

                }
            }

        }
    }

    /**
     * Bubbles move by their own scale value, left when mirror is 0 and right otherwise.
     */
    private void moveBubbles() {
        for (int i = 0; i < this.bubbles.length; i++) {
            if (this.bubbles[i] != null) {
                DecoFish b = this.bubbles[i];

                if (b.mirror == 0) {
                    b.x -= b.scale;
                    continue;
                }
                b.x += b.scale;

            }

        }
    }

    /**
     * Collected trash stops moving here; trash not yet collected moves by its speed in the
     * direction given by side.
     */
    private void moveObstacles() {
        for (int i = 0; i < this.obstacles.length; i++)
        {
            if (this.obstacles[i] != null) {
                if (!this.obstacles[i].collected) {

                    Trash trash = this.obstacles[i];

                    if (trash.side == 0) {
                        trash.posX -= trash.speed;
                        continue;
                    }
                    trash.posX += trash.speed;

                }
            }
        }
    }

    /**
     * Debris always moves, by its speed in the direction given by side.
     */
    private void moveDebris() {
        for (int i = 0; i < this.debris.length; i++) {
            if (this.debris[i] != null) {

                Rock d = this.debris[i];

                if (d.side == 0) {
                    d.posX -= d.speed;
                    continue;
                }
                d.posX += d.speed;

            }

        }
    }

    /**
     * Hidden rocks stay where they are until updateStun unhides them.
     */
    private void moveRocks() {
        for (int i = 0; i < this.rocks.length; i++) {
            if (this.rocks[i] != null) {
                if (!this.rocks[i].hidden) {

                    Seaweed2 rock = this.rocks[i];

                    if (rock.side == 0) {
                        rock.posX -= rock.speed;
                        continue;
                    }
                    rock.posX += rock.speed;

                }
            }
        }
    }

    /**
     * Seaweed only moves left, so draw only checks it against lowerBound.
     */
    private void moveBirds() {
        for (int i = 0; i < this.birds.length; i++) {
            if (this.birds[i] != null) {

                Seaweed seaweed = this.birds[i];

                seaweed.posX -= seaweed.scale;


            }
        }
    }

    /**
     * Destroyed rock pieces move down by their scale value each update until draw removes them at
     * y 350.
     */
    private void moveClouds() {
        for (int i = 0; i < this.clouds.length; i++) {
            if (this.clouds[i] != null) {

                DestroyedRock piece = this.clouds[i];

                piece.y += piece.scale;
            }
        }
    }

    /**
     * Draws back to front, sky and background first and fish last, so later layers cover earlier
     * ones. Each object is removed after it is drawn, so it is still shown on the frame it crosses
     * a bound.
     */
    final void draw() {
        Painter.drawBackdrop(skyImage, 0.0f, 0.0f, 0.0f, 0.0f, GameCore.screenHeight, 1.0f, 1.0f);

        // The background top is at screenHeight / 3 + 18, using integer division; for example a
        // height of 480 gives 178.
        Painter.drawBackdrop(backgroundImage, 0.0f, GameCore.screenHeight / 3 + 18, 0.0f, 0.0f, GameCore.screenHeight, 1.0f, 1.0f);
        Renderer.drawCentered(this.boat.image, this.boat.offsetX, this.boat.offsetY, this.boat.width, this.boat.height);


        for (int i = 0; i < this.bubbles.length; i++) {
            if (this.bubbles[i] != null) {

                DecoFish target = this.bubbles[i];

                Renderer.drawCentered(target.image, target.x, target.y, 1.0f, 1.0f);

                // Bubbles are removed only when they pass the bound on their own side of travel,
                // using the same lowerBound and upperBound as trash, debris, rocks and fish.
                if (this.bubbles[i].mirror == 0 && this.bubbles[i].x <= this.lowerBound) {
                    this.bubbles[i] = null;

                } else if (this.bubbles[i].mirror == 1 && this.bubbles[i].x >= this.upperBound) {

                    this.bubbles[i] = null;
                }
            }
        }


        if (GameCore.wideScreen)
        {
            Renderer.drawCentered(waterLineImage, this.waterLineX, this.waterLineY, 256.0f, 1.0f);
            Renderer.drawCentered(waterLineReflectionImage, this.waterLineX2, this.waterLineY, 256.0f, 1.0f);
        }

        Renderer.drawCentered(harpoonImage, this.harpoonX, this.harpoonY, 1.0f, 1.0f);
        Renderer.drawCentered(aimImage, this.hookX, this.hookY, 1.0f, 1.0f);


        for (int i = 0; i < this.obstacles.length; i++) {
            if (this.obstacles[i] != null) {

                Trash target = this.obstacles[i];

                Renderer.drawCentered(target.image, target.posX, target.posY, 0.0f, 0.0f);

                if (this.obstacles[i].side == 0 && this.obstacles[i].posX <= this.lowerBound) {
                    this.obstacles[i] = null;
                } else if (this.obstacles[i].side == 1 && this.obstacles[i].posX >= this.upperBound) {

                    this.obstacles[i] = null;
                }
            }
        }
        for (int i = 0; i < this.debris.length; i++) {
            if (this.debris[i] != null) {

                Rock target = this.debris[i];

                Renderer.drawCentered(target.image, target.posX, target.posY, 1.0f, 1.0f);

                if (this.debris[i].side == 0 && this.debris[i].posX <= this.lowerBound) {
                    this.debris[i] = null;
                } else if (this.debris[i].side == 1 && this.debris[i].posX >= this.upperBound) {

                    this.debris[i] = null;
                }
            }
        }
        for (int i = 0; i < this.rocks.length; i++) {
            if (this.rocks[i] != null) {

                Seaweed2 target = this.rocks[i];

                Renderer.drawCentered(target.image, target.posX, target.posY, 1.0f, 1.0f);

                if (this.rocks[i].side == 0 && this.rocks[i].posX <= this.lowerBound)
                {
                    this.rocks[i] = null;
                    continue;
                } else if (this.rocks[i].side == 1 && this.rocks[i].posX >= this.upperBound) {
                    this.rocks[i] = null;
                }

            }
        }
        for (int i = 0; i < this.clouds.length; i++) {
            if (this.clouds[i] != null) {

                DestroyedRock target = this.clouds[i];

                Renderer.drawCentered(target.image, target.x, target.y, 1.0F, 1.0F);

                // Destroyed rock pieces are removed by height instead of by the horizontal bounds,
                // since they only move down.
                if (this.clouds[i].y >= 350.0F) {
                    this.clouds[i] = null;
                }

            }
        }
        Renderer.drawCentered(fishermanImage, this.fishermanX, this.fishermanY, 1.0f, 1.0f);

        for (int i = 0; i < this.birds.length; i++) {
            if (this.birds[i] != null) {

                Seaweed target = this.birds[i];

                // Seaweed is drawn 420 below its stored y.
                Renderer.drawCentered(target.image, target.posX, target.y + 420.0F, 1.0f, 1.0f);


                if (this.birds[i].posX <= this.lowerBound)
                    this.birds[i] = null;
            }
        }


        for (int i = 0; i < this.fishes.length; i++) {
            if (this.fishes[i] != null) {

                Fish target = this.fishes[i];

                Renderer.drawCentered(target.image, target.x, target.y, -10.0f, 10.0f);

                if (this.fishes[i].mirror == 0 && this.fishes[i].x <= this.lowerBound) {
                    this.fishes[i] = null;
                } else if (this.fishes[i].mirror == 1 && this.fishes[i].x >= this.upperBound) {

                    this.fishes[i] = null;
                }
            }

        }


    }

    /**
     * Adds 0.01 per update, so a stun lasts about 100 updates. stunTimer goes back to 0 only when
     * at least one hidden rock is found, and each hidden rock is made visible again with active
     * set to false.
     */
    private void updateStun() {
        if (this.stunned) {
            this.stunTimer += 0.01f;
            if (this.stunTimer >= 1.0f) {
                this.stunned = false;


                for (int i = 0; i < this.rocks.length; i++) {
                    if (this.rocks[i] != null && this.rocks[i].hidden) {
                        this.rocks[i].hidden = false;
                        this.rocks[i].active = false;
                        this.stunTimer = 0.0f;
                    }
                }
            }
        }
    }
}

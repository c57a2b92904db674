/*
 * Holds the current level's settings in static fields: its type, which fish types are enabled, and
 * three star thresholds for each level type. loadLevel fills these from UnlockTable for a level
 * index. The awardStars methods then compare a score with the thresholds of the matching type and
 * raise the saved star count in UserCareer.itemLevels. computeRating maps the selected world to a
 * rating.
 */
package dormerix.gameplay;

import dormerix.menu.WorldMenu;

public final class LevelConfig {
    public static int currentLevel = 0; 
    public static int levelType = 0;   
    public static int rating = 0;           
    private static int modeZeroMin1;   
    private static int modeZeroMin2;        
    private static int modeZeroMin3;        
    private static int modeTwoMin1;            
    private static int modeTwoMin2;         
    private static int modeTwoMin3;         
    private static int modeOneMin1;             
    private static int modeOneMin2;             
    private static int modeOneMin3;            
    /**
     * Has one entry per fish type, indexed by type minus 1; a positive value lets
     * Collisions.addBonus grant energy for that type.
     */
    public static int enabled[];        
    public static int unlocked[];

    /**
     * Level types 0, 1 and 2 enable all 20 fish types. For any other type, enabled stays all zero
     * and no thresholds change.
     */
    public final void loadLevel(int i) {
        enabled = new int[20];
        currentLevel = i;
        levelType = UnlockTable.levelTypes[i];

        if (levelType == 0) {
            for (int i1 = 0; i1 < enabled.length; i1++) {
                enabled[i1] = 1;
            }

        } else if (levelType == 1) {
            for (int j1 = 0; j1 < enabled.length; j1++) {
                enabled[j1] = 1;
            }

        } else if (levelType == 2) {
            for (int k1 = 0; k1 < enabled.length; k1++) {
                enabled[k1] = 1;
            }

        }

        if (levelType == 0) {
            // Columns 0 to 2 of the threshold row hold the one-, two- and three-star scores.
            int j = UnlockTable.starThresholds[i][0];
            int j2 = UnlockTable.starThresholds[i][1];
            int k = UnlockTable.starThresholds[i][2];
            for (int i3 = 0; i3 < enabled.length; i3++) {
                enabled[i3] = 1;
            }

            modeZeroMin1 = j;
            int i4 = j2;
            modeZeroMin2 = i4;
            int k4 = k;
            modeZeroMin3 = k4;
            return;
        }
        if (levelType == 1) {
            int l = UnlockTable.starThresholds[i][0];
            int l1 = UnlockTable.starThresholds[i][1];
            int i2 = UnlockTable.starThresholds[i][2];
            for (int j3 = 0; j3 < 20; j3++) {
                enabled[j3] = 1;
            }

            modeOneMin1 = l;
            int l3 = l1;
            modeOneMin2 = l3;
            int j4 = i2;
            modeOneMin3 = j4;
            return;
        }
        if (levelType == 2) {
            int i1 = UnlockTable.starThresholds[i][0];
            int k1 = UnlockTable.starThresholds[i][1];
            int j2 = UnlockTable.starThresholds[i][2];
            unlocked = new int[20];
            for (int k2 = 0; k2 < enabled.length; k2++) {
                // every third level takes its fish set from the table
                if ((i + 1) % 3 == 0) {
                    // Level index 5 is the sixth level, so it reads fishAvailability row 6 / 3 - 1
                    // = 1; other type 2 levels keep all types enabled.
                    enabled[k2] = UnlockTable.fishAvailability[(i + 1) / 3 - 1][k2];
                }
                unlocked[k2] = 1;
            }

            modeTwoMin1 = i1;
            int k5 = k1;
            modeTwoMin2 = k5;
            int l5 = j2;
            modeTwoMin3 = l5;
            return;
        } else {
            return;
        }
    }

    /**
     * Worlds 0, 1 and 2 give ratings 1, 2 and 3; any other world leaves the rating unchanged.
     */
    public static void computeRating() {
        if (WorldMenu.selectedWorld == 0) {
            rating = 1;
            return;
        }
        if (WorldMenu.selectedWorld == 1) {
            rating = 2;
            return;
        }
        if (WorldMenu.selectedWorld == 2) {
            rating = 3;
            return;
        }
        else {
            return;
        }
    }


    /**
     * Checks the highest threshold first and only raises the stored stars. With thresholds 100,
     * 200 and 300, a score of 250 gives 2 stars and returns true, while a score below 100 returns
     * false and leaves the record as it was.
     */
    static boolean awardStars(int i) {
        if (i >= modeZeroMin3) {
            if (UserCareer.itemLevels[currentLevel] < 3) {
                UserCareer.itemLevels[currentLevel] = 3;
            }
            return true;
        } if (i >= modeZeroMin2) {
            if (UserCareer.itemLevels[currentLevel] < 2) {
                UserCareer.itemLevels[currentLevel] = 2;
            }
            return true;
        } if (i >= modeZeroMin1) {
            if (UserCareer.itemLevels[currentLevel] <= 0) {
                UserCareer.itemLevels[currentLevel] = 1;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the same ladder with the type 1 thresholds, except that reaching the top one writes 3
     * without comparing.
     */
    public static boolean awardStarsModeOne(int i) {
        if (i >= modeOneMin3) {
            UserCareer.itemLevels[currentLevel] = 3;
            return true;
        } if (i >= modeOneMin2) {
            if (UserCareer.itemLevels[currentLevel] < 2) {
                UserCareer.itemLevels[currentLevel] = 2;
            }
            return true;
        } if (i >= modeOneMin1) {
            if (UserCareer.itemLevels[currentLevel] <= 0) {
                UserCareer.itemLevels[currentLevel] = 1;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Type 2 counterpart of awardStarsModeOne, using the mode two thresholds.
     */
    public static boolean awardStarsModeTwo(int i) {
        if (i >= modeTwoMin3) {
            UserCareer.itemLevels[currentLevel] = 3;
            return true;
        } if (i >= modeTwoMin2) {
            if (UserCareer.itemLevels[currentLevel] < 2) {
                UserCareer.itemLevels[currentLevel] = 2;
            }
            return true;
        } if (i >= modeTwoMin1) {
            if (UserCareer.itemLevels[currentLevel] <= 0) {
                UserCareer.itemLevels[currentLevel] = 1;
            }
            return true;
        } else {
            return false;
        }
    }
}

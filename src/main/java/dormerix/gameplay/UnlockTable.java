package dormerix.gameplay;

// The game's data: 60 levels (20 a world), 20 fish, 20 harpoons, 10 boats, 3 worlds.
// Index g = level 0..59, t - 1 = fish, h = harpoon, b = boat, w = world. A tick is 40 ms.
public final class UnlockTable {
    // 0 score, 1 combo, 2 streak; they take turns, so the streak levels are those with (g + 1) % 3 == 0
    public static final int[] levelTypes = new int[60];
    // 1/2/3-star minimum of the score (type 0), the best combo (1) or the best streak (2)
    public static final int[][] starThresholds = new int[60][3];
    // spawn % of each fish; a row sums to 100
    public static final int[][] fishWeights = new int[60][20];
    // row k: the two target fish (1) of streak level 3k + 2, the ones that give energy there
    public static final int[][] fishAvailability = new int[20][20];
    // [0] money, [1] energy on a streak level (target fish only), [2] levels cleared before the
    // fish book shows it, [3] score and energy; energy stays below the 30 ticks between two fish
    public static final int[][] fishStats = new int[20][4];
    public static final int[] fishSpeeds = new int[20];
    public static final String[] fishNames = {"Sprat", "Herring", "Mackerel", "Mullet", "Sea Bream",
            "Perch", "Goby", "Anchovy", "Trout", "Pufferfish", "Clownfish", "Cod", "Angelfish",
            "Sea Bass", "Salmon", "Grouper", "Halibut", "Tuna", "Swordfish", "Marlin"};
    // spawn period per world in tens of ticks: fish, Trash, Rock, Seaweed2
    public static final int[] fishSpawnRates = {3, 3, 3};
    public static final int[] trashSpawnRates = {10, 8, 6};
    public static final int[] debrisSpawnRates = {12, 10, 8};
    public static final int[] rockSpawnRates = {12, 10, 8};
    public static final String[] harpoonNames = {"Rusty Spear", "Fisher's Spear", "Bone Harpoon",
            "Iron Harpoon", "Barbed Harpoon", "Steel Harpoon", "Twin Barb", "Swift Lance",
            "Reef Piercer", "Coral Fang", "Storm Harpoon", "Tide Breaker", "Deep Striker",
            "Silver Lance", "Kraken Fang", "Golden Harpoon", "Trident", "Abyss Piercer",
            "Neptune's Lance", "Leviathan"};
    // [0] price, [1] shot speed per tick, [2] unused, [3] levels cleared to unlock
    public static final int[][] harpoonTable = new int[20][4];
    // skills: [0] flies on after a hit, [1] hits on the way back, [2] breaks rocks, [3] no seaweed stun
    public static final boolean[][] harpoonStats = new boolean[20][4];
    // [0] price, [1] levels cleared to unlock, [2] HP = level length in ticks
    public static final int[][] boatStats = new int[10][3];
    public static final String[] shipLevels = {"Rowboat", "Dinghy", "Skiff", "Fishing Smack",
            "Trawler", "Sloop", "Schooner", "Brigantine", "Steam Trawler", "Flagship"};
    // shown only: no multiplier is applied, so all are 1
    public static final int[][] shipBonuses = new int[10][2];

    // score stars of a world: {base, step} per star; step per score level of the world
    private static final int[][][] SCORE = {{{100, 9}, {170, 15}, {230, 15}},
            {{170, 18}, {240, 27}, {330, 36}}, {{300, 18}, {450, 60}, {620, 90}}};
    private static final int[][] COMBO = {{2, 4, 6}, {3, 5, 8}, {4, 7, 11}};
    private static final int[][] STREAK = {{2, 4, 6}, {3, 4, 7}, {4, 6, 10}};
    // a level draws from 8 neighbouring fish, the cheaper ones more often
    private static final int[] WINDOW = {22, 18, 15, 13, 11, 9, 7, 5};

    static {
        for (int g = 0; g < 60; g++) {
            int w = g / 20, type = g % 3, first = Math.min(g / 4, 12);
            levelTypes[g] = type;
            for (int s = 0; s < 3; s++) {
                starThresholds[g][s] = type == 0 ? SCORE[w][s][0] + SCORE[w][s][1] * (g % 20 / 3)
                        : type == 1 ? COMBO[w][s] : STREAK[w][s];
            }
            System.arraycopy(WINDOW, 0, fishWeights[g], first, WINDOW.length);
            if (type == 2) {
                fishAvailability[g / 3][first] = 1;
                fishAvailability[g / 3][first + 2] = 1;
            }
        }
        for (int i = 0; i < 20; i++) {
            int points = 10 + i / 2;
            fishStats[i] = new int[] {2 * i + 4, points, Math.max(0, 4 * (i - 7)), points};
            fishSpeeds[i] = 4;
            harpoonTable[i] = new int[] {50 * i + 10 * i * i, 12 + i, 0, 3 * i};
            harpoonStats[i] = new boolean[] {i >= 12, i >= 6, i >= 3, i >= 9};
        }
        for (int b = 0; b < 10; b++) {
            boatStats[b] = new int[] {100 * b + 25 * b * b, 6 * b, 1500 + 150 * b};
            shipBonuses[b] = new int[] {1, 1};
        }
    }

}

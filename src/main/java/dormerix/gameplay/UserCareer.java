/*
 * Keeps the player's progress as static fields shared across the program, and stores it in the
 * record slot "PlayerEq". reset restores defaults, load resets and then reads the slot, and save
 * writes the same fields in the same order. save does nothing until load has run once, because
 * only load turns saving on. totalLevel sums the positive item levels, which the world menu uses
 * to unlock worlds.
 */
package dormerix.gameplay;

import dormerix.system.RecordSlot;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class UserCareer {
    /**
     * In each of the four flag arrays, index 0 is forced true by reset, and only indices from 1 up
     * are cleared, saved and loaded.
     */
    public static boolean[] ownedItems = new boolean[20];
    public static boolean[] equippedItems = new boolean[10];
    public static boolean[] seenItems = new boolean[20];
    public static boolean[] usedItems = new boolean[10];
    public static int[] itemLevels = new int[60];
    public static int[] itemCounts = new int[60];
    public static boolean bonusUnlocked = false;
    public static int totalPoints = 0;
    public static int coins = 0;
    public static int gems = 0;
    public static int tokens = 0;
    public static int money = 0;
    /**
     * Stays false until load() runs, so earlier save() calls return at once.
     */
    private static boolean saveEnabled = false;
    public static int equippedHarpoon = 1;
    public static int equippedBoat = 1;
    public static int[] ranks = new int[20];
    /**
     * These static initialisers read UnlockTable row equippedHarpoon - 1 (row 0 for the default 1)
     * once when the class is initialised; reset and load do not recompute them.
     */
    public static boolean unlockPuzzle = UnlockTable.harpoonStats[equippedHarpoon - 1][0];
    public static boolean unlockSwim = UnlockTable.harpoonStats[equippedHarpoon - 1][1];
    public static boolean unlockBoat = UnlockTable.harpoonStats[equippedHarpoon - 1][2];
    public static boolean unlockSpecial = UnlockTable.harpoonStats[equippedHarpoon - 1][3];

    public static void reset() {
        int i;
        for (i = 1; i < ownedItems.length; ++i)
            ownedItems[i] = false;

        for (i = 1; i < equippedItems.length; ++i)
            equippedItems[i] = false;

        for (i = 1; i < seenItems.length; ++i)
            seenItems[i] = false;

        for (i = 1; i < usedItems.length; ++i)
            usedItems[i] = false;

        for (i = 0; i < itemLevels.length; ++i)
            itemLevels[i] = 0;

        for (i = 0; i < itemCounts.length; ++i)
            itemCounts[i] = 0;

        for (i = 0; i < ranks.length; ++i)
            ranks[i] = 0;

        ownedItems[0] = true;
        equippedItems[0] = true;
        seenItems[0] = true;
        usedItems[0] = true;
        coins = 0;
        gems = 0;
        tokens = 0;
        // With all three currencies just zeroed this is 0; load recomputes the same sum after
        // reading.
        totalPoints = coins + gems + tokens;
        money = 0;
        equippedHarpoon = 1;
        equippedBoat = 1;
        bonusUnlocked = false;
    }

    public static void save() {
        if (!saveEnabled)
            return;

        RecordSlot slot;
        // If no slot can be opened for writing, nothing is written and no error is reported.
        if ((slot = RecordSlot.openForWrite("PlayerEq")) == null)
            return;

        try {
            DataOutputStream out = slot.getOutputStream();
            out.writeInt(coins);
            out.writeInt(gems);
            out.writeInt(tokens);
            // index 0 of the flag arrays is always set, so only the rest is stored
            int i;
            for (i = 1; i < equippedItems.length; ++i)
                out.writeBoolean(equippedItems[i]);

            for (i = 1; i < ownedItems.length; ++i)
                out.writeBoolean(ownedItems[i]);

            for (i = 1; i < seenItems.length; ++i)
                out.writeBoolean(seenItems[i]);

            for (i = 1; i < usedItems.length; ++i)
                out.writeBoolean(usedItems[i]);

            // Record layout: 3 ints, then 9 + 19 + 19 + 9 booleans, then 60 + 60 + 20 ints, then
            // boat, harpoon, money and the bonus flag; load must read in exactly this order.
            for (i = 0; i < itemLevels.length; ++i)
                out.writeInt(itemLevels[i]);

            for (i = 0; i < itemCounts.length; ++i)
                out.writeInt(itemCounts[i]);

            for (i = 0; i < ranks.length; ++i)
                out.writeInt(ranks[i]);

            out.writeInt(equippedBoat);
            out.writeInt(equippedHarpoon);
            out.writeInt(money);
            out.writeBoolean(bonusUnlocked);
            slot.close();
        } catch (IOException e) {
            System.out.println("Writing UserCareer to RS failed!");
        }
    }

    public static void load() {
        // Resetting first means a missing or empty slot leaves every field at its default.
        reset();
        // Saving is enabled even when the read below finds nothing, so later save calls still
        // write.
        saveEnabled = true;
        RecordSlot slot;
        if ((slot = RecordSlot.openForRead("PlayerEq")) == null)
            return;

        try {
            DataInputStream in;
            // An empty stream (available() of 0) skips reading and keeps the reset values.
            if ((in = slot.getInputStream()) != null && in.available() > 0) {
                coins = in.readInt();
                gems = in.readInt();
                tokens = in.readInt();
                int i;
                for (i = 1; i < equippedItems.length; ++i)
                    equippedItems[i] = in.readBoolean();

                for (i = 1; i < ownedItems.length; ++i)
                    ownedItems[i] = in.readBoolean();

                for (i = 1; i < seenItems.length; ++i)
                    seenItems[i] = in.readBoolean();

                for (i = 1; i < usedItems.length; ++i)
                    usedItems[i] = in.readBoolean();

                for (i = 0; i < itemLevels.length; ++i)
                    itemLevels[i] = in.readInt();

                for (i = 0; i < itemCounts.length; ++i)
                    itemCounts[i] = in.readInt();

                for (i = 0; i < ranks.length; ++i)
                    ranks[i] = in.readInt();

                equippedBoat = in.readInt();
                equippedHarpoon = in.readInt();
                money = in.readInt();
                bonusUnlocked = in.readBoolean();
                // totalPoints is not stored, so it is rebuilt from the three loaded currencies.
                totalPoints = coins + gems + tokens;
            }

            slot.close();
        } catch (Exception e) {
            System.out.println("Reading UserCareer from RS failed!");
            reset();
        }
    }

    /**
     * Only positive levels count: levels {3, -1, 5, 0} give 8.
     */
    public static int totalLevel() {
        int total = 0;

        for (int i = 0; i < itemLevels.length; ++i)
            if (itemLevels[i] > 0)
                total += itemLevels[i];

        return total;
    }
}

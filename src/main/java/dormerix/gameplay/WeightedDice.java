/*
 * Picks a fish type from 1 to 20 with odds taken from the current level's row of
 * UnlockTable.fishWeights. roll copies that row into weights on every call, so it always follows
 * LevelConfig.currentLevel. It then draws a number from 1 to 100 and walks the weights as
 * consecutive ranges.
 */
package dormerix.gameplay;

import java.util.Random;

public final class WeightedDice {
    private Random random = new Random();
    /**
     * Reused buffer for the current level's 20 weights, overwritten by each roll.
     */
    private int weights[]= new int [20];

    public WeightedDice() {
    }

    public final int roll() {
        int index;

        for(index = 0; index < weights.length; index++)
        {
            weights[index] = UnlockTable.fishWeights[LevelConfig.currentLevel][index];
        }

        int firstWeight = weights[0];

        // Weights act as percentages: the draw lies in 1..100, so the weights of types 1 to 19 set
        // their shares, and type 20 takes whatever lies above their sum.
        int randomNumber = random.nextInt(100) + 1;

        // Type 1 owns the range 1..firstWeight, and a weight of 0 leaves that range empty.
        if(randomNumber > 0 && randomNumber <= firstWeight)
        {
            return 1;
        }
        // accumulated is the upper end of the ranges checked so far, and type n owns (accumulated,
        // accumulated + weight n]. With weights 50 and 30, a draw of 65 is above 50 and at most
        // 80, so type 2 is returned.
        int accumulated = firstWeight;
        int secondWeight = weights[1];

        if (randomNumber > accumulated && randomNumber <= accumulated + secondWeight)
        {
            return 2;
        }

        accumulated = accumulated + secondWeight;
        int thirdWeight = weights[2];

        // Each following step repeats this test with the next weight and then adds that weight to
        // accumulated.
        if(randomNumber > accumulated && randomNumber <= accumulated + thirdWeight)
        {
            return 3;
        }
        accumulated = accumulated + thirdWeight;

        int fourthWeight = weights[3];

        if(randomNumber > accumulated && randomNumber <= accumulated + fourthWeight)
        {
            return 4;
        }
        accumulated = accumulated + fourthWeight;

        int fifthWeight = weights[4];

        if(randomNumber > accumulated && randomNumber <= accumulated + fifthWeight)
        {
            return 5;
        }
        accumulated = accumulated + fifthWeight;

        int sixthWeight = weights[5];

        if(randomNumber > accumulated && randomNumber <= accumulated + sixthWeight)
        {
            return 6;
        }
        accumulated = accumulated + sixthWeight;

        int seventhWeight = weights[6];

        if(randomNumber > accumulated && randomNumber <= accumulated + seventhWeight)
        {
            return 7;
        }
        accumulated = accumulated + seventhWeight;

        int eighthWeight = weights[7];

        if(randomNumber > accumulated && randomNumber <= accumulated + eighthWeight)
        {
            return 8;
        }
        accumulated = accumulated + eighthWeight;

        int ninthWeight = weights[8];

        if(randomNumber > accumulated && randomNumber <= accumulated + ninthWeight)
        {
            return 9;
        }
        accumulated = accumulated + ninthWeight;

        int tenthWeight = weights[9];

        if(randomNumber > accumulated && randomNumber <= accumulated + tenthWeight)
        {
            return 10;
        }
        accumulated = accumulated + tenthWeight;

        int eleventhWeight = weights[10];

        if(randomNumber > accumulated && randomNumber <= accumulated + eleventhWeight)
        {
            return 11;
        }
        accumulated = accumulated + eleventhWeight;

        int twelfthWeight = weights[11];

        if(randomNumber > accumulated && randomNumber <= accumulated + twelfthWeight)
        {
            return 12;
        }
        accumulated = accumulated + twelfthWeight;

        int thirteenthWeight = weights[12];

        if(randomNumber > accumulated && randomNumber <= accumulated + thirteenthWeight)
        {
            return 13;
        }
        accumulated = accumulated + thirteenthWeight;

        int fourteenthWeight = weights[13];

        if(randomNumber > accumulated && randomNumber <= accumulated + fourteenthWeight)
        {
            return 14;
        }
        accumulated = accumulated + fourteenthWeight;

        int fifteenthWeight = weights[14];

        if(randomNumber > accumulated && randomNumber <= accumulated + fifteenthWeight)
        {
            return 15;
        }
        accumulated = accumulated + fifteenthWeight;

        int sixteenthWeight = weights[15];

        if(randomNumber > accumulated && randomNumber <= accumulated + sixteenthWeight)
        {
            return 16;
        }
        accumulated = accumulated + sixteenthWeight;

        int seventeenthWeight = weights[16];

        if(randomNumber > accumulated && randomNumber <= accumulated + seventeenthWeight)
        {
            return 17;
        }
        accumulated = accumulated + seventeenthWeight;

        int eighteenthWeight = weights[17];

        if(randomNumber > accumulated && randomNumber <= accumulated + eighteenthWeight)
        {
            return 18;
        }
        accumulated = accumulated + eighteenthWeight;

        int nineteenthWeight = weights[18];

        if(randomNumber > accumulated && randomNumber <= accumulated + nineteenthWeight)
        {
            return 19;
        }
        accumulated = accumulated + nineteenthWeight;

        // weights[19] is never read, so any draw above the first 19 weights falls to type 20. If
        // those weights sum to 90, draws from 91 to 100 give 20.
        if(randomNumber > accumulated)
        {
            return 20;
        }

        // Reached only when no range matched and the draw is not above the total.
        return 0;
    }
}

package com.sytevik.ultils;

import java.util.ArrayList;
import java.util.Random;

/**
 * Draws random battery-cell figures: a cell total, and two sets of distinct indices below numCell.
 * Each value is drawn by rejection sampling, retrying until it lands in range.
 */
public class CheckCell {
    public static int randomCell() {
        int cell = 0;
        Random random = new Random();
        do {
            cell = random.nextInt(280);
        } while (cell <= 250);
        return cell;
    }

    public static ArrayList randomInactive(int numCell, ArrayList val) {
        Random random = new Random();
        ArrayList arr = new ArrayList();
        int numCellInactive = randomIndexInactive();
        do {
            int a = random.nextInt(numCell);
            if (!val.contains(a)) {
                if (!arr.contains(a)) {
                    arr.add(a);
                }
            }
        } while (arr.size() < numCellInactive);
        return arr;
    }

    public static int randomIndexInactive() {
        int index = 0;
        Random random = new Random();
        do {
            index = random.nextInt(5);
        } while (index <= 2);
        return index;
    }

    public static int randomIndexLow() {
        int index = 0;
        Random random = new Random();
        do {
            index = random.nextInt(8);
        } while (index <= 4);
        return index;
    }

    public static ArrayList randomLow(int numCell) {
        Random random = new Random();
        ArrayList arr = new ArrayList();
        int numCellLow = randomIndexLow();
        do {
            int a = random.nextInt(numCell);
            if (!arr.contains(a)) {
                arr.add(a);
            }
        } while (arr.size() < numCellLow);
        return arr;
    }
}

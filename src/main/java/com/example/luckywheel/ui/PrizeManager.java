package com.example.luckywheel.ui;

import android.content.Context;

import com.calveria.luckywheel.R;

import java.util.ArrayList;

/**
 * Holds the eight wheel slots as a singleton. getItems returns the live list, which populateItems
 * clears and refills in place.
 */
public class PrizeManager {
    private static PrizeManager instance;
    public static int DEFAULT_COLOR = 0xFFFFE760;
    public static int NO_SELECTION = -1;
    private Context context;
    private ArrayList<RewardSlot> items = new ArrayList<>();
    private int bonus;
    private int[] prizeValues = {300, 200, 20, 100, 50, 500, 0, 10};
    private int selectedId = NO_SELECTION;

    private PrizeManager(Context context) {
        this.context = context;
        refresh();
    }

    /**
     * Only the first caller's context is kept; later context arguments are ignored.
     */
    synchronized public static PrizeManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrizeManager(context);
        }
        return instance;
    }

    public void refresh() {
        loadDefaults();
    }

    public void loadItems(int bonus) {
        populateItems(bonus, selectedId);
    }

    /**
     * Rebuilds all eight slots. Each limit is base value plus bonus, so bonus 5 gives 305, 205,
     * 25, 105, 55, 505, 5, 15. Start/sweep pairs chain from 0 to 360 without gap or overlap
     * (0+30=30, 30+45=75, …, 300+60=360), so change them together.
     */
    public void populateItems(int bonus, int selectedId) {
        this.bonus = bonus;
        this.selectedId = selectedId;
        this.items.clear();
        RewardSlot slot;

        slot = new RewardSlot();
        slot.setWidth(1);
        slot.setLabel("+" + (prizeValues[0] + bonus));
        slot.setWeight(selectedId);
        slot.setCount(0xFFFFB6B6);
        slot.setSweep(60);
        slot.setStart(300);
        slot.setLimit(prizeValues[0] + bonus);
        items.add(slot);
        slot = new RewardSlot();
        slot.setWidth(2);
        slot.setLabel("+" + (prizeValues[1] + bonus));
        slot.setWeight(selectedId);
        slot.setCount(0xFFFF8787);
        slot.setSweep(40);
        slot.setStart(260);
        slot.setLimit(prizeValues[1] + bonus);
        items.add(slot);
        slot = new RewardSlot();
        slot.setWidth(3);
        slot.setLabel("+" + (prizeValues[2] + bonus));
        slot.setWeight(selectedId);
        slot.setCount(0xFFFFB6B6);
        slot.setSweep(55);
        slot.setStart(205);
        slot.setLimit(prizeValues[2] + bonus);
        items.add(slot);
        slot = new RewardSlot();
        slot.setWidth(4);
        slot.setLabel("+" + (prizeValues[3] + bonus));
        slot.setWeight(selectedId);
        slot.setCount(0xFFFF8787);
        slot.setSweep(45);
        slot.setStart(160);
        slot.setLimit(prizeValues[3] + bonus);
        items.add(slot);
        slot = new RewardSlot();
        slot.setWidth(5);
        slot.setLabel("+" + (prizeValues[4] + bonus));
        slot.setWeight(selectedId);
        slot.setCount(0xFFFFB6B6);
        slot.setSweep(50);
        slot.setStart(110);
        slot.setLimit(prizeValues[4] + bonus);
        items.add(slot);
        slot = new RewardSlot();
        slot.setWidth(6);
        slot.setLabel("+" + (prizeValues[5] + bonus));
        slot.setWeight(selectedId);
        slot.setCount(0xFFFF8787);
        slot.setSweep(35);
        slot.setStart(75);
        slot.setLimit(prizeValues[5] + bonus);
        items.add(slot);
        slot = new RewardSlot();
        slot.setWidth(7);
        // Only this slot shows a string resource instead of its number.
        slot.setLabel(context.getResources().getString(R.string.try_again_1));
        slot.setWeight(selectedId);
        slot.setCount(0xFFFFB6B6);
        slot.setSweep(45);
        slot.setStart(30);
        slot.setLimit(prizeValues[6] + bonus);
        items.add(slot);
        slot = new RewardSlot();
        slot.setWidth(8);
        slot.setLabel("+" + (prizeValues[7] + bonus));
        slot.setWeight(selectedId);
        slot.setCount(0xFFFF8787);
        slot.setSweep(30);
        slot.setStart(0);
        slot.setLimit(prizeValues[7] + bonus);
        items.add(slot);
    }

    /**
     * Matches on limit, first hit in list order. The fallback recurses at most once and returns
     * null when no limit equals 0, as with a positive bonus.
     */
    public RewardSlot findItemById(int val) {
        for (RewardSlot i : items) {
            if (i.getLimit() == val) {
                return i;
            }
        }
        // No match: fall back to the slot whose value is 0
        if (val == 0) {
            return null;
        }
        return findItemById(0);
    }

    /**
     * Leaves the slots untouched; they keep their limits until the next load.
     */
    public void clearSelection() {
        bonus = 0;
        selectedId = NO_SELECTION;
    }

    /**
     * Resets bonus to 0 but keeps the current selectedId.
     */
    public void loadDefaults() {
        loadItems(0);
    }

    public ArrayList<RewardSlot> getItems() {
        return items;
    }
}

/*
 * Process-wide singleton that holds the wheel's eight reward slots. Construction loads them with
 * no bonus; populateItems rebuilds the list from the base prize table plus a bonus, giving each
 * slot a position, label, colour, arc and value, and findItemByValue maps a won value back to its
 * slot. getItems hands out the live list, so callers see every rebuild in place. clearSelection
 * resets only bonus and selection, so the slots change only at the next load.
 */
package com.example.luckywheel.ui;

import android.content.Context;

import com.calveria.luckywheel.R;

import java.util.ArrayList;

public class PrizeManager {
    private static PrizeManager instance;
    public static int DEFAULT_COLOR = 0xFFFFE760;
    /**
     * Marker for no selected slot; it is what every slot receives when nothing is chosen.
     */
    public static int NO_SELECTION = -1;
    private Context context;
    private ArrayList<RewardSlot> items = new ArrayList<>();
    private int bonus;
    /**
     * Base values by slot index; index 6 (value 0) is the try-again slot, labelled with a string
     * resource rather than its number.
     */
    private int[] prizeValues = {300, 200, 20, 100, 50, 500, 0, 10};
    private int selectedId = NO_SELECTION;

    private PrizeManager(Context context) {
        this.context = context;
        refresh();
    }

    /**
     * Synchronized so two threads cannot both create an instance; the context from the first call
     * is kept, and later context arguments are ignored.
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
        // Keeps the stored selection and changes only the bonus.
        populateItems(bonus, selectedId);
    }

    /**
     * Rebuilds all eight slots. Each value is base value plus bonus, so bonus 5 gives 305, 205,
     * 25, 105, 55, 505, 5, 15. Start/sweep pairs chain from 0 to 360 without gap or overlap
     * (0+30=30, 30+45=75, …, 300+60=360), so change them together.
     */
    public void populateItems(int bonus, int selectedId) {
        this.bonus = bonus;
        this.selectedId = selectedId;
        // Clearing first keeps the list at exactly eight slots across repeated loads.
        this.items.clear();
        RewardSlot slot;

        slot = new RewardSlot();
        slot.setPosition(1);
        slot.setLabel("+" + (prizeValues[0] + bonus));
        // Each slot is handed the same selectedId rather than a per-slot flag.
        slot.setTextColor(selectedId);
        slot.setColor(0xFFFFB6B6);
        slot.setSweep(60);
        slot.setStart(300);
        slot.setValue(prizeValues[0] + bonus);
        items.add(slot);
        slot = new RewardSlot();
        slot.setPosition(2);
        slot.setLabel("+" + (prizeValues[1] + bonus));
        slot.setTextColor(selectedId);
        slot.setColor(0xFFFF8787);
        slot.setSweep(40);
        slot.setStart(260);
        slot.setValue(prizeValues[1] + bonus);
        items.add(slot);
        slot = new RewardSlot();
        slot.setPosition(3);
        slot.setLabel("+" + (prizeValues[2] + bonus));
        slot.setTextColor(selectedId);
        slot.setColor(0xFFFFB6B6);
        slot.setSweep(55);
        slot.setStart(205);
        slot.setValue(prizeValues[2] + bonus);
        items.add(slot);
        slot = new RewardSlot();
        slot.setPosition(4);
        slot.setLabel("+" + (prizeValues[3] + bonus));
        slot.setTextColor(selectedId);
        slot.setColor(0xFFFF8787);
        slot.setSweep(45);
        slot.setStart(160);
        slot.setValue(prizeValues[3] + bonus);
        items.add(slot);
        slot = new RewardSlot();
        slot.setPosition(5);
        slot.setLabel("+" + (prizeValues[4] + bonus));
        slot.setTextColor(selectedId);
        slot.setColor(0xFFFFB6B6);
        slot.setSweep(50);
        slot.setStart(110);
        slot.setValue(prizeValues[4] + bonus);
        items.add(slot);
        slot = new RewardSlot();
        slot.setPosition(6);
        slot.setLabel("+" + (prizeValues[5] + bonus));
        slot.setTextColor(selectedId);
        slot.setColor(0xFFFF8787);
        slot.setSweep(35);
        slot.setStart(75);
        slot.setValue(prizeValues[5] + bonus);
        items.add(slot);
        slot = new RewardSlot();
        slot.setPosition(7);
        // Position 7 shows the try-again string instead of a number, yet its value still carries
        // the bonus (0 plus bonus).
        slot.setLabel(context.getResources().getString(R.string.try_again_1));
        slot.setTextColor(selectedId);
        slot.setColor(0xFFFFB6B6);
        slot.setSweep(45);
        slot.setStart(30);
        slot.setValue(prizeValues[6] + bonus);
        items.add(slot);
        slot = new RewardSlot();
        slot.setPosition(8);
        slot.setLabel("+" + (prizeValues[7] + bonus));
        slot.setTextColor(selectedId);
        slot.setColor(0xFFFF8787);
        slot.setSweep(30);
        slot.setStart(0);
        slot.setValue(prizeValues[7] + bonus);
        items.add(slot);
    }

    /**
     * Matches on value, first hit in list order. The fallback recurses at most once and returns
     * null when no value equals 0, as with a positive bonus.
     */
    public RewardSlot findItemByValue(int value) {
        for (RewardSlot slot : items) {
            if (slot.getValue() == value) {
                return slot;
            }
        }
        // No match: fall back to the slot whose value is 0
        if (value == 0) {
            return null;
        }
        // With bonus 0, a value of 999 misses, recurses with 0 and returns the position 7 slot;
        // with bonus 5 the recursive call also misses and yields null.
        return findItemByValue(0);
    }

    /**
     * Leaves the slots untouched; they keep their values until the next load.
     */
    public void clearSelection() {
        // After this, loadItems(b) builds slots with NO_SELECTION, since it reads the stored
        // selection.
        bonus = 0;
        selectedId = NO_SELECTION;
    }

    /**
     * The constructor and refresh both land here: bonus 0 with whatever selection is stored.
     */
    public void loadDefaults() {
        loadItems(0);
    }

    /**
     * Returns the internal list itself, so a caller that modifies it changes the manager's slots.
     */
    public ArrayList<RewardSlot> getItems() {
        return items;
    }
}

/*
 * Data for one wheel slot: colors, label, icon, credit value, position, and its arc as a start
 * angle and a sweep.
 */
package com.example.luckywheel.ui;

public class RewardSlot {
    private int color;
    private int iconResId;
    private String label;
    private int value;
    /**
     * start and sweep are in degrees. SpinEndListener stops the wheel at start + sweep / 2, so 90
     * and 60 give 120. The halving is integer division, so a sweep of 45 adds 22.
     */
    private int start;
    private int sweep;
    private int textColor;
    private int position;

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getStart() {
        return this.start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getPosition() {
        return this.position;
    }

    public void setSweep(int sweep) {
        this.sweep = sweep;
    }

    public int getSweep() {
        return this.sweep;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getLabel() {
        return this.label;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getIconResId() {
        return this.iconResId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getColor() {
        return this.color;
    }

    public int getTextColor() {
        return this.textColor;
    }
}

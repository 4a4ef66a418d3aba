package com.example.luckywheel.ui;

/**
 * One section of the wheel. start and sweep are angles in degrees, since SpinEndListener passes
 * start + sweep / 2 to the rotation as the stop angle.
 */
public class RewardSlot {
    private int count;
    private int index;
    private String label;
    private int limit;
    private int start;
    private int sweep;
    private int weight;
    private int width;

    public int getLimit() {
        return this.limit;
    }

    public void setLimit(int i) {
        this.limit = i;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public int getStart() {
        return this.start;
    }

    public void setStart(int i) {
        this.start = i;
    }

    public int getWidth() {
        return this.width;
    }

    public void setSweep(int i) {
        this.sweep = i;
    }

    public int getSweep() {
        return this.sweep;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public String getLabel() {
        return this.label;
    }

    public void setWeight(int i) {
        this.weight = i;
    }

    public int getIndex() {
        return this.index;
    }

    public void setWidth(int i) {
        this.width = i;
    }

    public int getCount() {
        return this.count;
    }

    public int getWeight() {
        return this.weight;
    }
}

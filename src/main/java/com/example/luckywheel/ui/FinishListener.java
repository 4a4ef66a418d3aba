/*
 * Signals the end of a dialog flow, such as FiveStarDialog being dismissed.
 */
package com.example.luckywheel.ui;

public interface FinishListener {
    void onFinish();
}

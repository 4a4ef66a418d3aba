/*
 * LuckyWheelView calls this when a spin finishes, before handling the result.
 */
package com.example.luckywheel.ui;

public interface ResetListener {
    void onReset();
}

/*
 * Reports that one step of a callback chain, or the whole chain, is complete.
 */
package com.example.luckywheel.ui;

public interface ResultListener {
    void onResult();
}

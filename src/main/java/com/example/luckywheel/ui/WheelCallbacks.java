/*
 * Close, failure and success hooks, each called without arguments.
 */
package com.example.luckywheel.ui;

public interface WheelCallbacks {
    void onClose();

    void onFailure();

    void onSuccess();
}

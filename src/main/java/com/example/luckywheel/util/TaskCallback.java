/*
 * Listener for RetryTask: a start notice, the count after each reported tick, and a stop notice.
 */
package com.example.luckywheel.util;

public interface TaskCallback {

    void onStart();

    void onTick(final int tick);

    void onStop();

}

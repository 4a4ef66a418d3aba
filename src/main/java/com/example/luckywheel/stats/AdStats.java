/*
 * Receives statistics events named by a one-byte action code, optionally with two integer
 * arguments.
 */
package com.example.luckywheel.stats;

public interface AdStats {

    void onEvent(byte action);

    void onEvent(byte action, int arg1, int arg2);
}

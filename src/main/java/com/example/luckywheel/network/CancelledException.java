/*
 * A FileNotFoundException whose message is always "cancelled".
 */
package com.example.luckywheel.network;

import java.io.FileNotFoundException;

public class CancelledException extends FileNotFoundException {

    public CancelledException() {
        super("cancelled");
    }
}

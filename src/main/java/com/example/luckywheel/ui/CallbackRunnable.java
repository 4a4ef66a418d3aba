/*
 * LookupCallback.onEnd posts this to the confirm dialog's handler, so the request dialog plays its
 * result animation on that handler's thread.
 */
package com.example.luckywheel.ui;

class CallbackRunnable implements Runnable {
    final LookupCallback callback;

    CallbackRunnable(LookupCallback lookupCallback) {
        this.callback = lookupCallback;
    }

    @Override
    public void run() {
        this.callback.requestDialog.playResultAnimation();
    }
}

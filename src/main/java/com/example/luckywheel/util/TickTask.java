/*
 * Timer task that moves each tick from the Timer's thread to the main thread by sending message 1
 * to RetryTask's handler.
 */
package com.example.luckywheel.util;

import android.os.Message;

import java.util.TimerTask;

class TickTask extends TimerTask {
    final RetryTask retry;

    TickTask(final RetryTask retry) {
        this.retry = retry;
    }

    @Override
    public void run() {
        // Message.obtain reuses a pooled message instead of allocating a new one.
        Message message = Message.obtain();
        message.what = 1;
        this.retry.handler.sendMessage(message);
    }
}

package com.example.luckywheel.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs RetryTask's tick on the looper it was made for, for each message what=1 from TickTask.
 */
class TickHandler extends Handler {
    final RetryTask retryTask;

    TickHandler(RetryTask retryTask, Looper looper) {
        super(looper);
        this.retryTask = retryTask;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            retryTask.tick();
        }
    }
}

package com.mopub.nativesdk.threading;

import android.os.Handler;
import android.os.Looper;

/**
 * What TaskScheduler posts to the scheduling handler: it runs the intermediate step, if any, then
 * the posted task, on the handler's thread.
 */
final class QueuedTask implements Runnable {
    private final Runnable intermediate;
    private final PostedTask postedTask;

    QueuedTask(Runnable intermediate, boolean taskOnBgThread, Looper callbackLooper, Handler schedulingHandler, PostedTask postedTask) {
        this.intermediate = intermediate;
        this.postedTask = postedTask;
    }

    public final void run() {
        if (intermediate != null) {
            intermediate.run();
        }
        postedTask.run();
    }
}

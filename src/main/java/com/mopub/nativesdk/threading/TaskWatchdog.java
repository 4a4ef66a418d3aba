package com.mopub.nativesdk.threading;

import android.util.Log;

/**
 * Posted 30 s after a task starts, and removed when it ends; running means the task is overdue.
 * Only used when TaskScheduler has a watchdog handler.
 */
final class TaskWatchdog implements Runnable {
    private final PostedTask postedTask;

    TaskWatchdog(PostedTask postedTask) {
        this.postedTask = postedTask;
    }

    public final void run() {
        Log.w("TaskScheduler", "task still running after 30 s: " + postedTask.task);
    }
}

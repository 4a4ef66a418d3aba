/*
 * Runs a scheduled task on whatever thread picked it up, then posts its completion callback and
 * drops its own entry from TaskScheduler.pendingTasks. A throwable from the task is printed and
 * swallowed, so the callback and cleanup still happen.
 */
package com.mopub.nativesdk.threading;

import android.os.Handler;
import android.os.Looper;

final class PostedTask implements Runnable {
    final Runnable task;

    private Runnable callback;

    private boolean useCurrentLooper;

    private Looper looper;

    /**
     * Set by TaskScheduler.scheduleTask before the task is posted; it is the value that must match
     * for the removal at the end.
     */
    TaskRecord record;

    PostedTask(Runnable task, Runnable completion, boolean useCurrentLooper, Looper callbackLooper) {
        this.task = task;
        this.callback = completion;
        this.useCurrentLooper = useCurrentLooper;
        this.looper = callbackLooper;
    }

    public final void run() {
        // A watchdog exists only when getWatchdogHandler is non-null; it is armed 30000 ms ahead
        // and removed once the task returns.
        TaskWatchdog watchdogTask = null;
        if (TaskScheduler.getWatchdogHandler() != null) {
            watchdogTask = new TaskWatchdog(this);
        }
        if (TaskScheduler.getWatchdogHandler() != null) {
            TaskScheduler.getWatchdogHandler().postDelayed(watchdogTask, 30000L);
        }
        try {
            this.task.run();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (TaskScheduler.getWatchdogHandler() != null) {
            TaskScheduler.getWatchdogHandler().removeCallbacks(watchdogTask);
        }
        if (this.callback != null) {
            // With useCurrentLooper true, scheduleTask passed a null looper, so the callback goes
            // to the main handler.
            if (this.useCurrentLooper || this.looper == TaskScheduler.mainHandler.getLooper()) {
                TaskScheduler.mainHandler.post(this.callback);
            } else {
                new Handler(this.looper).post(this.callback);
            }
        }
        try {
            // Keyed by the caller's task, the same key scheduleTask stores. Only this posting's
            // record goes, so a later posting of the same task can still be cancelled.
            TaskScheduler.pendingTasks.remove(this.task, this.record);
        } catch (Throwable th) {
        }
    }
}

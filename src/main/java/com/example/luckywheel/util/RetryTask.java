/*
 * Counts once a second. A java.util.Timer runs TickTask after one second and then every second,
 * and TickTask sends message 1 to a TickHandler on the main looper. tick updates the count and
 * passes it to the TaskCallback. stop cancels the Timer and the task for good; java.util.Timer
 * accepts no new schedule after cancel, so each instance can run only once.
 */
package com.example.luckywheel.util;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

public class RetryTask {

    private volatile boolean running;

    private TaskCallback callback;

    private TimerTask task;

    private int mode;

    private int count;
    private final Timer timer;

    Handler handler;

    public RetryTask() {
        // Mode 1 from 0, so ticks report 1, 2, 3 and so on.
        this(1, 0);
    }

    public RetryTask(int mode, final int count) {
        this.timer = new Timer();
        this.task = new TickTask(this);
        this.handler = new TickHandler(this, Looper.getMainLooper());
        this.mode = mode;
        this.count = count;
    }

    // mode 1 counts up; mode 2 counts down and stops once the count drops below zero
    final void tick() {
        // Mode 2 from 3 reports 2, 1 and 0, and the fourth tick reaches -1 and stops without
        // reporting. Any other mode ignores ticks.
        switch (this.mode) {
            case 1:
                this.count++;
                if (this.callback != null) {
                    this.callback.onTick(this.count);
                }
                break;
            case 2:
                this.count--;
                if (this.count < 0) {
                    this.stop();
                } else {
                    if (this.callback != null) {
                        this.callback.onTick(this.count);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void start() {
        // The running check keeps a second start from scheduling the same TimerTask again, which
        // Timer would reject.
        if (!this.running) {
            this.running = true;
            this.timer.schedule(this.task, 1000, 1000);
            if (this.callback != null) {
                // onStart is reported at once, and the first tick comes a second later.
                this.callback.onStart();
            }
        }
    }

    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    public void stop() {
        this.timer.cancel();
        this.task.cancel();
        this.running = false;
        // onStop is reported on every call, even if the task was never started.
        if (this.callback != null) {
            this.callback.onStop();
        }
    }

}

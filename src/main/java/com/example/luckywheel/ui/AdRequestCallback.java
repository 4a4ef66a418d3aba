/*
 * Polling callback for LuckyWheelView.waitForAd: on each tick it checks whether an ad has become
 * ready, and when one has, it requests credits and stops the polling.
 */
package com.example.luckywheel.ui;

import com.example.luckywheel.util.RetryTask;
import com.example.luckywheel.util.TaskCallback;

class AdRequestCallback implements TaskCallback {
    final RetryTask retryTask;
    final LuckyWheelView view;

    AdRequestCallback(LuckyWheelView luckyWheelView, RetryTask retryTask) {
        this.view = luckyWheelView;
        this.retryTask = retryTask;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onTick(int tick) {
        if (!this.view.isAdReady()) {
            return;
        }
        this.view.requestCredits();
        this.retryTask.stop();
    }

    @Override
    public void onStop() {
        if (this.view.isAdReady()) {
            return;
        }
        // No ad by the end marks the spin as the no-ad case with zero credits and the stars award,
        // which onSpinFinished reads after the settle.
        this.view.requestErrorCode = 10086;
        this.view.awardType = 1;
        this.view.credits = 0;
    }
}

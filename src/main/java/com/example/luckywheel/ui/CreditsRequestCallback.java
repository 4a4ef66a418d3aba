/*
 * Stores the outcome of a credits request on LuckyWheelView, where SpinEndListener and
 * onSpinFinished read it once the spin ends.
 */
package com.example.luckywheel.ui;

import com.example.luckywheel.core.Points;
import com.example.luckywheel.util.StarStore;

class CreditsRequestCallback implements Points.PointsListener {
    final LuckyWheelView view;

    CreditsRequestCallback(LuckyWheelView luckyWheelView) {
        this.view = luckyWheelView;
    }

    @Override
    public void onSuccess(int credits) {
        this.view.isRequestSuccess = true;
        this.view.credits = credits;
        this.view.requestErrorCode = 0;
        this.view.awardType = 2;
        // A success uses up the stored ad time and resets the star count to 1, so the next request
        // and the go badge both start from one star.
        StarStore.getInstance(this.view.context).setLastTimeLength(0);
        StarStore.getInstance(this.view.context).setLastScoreStar(1);
    }

    @Override
    public void onFailure(int errorCode) {
        this.view.isRequestSuccess = false;
        // Only 9 passes through as its own code, and any other failure becomes -1, the generic
        // request error. credits and awardType keep their values.
        if (errorCode == 9) {
            this.view.requestErrorCode = 9;
        } else {
            this.view.requestErrorCode = -1;
        }
    }
}

/*
 * Carries the reward flow on: when the red pocket is dismissed, LuckyWheelView opens the five-star
 * dialog.
 */
package com.example.luckywheel.ui;

import android.util.Log;

class DismissAdListener implements RedPocketDialog.DismissListener {
    final LuckyWheelView view;

    DismissAdListener(LuckyWheelView luckyWheelView) {
        this.view = luckyWheelView;
    }

    @Override
    public void onDismiss() {
        Log.d("jdoe", "onDismiss showAd");
        this.view.showFiveStarDialog();
    }
}

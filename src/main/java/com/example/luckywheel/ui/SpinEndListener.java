package com.example.luckywheel.ui;

import android.util.Log;
import android.view.animation.Animation;

class SpinEndListener implements Animation.AnimationListener {
    final LuckyWheelView view;

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    SpinEndListener(LuckyWheelView luckyWheelView) {
        this.view = luckyWheelView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Credits count only if the request succeeded before this point; otherwise the slot for 0
        // is used.
        int credits = this.view.isRequestSuccess ? this.view.credits : 0;
        Log.d("jdoe", "LuckyWheelView credits = " + credits + ", mIsRequestSuccess = " + this.view.isRequestSuccess + ", mRequestErrorCode = " + this.view.requestErrorCode);
        // With no slot for the credits the angle stays 0. For example, start 120 and sweep 60 settle at
        // 150 degrees.
        RewardSlot slot = PrizeManager.getInstance(this.view.context).findItemByValue(credits);
        // stop in the middle of the slot that holds the won credits
        int angle = slot != null ? slot.getStart() + slot.getSweep() / 2 : 0;
        this.view.settle(angle);
    }
}

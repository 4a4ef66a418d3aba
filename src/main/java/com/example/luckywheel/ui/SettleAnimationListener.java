/*
 * Carries the settle rotation's stop angle to LuckyWheelView.onSettled, which stores it as the
 * next spin's start, handles the result and releases the busy flag.
 */
package com.example.luckywheel.ui;

import android.view.animation.Animation;

class SettleAnimationListener implements Animation.AnimationListener {
    final int angle;
    final LuckyWheelView view;

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    SettleAnimationListener(LuckyWheelView luckyWheelView, int angle) {
        this.view = luckyWheelView;
        this.angle = angle;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.onSettled(this.angle);
    }
}

/*
 * Chains the first spin phase to the second: when the accelerating rotation ends, LuckyWheelView
 * starts its constant-speed rotation. Repeat and start events are ignored.
 */
package com.example.luckywheel.ui;

import android.view.animation.Animation;

class RotateEndListener implements Animation.AnimationListener {
    final LuckyWheelView view;

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    RotateEndListener(LuckyWheelView luckyWheelView) {
        this.view = luckyWheelView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.continueSpin();
    }
}

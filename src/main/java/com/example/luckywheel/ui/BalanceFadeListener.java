/*
 * Lifts the award tips view and fades it out as the animator's value grows.
 */
package com.example.luckywheel.ui;

import android.animation.ValueAnimator;

//里面传的是当前的幸运轮对象
class BalanceFadeListener implements ValueAnimator.AnimatorUpdateListener {
    final LuckyWheelActivity activity;

    BalanceFadeListener(LuckyWheelActivity luckyWheelActivity) {
        this.activity = luckyWheelActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The value must be a Float. At 0.5 the view is lifted 7.5 dp with alpha 0.5, and at 1 it
        // is 15 dp up and fully transparent.
        float value = (Float) valueAnimator.getAnimatedValue();
        this.activity.awardTipsView.setTranslationY(-value * LuckyWheelActivity.dpToPx(this.activity.getApplicationContext(), 15.0f));
        this.activity.awardTipsView.setAlpha(1.0f - value);
    }
}

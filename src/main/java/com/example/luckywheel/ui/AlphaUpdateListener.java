/*
 * Copies each frame's animated float onto the dialog's icon alpha, so the RedeemRequestDialog icon
 * fades in as its animator runs from 0 to 1.
 */
package com.example.luckywheel.ui;

import android.animation.ValueAnimator;

class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RedeemRequestDialog dialog;

    AlphaUpdateListener(RedeemRequestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        dialog.icon.setAlpha(value);
    }
}

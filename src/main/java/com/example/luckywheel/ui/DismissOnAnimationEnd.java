/*
 * Closes the FiveStarDialog when the view animation it listens to finishes; start and repeat
 * callbacks do nothing, so dismissal waits for the end.
 */
package com.example.luckywheel.ui;

import android.view.animation.Animation;

class DismissOnAnimationEnd implements Animation.AnimationListener {
    final FiveStarDialog dialog;

    DismissOnAnimationEnd(FiveStarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

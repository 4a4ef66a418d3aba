/*
 * Animation listener that calls the next ResultListener once a view animation ends; start and
 * repeat events are ignored.
 */
package com.example.luckywheel.ui;

import android.view.animation.Animation;

class CallbackOnAnimationEnd implements Animation.AnimationListener {
    final FiveStarDialog dialog;
    final ResultListener next;

    CallbackOnAnimationEnd(FiveStarDialog dialog, ResultListener next) {
        this.dialog = dialog;
        this.next = next;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A null next ends the chain with no further call.
        if (next != null) {
            next.onResult();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

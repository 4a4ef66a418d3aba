/*
 * Drives the result phase of RedeemRequestDialog's animator: at start it hides the progress bar,
 * shows the success icon and sets the success title; at end it dismisses the dialog.
 */
package com.example.luckywheel.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.calveria.luckywheel.R;

class RequestAnimatorListener extends AnimatorListenerAdapter {
    final RedeemRequestDialog dialog;

    RequestAnimatorListener(RedeemRequestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.dismiss();
    }

    /**
     * Fires after the animator's start delay, so the progress bar stays visible for that delay.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        dialog.progressBar.setVisibility(View.GONE);
        dialog.icon.setVisibility(View.VISIBLE);
        dialog.title.setText(R.string.redeem_success);
    }
}

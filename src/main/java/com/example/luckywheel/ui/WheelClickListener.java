/*
 * Forwards taps on the go image to onGoClick, which ignores them while a spin is running.
 */
package com.example.luckywheel.ui;

import android.view.View;

class WheelClickListener implements View.OnClickListener {
    final LuckyWheelView view;

    WheelClickListener(LuckyWheelView luckyWheelView) {
        this.view = luckyWheelView;
    }

    @Override
    public void onClick(View view) {
        this.view.onGoClick();
    }
}

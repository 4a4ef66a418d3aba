/*
 * Taps on the gray overlay only repeat the credits-limit toast. The overlay stays until
 * LuckyWheelView hides it.
 */
package com.example.luckywheel.ui;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final LuckyWheelView view;

    RetryClickListener(LuckyWheelView luckyWheelView) {
        this.view = luckyWheelView;
    }

    @Override
    public void onClick(View view) {
        this.view.showMaxTip();
    }
}

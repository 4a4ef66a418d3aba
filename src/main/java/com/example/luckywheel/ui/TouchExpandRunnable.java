package com.example.luckywheel.ui;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Runs after layout: widens the view's touch area by 10 dp on each side through its parent.
 */
class TouchExpandRunnable implements Runnable {
    final LuckyWheelActivity activity;
    final View view;

    TouchExpandRunnable(LuckyWheelActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        Rect bounds = new Rect();
        view.getHitRect(bounds);
        int extra = LuckyWheelActivity.dpToPx(activity, 10.0F);
        bounds.inset(-extra, -extra);
        ((View) view.getParent()).setTouchDelegate(new TouchDelegate(bounds, view));
    }
}

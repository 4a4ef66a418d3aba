package com.example.luckywheel.ui;

import android.util.Log;

class PointsUpdateRunnable implements Runnable {
    final LuckyWheelActivity activity;
    final int newBalance;
    final int oldBalance;

    PointsUpdateRunnable(LuckyWheelActivity activity, int newBalance, int oldBalance) {
        this.activity = activity;
        this.newBalance = newBalance;
        this.oldBalance = oldBalance;
    }

    @Override
    public void run() {
        // Award is computed from the two captured values, not from activity.currentFrameBalance. For example,
        // 120 to 170 gives 50, and a drop gives a negative value.
        activity.awardedCredits = newBalance - oldBalance;
        activity.currentFrameBalance = newBalance;
        Log.d("wheel_debug", "newBalance = " + newBalance + ", mAwardPoints = " + activity.awardedCredits);
    }
}

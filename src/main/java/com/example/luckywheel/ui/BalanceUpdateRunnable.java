/*
 * Sets the activity's balance text from the captured balance, then reads the current points from
 * the Points singleton and passes them to the activity's redeem limit.
 */
package com.example.luckywheel.ui;

import android.util.Log;

import com.example.luckywheel.core.Points;
import com.calveria.luckywheel.R;

class BalanceUpdateRunnable implements Runnable {
    final LuckyWheelActivity activity;
    final int balance;

    BalanceUpdateRunnable(LuckyWheelActivity activity, int balance) {
        this.activity = activity;
        this.balance = balance;
    }

    @Override
    public void run() {
        Log.d("wheel_debug", "onChanged: update mBalanceTv");
        activity.balanceView.setText(activity.getString(R.string.balance, balance));
        // The redeem limit uses this fresh read rather than the captured balance, so the two may
        // differ if points changed in between.
        int newBalance = Points.getInstance().getPoints();
        activity.updateRedeemMax(newBalance);
    }
}

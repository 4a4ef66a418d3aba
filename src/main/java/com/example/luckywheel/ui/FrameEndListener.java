package com.example.luckywheel.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;

import com.calveria.luckywheel.R;

class FrameEndListener extends AnimatorListenerAdapter {
    final LuckyWheelActivity activity;

    FrameEndListener(LuckyWheelActivity luckyWheelActivity) {
        this.activity = luckyWheelActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // INVISIBLE keeps the frame's layout space. The text and updateRedeemMax both
        // use currentFrameBalance as it stands when the animation ends.
        this.activity.awardTipsView.setVisibility(View.INVISIBLE);
        Log.d("jdoe", "mCurrentFrameBalance = " + this.activity.currentFrameBalance);
        this.activity.balanceView.setText(this.activity.getString(R.string.balance, this.activity.currentFrameBalance));
        this.activity.updateRedeemMax(this.activity.currentFrameBalance);
    }
}

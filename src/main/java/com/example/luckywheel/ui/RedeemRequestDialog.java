/*
 * Non-cancelable dialog shown while a redemption request runs, with a title, a progress bar and a
 * success icon that playResultAnimation reveals. The animation waits one second, then its start
 * listener swaps the progress bar for the icon and success title, AlphaUpdateListener fades the
 * icon in over two seconds, and the end listener dismisses the dialog.
 */
package com.example.luckywheel.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calveria.luckywheel.R;

public class RedeemRequestDialog extends NonCancelableDialog {
    TextView title;
    ImageView icon;
    ProgressBar progressBar;

    public RedeemRequestDialog(Activity activity) {
        super(activity);
    }

    /**
     * Must run after onCreate, because both listeners use the views it looks up.
     */
    public void playResultAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1f);
        animator.setDuration(2000);
        animator.addUpdateListener(new AlphaUpdateListener(this));
        animator.addListener(new RequestAnimatorListener(this));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setStartDelay(1000);
        animator.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.request_dialog);
        title = (TextView) findViewById(R.id.request_title);
        title.setText(R.string.redeem_request);
        progressBar = (ProgressBar) findViewById(R.id.request_progress_bar);
        icon = (ImageView) findViewById(R.id.request_success_img);
    }
}

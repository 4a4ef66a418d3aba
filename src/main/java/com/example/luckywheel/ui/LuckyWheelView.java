/*
 * Hosts the wheel, its go button and a gray overlay that blocks spinning. A tap runs onGoClick and
 * requestSpin, which either refuses because the quota is exhausted or starts a credits request
 * (directly, or after waiting for an ad) while three chained rotations play: accelerate, constant
 * spin, then a decelerating settle onto the won slot. onSettled then acts on the fields the
 * request callbacks wrote meanwhile. Closing the five-star dialog leads back to onDialogFinished.
 */
package com.example.luckywheel.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.luckywheel.ad.DefaultAdManager;
import com.example.luckywheel.core.Points;
import com.example.luckywheel.core.Sdk;
import com.example.luckywheel.stats.AdStats;
import com.example.luckywheel.util.NetworkChecker;
import com.example.luckywheel.util.RetryTask;
import com.example.luckywheel.util.StarStore;
import com.calveria.luckywheel.R;

public class LuckyWheelView extends LinearLayout {
    Context context;
    private Handler handler;
    private Activity activity;
    private View grayView;
    private LuckyPanelView luckyPanelView;
    private ImageView goImageView;
    private ImageView goStarImageView;
    private FinishListener finishListener;
    private ResetListener resetListener;
    private AdStats adStats;
    /**
     * Set when the accelerate rotation starts and cleared in onSettled, so startSpin cannot launch
     * a second rotation chain over a running one.
     */
    private boolean spinStarted;
    /**
     * Read by onGoClick to drop taps. It is set in startSpin and cleared in onSettled, or when the
     * quota check refuses a spin.
     */
    private volatile boolean busy;
    /**
     * Angle where the last settle stopped. The next accelerate starts from it, so the wheel does
     * not jump.
     */
    private int lastAngle;
    /**
     * Written by the credits callbacks and read by SpinEndListener when the constant spin ends.
     * volatile makes those writes visible to whichever thread reads them.
     */
    volatile boolean isRequestSuccess;
    volatile int credits;
    // 1 shows the stars tip, 2 shows the red pocket
    volatile int awardType = 1;
    // 0 success, -1 request failed, 9 daily limit reached, 10086 no ad available
    volatile int requestErrorCode = 0;

    public LuckyWheelView(Context context) {
        this(context, null);
    }

    public LuckyWheelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        // attachToRoot true makes the inflated views children of this layout, and the findViewById
        // calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.lucky_wheel_layout, this, true);
        this.goImageView = (ImageView) findViewById(R.id.go_image_view);
        this.goStarImageView = (ImageView) findViewById(R.id.go_star_image_view);
        this.grayView = findViewById(R.id.gray_image_view);
        this.luckyPanelView = (LuckyPanelView) findViewById(R.id.lucky_panel_view);
        this.goImageView.setOnClickListener(new WheelClickListener(this));
        this.grayView.setOnClickListener(new RetryClickListener(this));
        // The no-argument Handler binds to the constructing thread's looper, and it later delays
        // the red pocket's dismissal.
        this.handler = new Handler();
        this.adStats = Sdk.getInstance().getAdStats();
        refreshStars();
    }

    /**
     * busy is set on every call, but only the first call starts a rotation.
     */
    private void startSpin(int angle) {
        this.busy = true;
        if (!this.spinStarted) {
            startAccelerate(angle);
            this.spinStarted = true;
        }
    }

    /**
     * An amount of 0 always becomes type 1, so a zero win shows the stars tip and the five-star
     * dialog instead of an empty red pocket. Types other than 1 and 2 do nothing.
     */
    private void showAward(int type, int amount) {
        if (amount == 0) {
            type = 1;
        }
        switch (type) {
            case 1:
                this.credits = 0;
                Toast.makeText(this.context, this.context.getString(R.string.stars_tips), Toast.LENGTH_LONG).show();
                showFiveStarDialog();
                return;
            case 2:
                this.credits = amount;
                showRedPocket();
                return;
            default:
                return;
        }
    }

    /**
     * Turns from the given angle to 1800° (five full turns, back at 0) in 2.5 s, speeding up. No
     * fill is needed because continueSpin starts at 1800°, which is the same orientation.
     */
    private void startAccelerate(int angle) {
        RotateAnimation rotateAnimation = new RotateAnimation(angle, 1800.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2500L);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setAnimationListener(new RotateEndListener(this));
        this.luckyPanelView.startAnimation(rotateAnimation);
    }

    /**
     * Turns from 3960° (eleven turns, orientation 0) to angle + 4680° (thirteen turns plus the
     * angle) in 2.5 s, slowing down. Angle 150 ends at 4830°, which shows as 150°. fillAfter holds
     * it there, and because 4680 is a multiple of 360, the next startAccelerate from lastAngle
     * begins at that same orientation.
     */
    final void settle(int angle) {
        RotateAnimation rotateAnimation = new RotateAnimation(3960.0f, angle + 4680, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2500L);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setAnimationListener(new SettleAnimationListener(this, angle));
        this.luckyPanelView.startAnimation(rotateAnimation);
    }

    final void showMaxTip() {
        showToast(R.string.award_credits_reach_max);
    }

    /**
     * spinStarted and lastAngle are updated before the result is handled, and busy is cleared
     * last, so taps stay ignored while onSpinFinished runs.
     */
    final void onSettled(int angle) {
        this.spinStarted = false;
        this.lastAngle = angle;
        onSpinFinished();
        this.busy = false;
    }

    /**
     * Picks the badge from the stored star count: 3 gives go_star_3 and 0 hides the badge. Any
     * value outside 0–5 keeps go_star_1 and stays visible.
     */
    private void updateGoStar() {
        int stars = StarStore.getInstance(this.context).getLastScoreStar();
        int resId = R.drawable.go_star_1;
        switch (stars) {
            case 1:
                resId = R.drawable.go_star_1;
                break;
            case 2:
                resId = R.drawable.go_star_2;
                break;
            case 3:
                resId = R.drawable.go_star_3;
                break;
            case 4:
                resId = R.drawable.go_star_4;
                break;
            case 5:
                resId = R.drawable.go_star_5;
                break;
        }
        if (this.goStarImageView != null) {
            this.goStarImageView.setImageResource(resId);
            this.goStarImageView.setVisibility(stars == 0 ? View.GONE : View.VISIBLE);
        }
    }

    private void showToast(int resId) {
        Toast.makeText(getContext(), getResources().getString(resId), Toast.LENGTH_LONG).show();
    }

    /**
     * credits is cleared here, but requestErrorCode and awardType keep their values from earlier
     * spins until a callback overwrites them.
     */
    private void requestSpin() {
        this.credits = 0;
        // Exhausted quota shows the gray overlay, shows a toast, reports a stats event and
        // releases busy without spinning.
        if (isQuotaExhausted()) {
            setGrayVisible(false);
            showToast(R.string.award_credits_reach_max);
            if (this.adStats != null) {
                this.adStats.onEvent((byte) 6);
            }
            this.busy = false;
        } else {
            if (NetworkChecker.isNetworkAvailable(this.context)) {
                if (isAdReady()) {
                    requestCredits();
                } else {
                    waitForAd();
                }
            }
            // The wheel spins at once. The credits result has to arrive before the accelerate and
            // constant phases (4.5 s) end, because that is when SpinEndListener reads it.
            startSpin(this.lastAngle);
            if (this.adStats != null) {
                this.adStats.onEvent((byte) 2);
            }
        }
    }

    private boolean isQuotaExhausted() {
        return Points.getInstance().isQuotaExhausted();
    }

    /**
     * Preloads ads and polls with a RetryTask. AdRequestCallback requests credits once an ad is
     * ready, or marks the spin as the no-ad case if the task stops without one.
     */
    private void waitForAd() {
        DefaultAdManager.getInstance().preloadAds(this.context);
        RetryTask retryTask = new RetryTask(2, 5);
        retryTask.setCallback(new AdRequestCallback(this, retryTask));
        retryTask.start();
    }

    final boolean isAdReady() {
        return DefaultAdManager.getInstance().hasAd();
    }

    /**
     * Constant-speed segment from 1800° to 3960° (six more turns) in 2 s, continuing where
     * startAccelerate ended. When it ends, SpinEndListener picks the stop angle from the credits.
     */
    final void continueSpin() {
        RotateAnimation rotateAnimation = new RotateAnimation(1800.0f, 3960.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2000L);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setAnimationListener(new SpinEndListener(this));
        this.luckyPanelView.startAnimation(rotateAnimation);
    }

    /**
     * Sends the star count for the stored ad time, so a stored 12 s sends 4. After a success,
     * CreditsRequestCallback resets that time to 0, so the next request sends 1 unless another ad
     * is watched.
     */
    final void requestCredits() {
        this.isRequestSuccess = false;
        this.credits = 0;
        Points.getInstance().requestPoints(this.context, FiveStarDialog.scoreForStars(StarStore.getInstance(this.context).getLastTimeLength()), new CreditsRequestCallback(this));
    }

    /**
     * Runs after the settle. Code 0 shows the award and reloads the panel, 9 also shows the gray
     * overlay, and codes not listed do nothing.
     */
    private void onSpinFinished() {
        onStateChanged();
        if (this.resetListener != null) {
            this.resetListener.onReset();
        }
        switch (this.requestErrorCode) {
            case -1:
                this.credits = 0;
                showToast(R.string.request_exception);
                return;
            case 0:
                showAward(this.awardType, this.credits);
                this.luckyPanelView.reload();
                return;
            case 9:
                showToast(R.string.award_credits_reach_max);
                setGrayVisible(false);
                return;
            case 10086:
                if (this.adStats != null) {
                    this.adStats.onEvent((byte) 5);
                }
                showToast(R.string.no_ad_tips);
                return;
            default:
                return;
        }
    }

    /**
     * The dialog closes itself after 3 s, and its DismissListener then opens the five-star dialog,
     * so both award types end there.
     */
    private void showRedPocket() {
        RedPocketDialog redPocketDialog = new RedPocketDialog(this.activity, this.credits, new DismissAdListener(this));
        redPocketDialog.show();
        this.handler.postDelayed(new DismissRunnable(this, redPocketDialog), 3000L);
    }

    /**
     * The dialog is handed to the ad manager as an AdShowListener instead of being shown here.
     * FiveStarDialog shows itself from its onClosed callback.
     */
    final void showFiveStarDialog() {
        FiveStarDialog fiveStarDialog = new FiveStarDialog(this.activity, new WheelFinishListener(this));
        DefaultAdManager.getInstance().show(this.context, fiveStarDialog);
    }

    /**
     * Runs when the five-star dialog is dismissed. The badge picks up the newly stored star count,
     * and the overlay shows only if the quota is now exhausted.
     */
    final void onDialogFinished() {
        refreshStars();
        onStateChanged();
        if (isQuotaExhausted()) {
            setGrayVisible(false);
        } else {
            setGrayVisible(true);
        }
        if (this.finishListener != null) {
            this.finishListener.onFinish();
        }
    }

    /**
     * Taps during a spin are dropped. Without network only a toast appears and busy is left
     * unchanged.
     */
    public void onGoClick() {
        if (this.busy) {
            return;
        }
        if (!NetworkChecker.isNetworkAvailable(this.context)) {
            Toast.makeText(this.context, this.context.getString(R.string.nonetwork), Toast.LENGTH_SHORT).show();
        } else {
            requestSpin();
        }
    }

    /**
     * Must be set before a result dialog opens. The dialogs are built on this activity, and
     * ActivityDialog skips show() while it is null.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    // true hides the gray overlay so the wheel can be spun
    public void setGrayVisible(boolean spinAllowed) {
        this.grayView.setVisibility(spinAllowed ? View.GONE : View.VISIBLE);
    }

    public void refreshStars() {
        updateGoStar();
    }

    /**
     * Empty hook called after each spin and after the dialog flow. Subclasses can override it.
     */
    public void onStateChanged() {
    }
}

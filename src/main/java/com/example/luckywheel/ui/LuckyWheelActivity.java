/*
 * Shows the wheel, the point balance and a redeem counter. onCreate links the wheel view to this
 * activity and builds the views. It logs in again when the user changed or UserAuth asks for a
 * refresh, shows the balance and registers for point changes, which onDestroy undoes. The counter
 * lives only as the text of redeemNumberView and is parsed back on each click. Point changes
 * arrive through onPointsChanged and are applied through handler on the thread that created it in
 * onCreate.
 */
package com.example.luckywheel.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.luckywheel.core.Points;
import com.example.luckywheel.core.PointsChangeListener;
import com.example.luckywheel.core.Redeem;
import com.example.luckywheel.core.Sdk;
import com.example.luckywheel.core.UserAuth;
import com.example.luckywheel.stats.AdStats;
import com.example.luckywheel.util.NetworkChecker;
import com.calveria.luckywheel.R;

public class LuckyWheelActivity extends Activity implements View.OnClickListener, PointsChangeListener,
        FinishListener {

    Handler handler;
    TextView balanceView;
    private TextView priceView;
    private ImageView giftImage;
    private TextView redeemNumberView;
    TextView awardTipsView;

    private View plusButton;
    private View minusButton;
    private TextView redeemButton;

    /**
     * Read and written only by helper classes given this activity.
     */
    int pendingCount;

    /**
     * When nonzero as the wheel view reports finish, onFinish shows it as "+N" and runs the
     * balance animation.
     */
    int awardedCredits;

    int currentFrameBalance;

    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest. For example, 13dp at density 2.75 is
        // 35.75 + 0.5, so 36px.
        return (int) (dpValue * scale + 0.5F);
    }

    /**
     * Sets the counter to the most the balance buys, capped at 999, or to 0 with redeem disabled.
     * With rate 50, a balance of 230 gives 4, and 60000 gives 999. Without a rate nothing changes.
     */
    void updateRedeemMax(int balance) {

        Redeem.RedeemRate redeemRate = Redeem.getInstance().getRedeemRate();
        if (redeemRate != null) {
            if (balance >= redeemRate.rate) {
                redeemButton.setEnabled(true);
                int max = Math.min(balance / redeemRate.rate, 999);
                redeemNumberView.setText(String.valueOf(max));

            } else {
                redeemButton.setEnabled(false);
                redeemNumberView.setText("0");
            }
        }
    }

    private void refreshIfNeeded(boolean userChanged) {
        if (userChanged || UserAuth.getInstance().needsRefresh()) {
            login();
        }
    }

    private void initViews() {

        balanceView = (TextView) findViewById(R.id.balance);
        priceView = (TextView) findViewById(R.id.price_tv);
        redeemNumberView = (TextView) findViewById(R.id.redeem_number_tv);
        redeemButton = (TextView) findViewById(R.id.redeem_btn);
        giftImage = (ImageView) findViewById(R.id.redeem_gift_img);

        minusButton = findViewById(R.id.minus_btn);
        plusButton = findViewById(R.id.plus_btn);

        awardTipsView = (TextView) findViewById(R.id.award_credits_tips);

        // Posted rather than run now, so the enlarged touch area is set up after this call
        // returns.
        expandViewTouchDelegate(minusButton);
        expandViewTouchDelegate(plusButton);

        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        redeemButton.setOnClickListener(this);
        findViewById(R.id.back_arrow).setOnClickListener(this);
    }

    /**
     * The progress dialog is passed to SyncResultListener, which receives the login outcome for
     * this activity.
     */
    final void login() {
        SyncProgressDialog progressDialog = new SyncProgressDialog(this);
        progressDialog.show();

        UserAuth.getInstance().login(getApplicationContext(), new SyncResultListener(this, progressDialog));
    }

    final void refreshBalance() {
        int points = Points.getInstance().getPoints();
        balanceView.setText(getString(R.string.balance, points));

        // Price and gift icon change only once rates exist; the balance text is set either way.
        Redeem.RedeemRate redeemRate = Redeem.getInstance().getRedeemRate();
        if (redeemRate != null) {
            priceView.setText(String.valueOf(redeemRate.rate));
            giftImage.setImageResource(redeemRate.iconRes);
        }

        updateRedeemMax(points);
    }

    final void showSyncFailDialog() {
        new SyncFailDialog(this, new RetryListenerImpl(this)).show();
    }

    @Override
    public void onFinish() {
        // A spin with no award shows no tip and no animation.
        if (this.awardedCredits != 0) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);

            awardTipsView.setVisibility(View.VISIBLE);
            awardTipsView.setText("+" + awardedCredits);

            valueAnimator.addUpdateListener(new BalanceFadeListener(this));
            // A 1.5-second 0-to-1 animation with deceleration. BalanceFadeListener gets each
            // frame, and FrameEndListener gets the end.
            valueAnimator.setDuration(1500);
            valueAnimator.addListener(new FrameEndListener(this));
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.start();
        }
    }

    @Override
    public void onPointsChanged(boolean fadeUp, final int oldBalance, final int newBalance) {
        Log.d("LuckyWheel", "onChanged");
        int DELAY_TIME = 1500;
        // A fade-up change waits 1.5 seconds before PointsUpdateRunnable applies it, with the new
        // and then the old balance. Other changes are posted at once.
        if (fadeUp) {
            handler.postDelayed(new PointsUpdateRunnable(this, newBalance, oldBalance), DELAY_TIME);
        } else {
            handler.post(new BalanceUpdateRunnable(this, newBalance));
        }
    }

    public void expandViewTouchDelegate(final View view) {
        ((View) view.getParent()).post(new TouchExpandRunnable(this, view));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.plus_btn) {
            // The next count is taken only if it is still affordable and stays at most 999. With
            // count 3, rate 50 and balance 180, 4 * 50 = 200 is over 180, so the count stays 3.
            int redeemNumber = Integer.parseInt(redeemNumberView.getText().toString());

            Redeem.RedeemRate redeemRate = Redeem.getInstance().getRedeemRate();
            if (redeemRate != null) {
                int redeemCost = redeemNumber + 1;
                if (redeemCost * redeemRate.rate <= Points.getInstance().getPoints() && redeemNumber < 999) {
                    redeemNumberView.setText(String.valueOf(redeemCost));
                    redeemButton.setEnabled(true);
                }
            }
        } else if (id == R.id.minus_btn) {
            int redeemNumber = Integer.parseInt(redeemNumberView.getText().toString());

            if (redeemNumber > 0) {
                redeemNumber--;
                redeemNumberView.setText(String.valueOf(redeemNumber));
            }

            // Redeem is turned off whenever the counter reaches 0, including when it was already
            // 0.
            if (redeemNumber == 0) {
                redeemButton.setEnabled(false);
            }
        } else if (id == R.id.redeem_btn) {
            int redeemNumber = Integer.parseInt(redeemNumberView.getText().toString());
            // A zero count does nothing. Without a network only a toast is shown, and otherwise
            // the confirm dialog gets the count and the handler.
            if (redeemNumber != 0) {
                if (!NetworkChecker.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(this, getString(R.string.nonetwork), Toast.LENGTH_SHORT).show();
                } else {
                    new RedeemConfirmDialog(this, redeemNumber, this.handler).show();
                }
            }
        } else if (id == R.id.back_arrow) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_layout);

        LuckyWheelView wheelView = (LuckyWheelView) findViewById(R.id.lucky_wheel_view);
        wheelView.setActivity(this);
        wheelView.setFinishListener(this);

        handler = new Handler();
        initViews();

        // The login on a user change runs before refreshBalance, so the balance shown first may
        // still be the old one until the sync finishes.
        boolean userChanged = getIntent().getBooleanExtra("extra_user_changed", false);
        refreshIfNeeded(userChanged);
        refreshBalance();
        Points.getInstance().addListener(this);


        /**
         * open event statistics
         */
        AdStats stats = Sdk.getInstance().getAdStats();
        if (stats != null) {
            stats.onEvent((byte) 1);
        }
    }

    @Override
    protected void onDestroy() {
        // Registered in onCreate; the Points singleton would otherwise keep this screen.
        Points.getInstance().removeListener(this);
        super.onDestroy();
    }
}

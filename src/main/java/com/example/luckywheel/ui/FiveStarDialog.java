/*
 * Full-screen dialog whose star count comes from how long an ad stayed open. As the ad's show
 * listener, it records the open time in onOpened, turns the elapsed time into whole seconds in
 * onClosed, stores that value and shows itself. onCreate then binds the star views, maps the
 * seconds to 1–5 stars through scoreForStars, saves the count and fills the stars one at a time
 * through a chain of animation callbacks. Dismissing the dialog notifies the FinishListener.
 */
package com.example.luckywheel.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.luckywheel.ad.AdObject;
import com.example.luckywheel.util.StarStore;
import com.calveria.luckywheel.R;

public class FiveStarDialog extends ActivityDialog implements AdObject.AdShowListener {
    /**
     * Band bounds in seconds, lower bound inclusive and upper bound exclusive. loadThresholds
     * overwrites these defaults on every scoreForStars call.
     */
    private static int LOW_MIN = 0;
    private static int LOW_MAX = 1;
    private static int MID_MIN = 1;
    private static int MID_MAX = 4;
    private static int HIGH_MIN = 4;
    private static int HIGH_MAX = 8;
    private static int TOP_MIN = 8;
    private static int TOP_MAX = 20;
    private static int MAX_SCORE = 20;
    /**
     * Uptime in ms when the ad opened. It stays 0 if onOpened never ran, so onOpened must come
     * before onClosed for the duration to mean anything.
     */
    private long startTime;
    /**
     * Whole seconds the ad was open. onClosed sets it before show(), so onCreate can score it.
     */
    private int adSeconds;
    private LinearLayout starLayout;
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;
    private TextView scoreText;
    private FinishListener listener;

    /**
     * Reloads the bands, then tests from the top: seconds at or above MAX_SCORE give 5, and the
     * TOP, HIGH and MID bands give 4, 3 and 2. Anything else, including the LOW band and negative
     * values, gives 1. With the loaded bands, 5 s falls in 3–9 and gives 3, 9 s gives 4, 1 s gives
     * 2 and 20 s gives 5.
     */
    public static int scoreForStars(int seconds) {
        int stars;
        loadThresholds();
        if (MAX_SCORE <= seconds) {
            stars = 5;
        } else if (TOP_MIN > seconds || seconds >= TOP_MAX) {
            if (HIGH_MIN > seconds || seconds >= HIGH_MAX) {
                if (MID_MIN > seconds || seconds >= MID_MAX) {
                    if (LOW_MIN <= seconds && seconds < LOW_MAX) {
                        return 1;
                    }
                    stars = 1;
                } else {
                    stars = 2;
                }
            } else {
                stars = 3;
            }
        } else {
            stars = 4;
        }
        return stars;
    }

    public FiveStarDialog(Activity activity, FinishListener finishListener) {
        super(activity);
        this.listener = finishListener;
    }

    /**
     * Out-of-range values end at once through resultListener. Otherwise one star animates, and
     * SpinCallback receives remaining - 1 and the next index.
     */
    final void fillStars(int remaining, int index, ResultListener resultListener) {
        if (remaining == 0 || remaining > 5) {
            if (resultListener != null) {
                resultListener.onResult();
                return;
            }
            return;
        }
        if (index < 0 || index > 4) {
            if (resultListener != null) {
                resultListener.onResult();
                return;
            }
            return;
        }
        // Maps index 0–4 to the star views set in bindViews. Before onCreate these are null, and
        // then nothing animates and resultListener is not called.
        ImageView imageView = null;
        switch (index) {
            case 0:
                imageView = star1;
                break;
            case 1:
                imageView = star2;
                break;
            case 2:
                imageView = star3;
                break;
            case 3:
                imageView = star4;
                break;
            case 4:
                imageView = star5;
                break;
        }
        if (imageView != null) {
            animateStar(imageView, new SpinCallback(this, remaining - 1, index + 1, resultListener));
        }
    }

    /**
     * Swaps in the filled star drawable and then plays the twinkle. CallbackOnAnimationEnd
     * receives resultListener, so the next step waits for the twinkle to finish. A null view
     * reports completion at once.
     */
    private void animateStar(ImageView imageView, ResultListener resultListener) {
        if (imageView == null) {
            if (resultListener != null) {
                resultListener.onResult();
                return;
            }
            return;
        }
        imageView.setImageResource(R.drawable.star_filled);
        Animation twinkle = AnimationUtils.loadAnimation(this.activity, R.anim.star_twinkle);
        if (twinkle != null) {
            twinkle.setAnimationListener(new CallbackOnAnimationEnd(this, resultListener));
            imageView.startAnimation(twinkle);
        }
    }

    /**
     * Starts at the first star, with a DismissAction as the chain's final listener.
     */
    private void fillStarsUpTo(int stars) {
        fillStars(stars, 0, new DismissAction(this));
    }

    /**
     * Must run after setContentView in onCreate, because until then the star and layout fields
     * stay null.
     */
    private void bindViews() {
        star1 = (ImageView) findViewById(R.id.score_star_1);
        star2 = (ImageView) findViewById(R.id.score_star_2);
        star3 = (ImageView) findViewById(R.id.score_star_3);
        star4 = (ImageView) findViewById(R.id.score_star_4);
        star5 = (ImageView) findViewById(R.id.score_star_5);
        scoreText = (TextView) findViewById(R.id.scale_star_text_view);
        starLayout = (LinearLayout) findViewById(R.id.score_star_layout);
    }

    /**
     * Scores adSeconds, saves the star count that updateGoStar later shows on the go badge, and
     * fills that many stars. For example, 12 s gives 4 stars.
     */
    private void applyScore() {
        int stars = scoreForStars(adSeconds);
        StarStore.getInstance(activity).setLastScoreStar(stars);
        fillStarsUpTo(stars);
    }

    /**
     * Compares both views' window positions, then over 500 ms moves the star row toward the score
     * label while shrinking it to a fifth around its centre, keeping the end state. The offsets
     * are the gap divided by 0.2, so a label 40 px to the right gives a 200 px translate.
     * DismissOnAnimationEnd receives the end event.
     */
    final void animateScoreLabel() {
        int[] starLocation = new int[2];
        starLayout.getLocationInWindow(starLocation);
        int[] labelLocation = new int[2];
        scoreText.getLocationInWindow(labelLocation);
        int dx = labelLocation[0] - starLocation[0];
        int dy = labelLocation[1] - starLocation[1];
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(500L);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(new TranslateAnimation(0.0f, dx / 0.2f, 0.0f, dy / 0.2f));
        animationSet.addAnimation(new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f, 0.5f, 0.5f));
        animationSet.setAnimationListener(new DismissOnAnimationEnd(this));
        starLayout.startAnimation(animationSet);
    }

    /**
     * Splits the fixed band string on '|' into five parts. The first four are min,max pairs for
     * LOW, MID, HIGH and TOP in that order, and the fifth is the MAX_SCORE value, so the bands
     * become 0–1, 1–3, 3–9 and 9–20 with MAX_SCORE 20. An empty part or a parse error ends the
     * loop, leaving earlier parts applied and later fields unchanged.
     */
    private static void loadThresholds() {
        String[] split;
        if (TextUtils.isEmpty("0,1|1,3|3,9|9,20|20") || (split = "0,1|1,3|3,9|9,20|20".split("\\|")) == null || split.length != 5) {
            return;
        }
        for (int i = 0; i < 5; i++) {
            try {
                String part = split[i];
                if (TextUtils.isEmpty(part)) {
                    return;
                }
                String[] range = part.split(",");
                // Parts 0–3 are used only as pairs and part 4 only as a single number. A part of
                // any other shape is skipped without ending the loop.
                if (range != null && range.length == 2 && i != 4) {
                    int min = Integer.parseInt(range[0]);
                    int max = Integer.parseInt(range[1]);
                    switch (i) {
                        case 0:
                            LOW_MIN = min;
                            LOW_MAX = max;
                            break;
                        case 1:
                            MID_MIN = min;
                            MID_MAX = max;
                            break;
                        case 2:
                            HIGH_MIN = min;
                            HIGH_MAX = max;
                            break;
                        case 3:
                            TOP_MIN = min;
                            TOP_MAX = max;
                            break;
                    }
                } else if (range != null && range.length == 1 && i == 4) {
                    MAX_SCORE = Integer.parseInt(range[0]);
                }
            } catch (Exception e) {
                return;
            }
        }
    }

    @Override
    public void onOpened() {
        // uptimeMillis stops during deep sleep, so time with the device asleep is not counted.
        startTime = SystemClock.uptimeMillis();
    }

    @Override
    public void onClosed() {
        // 12,800 ms open gives 12 after integer division. The value is stored for requestCredits
        // to score, and show() then builds the dialog on first show, where onCreate reads
        // adSeconds.
        adSeconds = (int) (SystemClock.uptimeMillis() - startTime);
        adSeconds /= 1000;
        StarStore.getInstance(getContext()).setLastTimeLength(adSeconds);
        show();
    }

    @Override
    public void dismiss() {
        // The listener fires even when ActivityDialog skipped the real dismiss because the
        // activity is finishing.
        super.dismiss();
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_five_star);
        bindViews();
        applyScore();
        getWindow().setGravity(Gravity.FILL);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}

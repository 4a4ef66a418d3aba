package com.example.luckywheel.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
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

/**
 * Shown after the ad closes. It turns how long the ad stayed open into one to five stars, stores
 * them, fills the stars one after another and finally runs DismissAction.
 */
public class FiveStarDialog extends ActivityDialog implements AdObject.AdShowListener {
    /**
     * Half-open [MIN, MAX) ranges. loadThresholds overwrites these defaults before each scoring,
     * so LOW 0-1, MID 1-3, HIGH 3-9, TOP 9-20 and MAX 20 apply.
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
    private long startTime;
    private int rating;
    private LinearLayout starLayout;
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;
    private TextView scoreText;
    private FinishListener listener;
    private Activity activity2;

    /**
     * Maps seconds to stars, checked from the top. At least MAX_SCORE gives 5, then TOP 4, HIGH 3
     * and MID 2; anything else, negatives included, gives 1. E.g. 0→1, 2→2, 5→3, 12→4, 25→5.
     */
    public static int scoreForStars(int i) {
        int i2;
        loadThresholds();
        if (MAX_SCORE <= i) {
            i2 = 5;
        } else if (TOP_MIN > i || i >= TOP_MAX) {
            if (HIGH_MIN > i || i >= HIGH_MAX) {
                if (MID_MIN > i || i >= MID_MAX) {
                    if (LOW_MIN <= i && i < LOW_MAX) {
                        return 1;
                    }
                    i2 = 1;
                } else {
                    i2 = 2;
                }
            } else {
                i2 = 3;
            }
        } else {
            i2 = 4;
        }
        return i2;
    }

    public FiveStarDialog(Activity activity, FinishListener finishListener) {
        super(activity);
        this.activity2 = activity;
        this.listener = finishListener;
    }

    /**
     * i is the number of stars still to fill and i2 is the star index. Out-of-range values end at
     * once through resultListener. Otherwise one star animates, and SpinCallback receives i - 1
     * and the next index.
     */
    final void fillStars(int i, int i2, ResultListener resultListener) {
        if (i == 0 || i > 5) {
            if (resultListener != null) {
                resultListener.onResult();
                return;
            }
            return;
        }
        if (i2 < 0 || i2 > 4) {
            if (resultListener != null) {
                resultListener.onResult();
                return;
            }
            return;
        }
        ImageView imageView = null;
        switch (i2) {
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
            animateStar(imageView, new SpinCallback(this, i - 1, i2 + 1, resultListener));
        }
    }

    /**
     * The listener is attached to the animation end, so the next step waits for the twinkle to
     * finish.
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
        Animation loadAnimation = AnimationUtils.loadAnimation(this.activity2, R.anim.star_twinkle);
        if (loadAnimation != null) {
            loadAnimation.setAnimationListener(new CallbackOnAnimationEnd(this, resultListener));
            imageView.startAnimation(loadAnimation);
        }
    }

    private void fillStarsUpTo(int i) {
        fillStars(i, 0, new DismissAction(this));
    }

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
     * The star count is stored before the fill starts, so refreshStars on the wheel sees it once
     * the round ends.
     */
    private void applyScore() {
        int scoreForStars = scoreForStars(rating);
        StarStore.getInstance(activity2).setLastScoreStar(scoreForStars);
        fillStarsUpTo(scoreForStars);
    }

    /**
     * Moves the star row onto the score label while shrinking it to 20% around its top-left
     * corner. The measured offset is divided by 0.2 because the set's scale also shrinks the move;
     * e.g. a 40 px gap becomes a 200 px translate.
     */
    final void animateScoreLabel() {
        int[] iArr = new int[2];
        starLayout.getLocationInWindow(iArr);
        int[] iArr2 = new int[2];
        scoreText.getLocationInWindow(iArr2);
        int i = iArr2[0] - iArr[0];
        int i2 = iArr2[1] - iArr[1];
        float f = 0.2f;
        float f2 = 0.5f;
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(500L);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(new TranslateAnimation(0.0f, i / 0.2f, 0.0f, i2 / 0.2f));
        animationSet.addAnimation(new ScaleAnimation(1.0f, f, 1.0f, f, 0.5f, f2));
        animationSet.setAnimationListener(new DismissOnAnimationEnd(this));
        starLayout.startAnimation(animationSet);
    }

    /**
     * Parses five '|' parts: four "min,max" pairs, then a lone maximum. A bad part stops parsing;
     * earlier fields keep their new values and later ones keep their old ones.
     */
    private static void loadThresholds() {
        String[] split;
        if (TextUtils.isEmpty("0,1|1,3|3,9|9,20|20") || (split = "0,1|1,3|3,9|9,20|20".split("\\|")) == null || split.length != 5) {
            return;
        }
        for (int i = 0; i < 5; i++) {
            try {
                String str = split[i];
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                String[] split2 = str.split(",");
                if (split2 != null && split2.length == 2 && i != 4) {
                    int parseInt = Integer.parseInt(split2[0]);
                    int parseInt2 = Integer.parseInt(split2[1]);
                    switch (i) {
                        case 0:
                            LOW_MIN = parseInt;
                            LOW_MAX = parseInt2;
                            break;
                        case 1:
                            MID_MIN = parseInt;
                            MID_MAX = parseInt2;
                            break;
                        case 2:
                            HIGH_MIN = parseInt;
                            HIGH_MAX = parseInt2;
                            break;
                        case 3:
                            TOP_MIN = parseInt;
                            TOP_MAX = parseInt2;
                            break;
                    }
                } else if (split2 != null && split2.length == 1 && i == 4) {
                    MAX_SCORE = Integer.parseInt(split2[0]);
                }
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * uptimeMillis is not affected by wall-clock changes.
     */
    @Override // com.example.luckywheel.ad.AdObject.AdShowListener
    public void onOpened() {
        startTime = SystemClock.uptimeMillis();
    }

    /**
     * Seconds the ad stayed open, rounded down; e.g. 7400 ms gives 7. The value is stored for
     * requestCredits and scored here, and then the dialog shows.
     */
    @Override // com.example.luckywheel.ad.AdObject.AdShowListener
    public void onClosed() {
        rating = (int) (SystemClock.uptimeMillis() - startTime);
        rating /= 1000;
        StarStore.getInstance(getContext()).setLastTimeLength(rating);
        show();
    }

    /**
     * Notifies the listener after every dismiss call, even one ActivityDialog skipped.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * Scoring runs in onCreate, so stars are computed and stored only when the dialog is first
     * shown.
     */
    @Override // android.app.Dialog
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_five_star);
        bindViews();
        applyScore();
        getWindow().setGravity(119);
        getWindow().setLayout(-1, -1);
    }
}

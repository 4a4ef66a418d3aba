/*
 * Wraps the Google Mobile Ads rewarded-video ad as an AdProvider, loading from one of two ad unit
 * ids chosen through getInstance(type). onCreate initializes MobileAds, keeps the activity as
 * context and calls init, which registers a listener and starts a load. The listener sets isLoaded
 * and forwards start and reward events to the AdListener2. On close it calls init again, so the
 * next video is already loading before the caller asks. Statistics carry source 1 for the first
 * load and 2 for reloads after a close, plus 8 or 9 depending on adtype.
 */
package com.ixvotec.ad.Admob;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ixvotec.ad.AdConfig;
import com.ixvotec.ad.AdListener2;
import com.ixvotec.ad.AdProvider;
import com.ixvotec.util.stat.ad.AdStatReporter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdmobVideoAds extends AdProvider {
    private static AdmobVideoAds sInstance;
    public final static String ADMOB_IDS = "YOUR_ADMOB_REWARDED_ID";
    public final static String ADX_IDS = "YOUR_ADX_REWARDED_ID";
    /**
     * init reads this when the load starts, so the type must be passed to getInstance before
     * onCreate for it to take effect.
     */
    public static String RESULT_IDS = "YOUR_ADMOB_REWARDED_DEFAULT_ID";
    public final static int ADMOB_AD_TYPE = 1;
    public final static int ADX_AD_TYPE = 2;
    /**
     * Static and shared by all callers, so the last getInstance call decides it.
     */
    private static int adtype = ADMOB_AD_TYPE;
    private RewardedVideoAd mAd;
    private AdListener2 mListener;
    private Context context;
    private String TAG = "AdmobVideoAds";
    private int source  = 1;
    boolean isLoaded = false;
    private AdmobVideoAds() {

    }

    public static AdmobVideoAds getInstance(int type) {
        if (sInstance == null) {
            synchronized (AdmobVideoAds.class) {
                if (sInstance == null) {
                    sInstance = new AdmobVideoAds();
                }
            }
        }
        // Runs on every call, not just the first one; a type other than 1 or 2 keeps the previous
        // id and type.
        if(type == ADMOB_AD_TYPE){
            adtype = ADMOB_AD_TYPE;
            RESULT_IDS = ADMOB_IDS;
        }else if(type == ADX_AD_TYPE){
            adtype = ADX_AD_TYPE;
            RESULT_IDS = ADX_IDS;
        }
        return sInstance;
    }

    @Override
    public void onCreate(Activity act) {
        Log.d(TAG,"onCreate");
        MobileAds.initialize(act);
        // Must be set before init, which does nothing while context is null, so no ad loads until
        // onCreate has run.
        context = act;
        init();
        // The callbacks read source when they fire, not when init registered them.
        source = 1;
        if(adtype == ADMOB_AD_TYPE){
            new AdStatReporter().report(ADMOB_AD_TYPE, 0, source, 8, AdConfig.REWARDED_VIDEO_KEY);
        }else if(adtype == ADX_AD_TYPE){
            new AdStatReporter().report(ADMOB_AD_TYPE, 0, source, 9, AdConfig.REWARDED_VIDEO_KEY);
        }
    }

    private void init() {
        if(context != null) {
            // Cleared before each load, so canShow stays false from the start of a reload until
            // onRewardedVideoAdLoaded.
            isLoaded = false;
            mAd = MobileAds.getRewardedVideoAdInstance(context);
            mAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    isLoaded = true;
                    Log.d(TAG, "on ad onRewardedVideoAdLoaded");
                    if (adtype == ADMOB_AD_TYPE) {
                        new AdStatReporter().report(2, 0, source, 8, AdConfig.REWARDED_VIDEO_KEY);
                    } else if (adtype == ADX_AD_TYPE) {
                        new AdStatReporter().report(2, 0, source, 9, AdConfig.REWARDED_VIDEO_KEY);
                    }
                }

                @Override
                public void onRewardedVideoAdOpened() {
                    Log.d(TAG, "on ad onRewardedVideoAdOpened");
                }

                @Override
                public void onRewardedVideoStarted() {
                    Log.d(TAG, "on ad start");
                    if (mListener != null) {
                        mListener.onAdStarted();
                    }
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    Log.d(TAG, "on ad onFinished");
                    // Reloading on close keeps a video ready without any prepare call; init also
                    // replaces this listener with a new one.
                    init();
                    // Changed after init returns; callbacks for this reload that fire after this
                    // line report source 2.
                    source = 2;
                    if (adtype == ADMOB_AD_TYPE) {
                        new AdStatReporter().report(ADMOB_AD_TYPE, 0, source, 8, AdConfig.REWARDED_VIDEO_KEY);
                    } else if (adtype == ADX_AD_TYPE) {
                        new AdStatReporter().report(ADMOB_AD_TYPE, 0, source, 9, AdConfig.REWARDED_VIDEO_KEY);
                    }
                }

                @Override
                public void onRewarded(RewardItem rewardItem) {
                    Log.d(TAG, "rewardItem");
                    if (mListener != null) {
                        // Always passes false, and the amount and type in rewardItem are not
                        // forwarded.
                        mListener.onAdRewarded(false);
                    }
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {
                    Log.d(TAG, "on ad onRewardedVideoAdLeftApplication");
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int errorCode) {
                    Log.d(TAG, "on ad onViewShowFail"+errorCode);
                    if (adtype == ADMOB_AD_TYPE) {
                        new AdStatReporter().report(3, errorCode, source, 8, AdConfig.REWARDED_VIDEO_KEY);
                    } else if (adtype == ADX_AD_TYPE) {
                        new AdStatReporter().report(3, errorCode, source, 9, AdConfig.REWARDED_VIDEO_KEY);
                    }
                }
            });
            mAd.loadAd(RESULT_IDS, new AdRequest.Builder().build());
            Log.d(TAG, RESULT_IDS);
        }
    }

    @Override
    public boolean canShow(int mode) {
        // mode is ignored.
        return mAd != null && isLoaded;
    }

    @Override
    public boolean show(int mode) {
        boolean isShow = false;
        try {
            // Goes through canShow, so show returns false before the first load completes and
            // while a reload after a close is pending. SDK exceptions are printed and also give
            // false.
            if (canShow(mode)) {
                mAd.show();
                isShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isShow;
    }

    @Override
    public void setListener(AdListener2 l) {
        mListener = l;
    }


}

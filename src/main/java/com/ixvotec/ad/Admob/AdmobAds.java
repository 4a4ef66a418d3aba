/*
 * Serves one interstitial through the Google Mobile Ads SDK behind the AdProvider interface, with
 * the ad unit id chosen by the app's distribution channel. onCreate initializes the AppLovin SDK
 * and runs init, which builds the InterstitialAd once and starts a load. prepare later either
 * reloads the existing object or rebuilds it through init. The shared mInterstitialAd is set to
 * null when the ad closes, so a prepare is needed before show can succeed again. mReqAdSource tags
 * each load statistic with what started the load: 1 for init and 2 for prepare.
 */
package com.ixvotec.ad.Admob;

import android.app.Activity;

import com.analytics.agent.core.EventAgent;
import com.applovin.sdk.AppLovinSdk;
import com.ixvotec.ad.AdConfig;
import com.ixvotec.ad.AdListener2;
import com.ixvotec.ad.AdProvider;
import com.ixvotec.report.AdErrorReporter;
import com.ixvotec.tile2.GameApp;
import com.ixvotec.tile2.ui.AppActivity;
import com.ixvotec.util.ChannelUtil;
import com.example.luckywheel.network.DeviceInfo;
import com.ixvotec.util.LogUtil;
import com.ixvotec.util.stat.ad.AdStatLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;

public class AdmobAds extends AdProvider {
    /**
     * Created lazily by getInstance; every construction rewrites the static RESULT_IDS.
     */
    private static AdmobAds sInstance;
    private AdListener2 mIAdListener;
    public static String RESULT_IDS;
    private static final String DEV_ID = "YOUR_ADMOB_DEV_UNIT_ID";
    private InterstitialAd mInterstitialAd;
    private int mReqAdSource = 1;
    public AdmobAds() {
        // Channels are checked in order, and the fourth id is the fallback when none of the first
        // three match, so RESULT_IDS is set once any instance exists.
        if(ChannelUtil.isChannelOne()){
            RESULT_IDS = "YOUR_ADMOB_INTERSTITIAL_ID_1";
        }else if(ChannelUtil.isChannelTwo()){
            RESULT_IDS = "YOUR_ADMOB_INTERSTITIAL_ID_2";
        }else if(ChannelUtil.isChannelThree()){
            RESULT_IDS = "YOUR_ADMOB_INTERSTITIAL_ID_3";
        }else{
            RESULT_IDS = "YOUR_ADMOB_INTERSTITIAL_ID_4";
        }
    }

    public static AdmobAds getInstance() {
        if (sInstance == null) {
            synchronized (AdmobAds.class) {
                if (sInstance == null) {
                    sInstance = new AdmobAds();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onCreate(Activity act) {
        AppLovinSdk.initializeSdk(act);
        new AdStatLogger().report(1, 0, 1, 3);
        init();
    }

    private void init() {
        // Resets the source to 1 even when reached from prepare through newRequest, so a load that
        // rebuilds a closed ad is also reported with source 1.
        mReqAdSource = 1;
        try{
            // An existing object is left alone here, and newRequest reloads it instead. The ad is
            // built on the activity from AppActivity, not on the one passed to onCreate.
            if(mInterstitialAd == null){
                mInterstitialAd = new InterstitialAd(AppActivity.getActivity());
                mInterstitialAd.setAdUnitId(RESULT_IDS);
                mInterstitialAd.setAdListener(mAdListener);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                new AdStatLogger().report(1, 0, mReqAdSource, 101);
                LogUtil.log("admob","prepare");
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void newRequest() {
        if(mInterstitialAd == null){
            init();
        }else if(!mInterstitialAd.isLoaded()){
            LogUtil.log("admob","prepare");
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            new AdStatLogger().report(1, 0, mReqAdSource, 101);
        }
    }
    @Override
    public boolean canShow(int mode) {
        // Reports availability for every mode without checking load state; show does that check
        // and returns false when nothing is loaded.
        return true;
    }

    @Override
    public boolean show(int mode) {
        boolean isShow = false;
        try{
            // mode is ignored. The ad is shown only when the object exists and has finished
            // loading; otherwise false is returned and nothing happens.
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                LogUtil.log("admob","show---adapter name = "+mInterstitialAd.getMediationAdapterClassName());
                mInterstitialAd.show();
                isShow = true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        LogUtil.log("admob","show() + isShow = "+isShow);
        return isShow;
    }

    @Override
    public void prepare() {
        mReqAdSource = 2;
        newRequest();
    }

    @Override
    public void setListener(AdListener2 l) {
        mIAdListener = l;
    }

    private static void reportToUmeng(String eventId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mcc", DeviceInfo.getMcc(GameApp.appContext));
        hashMap.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        EventAgent.onEventWithParams(GameApp.appContext, eventId, hashMap);
        EventAgent.onEvent(GameApp.appContext, eventId + "_1");
    }

    private AdListener mAdListener = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            if (null != mIAdListener) {
                mIAdListener.onAdClosed();
            }
            LogUtil.log("admob","onAdClosed");
            // Dropping the object makes the next prepare go through init and build a new
            // InterstitialAd, because nothing here reloads a shown interstitial.
            mInterstitialAd = null;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            AdErrorReporter errorReporter = new AdErrorReporter();
            errorReporter.report(AdConfig.INTERSTITIAL_ERROR_KEY, errorCode, "");
            int myErrorCode = 1;
            // Maps the SDK code into the statistic's own codes: 2 stays 2, 3 becomes 1, and any
            // other value, such as 0 or 1, becomes 4.
            switch (errorCode) {
                case 2:
                    myErrorCode = 2;
                    break;
                case 3:
                    myErrorCode = 1;
                    break;
                default:
                    myErrorCode = 4;
            }
            // Reads mReqAdSource when the callback fires, so it reflects the most recent init or
            // prepare.
            new AdStatLogger().report(3, myErrorCode, mReqAdSource, 101);
            LogUtil.log("admob","onAdFailedToLoad = "+errorCode+"  myErrorCode:"+myErrorCode);
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            LogUtil.log("admob","onAdLeftApplication");
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            LogUtil.log("admob","onAdOpened");
            if (null != mIAdListener) {
                mIAdListener.onAdOpened();
            }
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // Only statistics happen here; show reads the loaded state from isLoaded rather than
            // from a field.
            new AdStatLogger().report(2, 0, mReqAdSource, 101);
            LogUtil.log("admob","onAdLoaded");
        }
    };
}

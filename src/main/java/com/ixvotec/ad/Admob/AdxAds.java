/*
 * Acts as a mediation custom-event interstitial that loads a Google Mobile Ads interstitial, using
 * serviceParam as the ad unit id. requestInterstitialAd stores the mediation listener and starts
 * the load. The AdListener relays load, failure, open and close back to that listener and logs
 * load statistics. showInterstitial shows the ad only after it has loaded, and destroy drops the
 * reference.
 */
package com.ixvotec.ad.Admob;

import android.app.Activity;

import com.ixvotec.util.LogUtil;
import com.ixvotec.util.stat.ad.AdStatLogger;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdxAds implements CustomEventInterstitial {
    private InterstitialAd mInterstitial;
    /**
     * Null until the first request; each callback checks it before relaying.
     */
    private CustomEventInterstitialListener mCustomEventListener = null;

    @Override
    public void requestInterstitialAd(CustomEventInterstitialListener customEventInterstitialListener, Activity activity, String label, String serviceParam, MediationAdRequest mediationAdRequest, Object customEventExtra) {
        LogUtil.log("zzb_adx", "requestInterstitialAd ---" + serviceParam);
        mCustomEventListener = customEventInterstitialListener;
        // Each request builds a new InterstitialAd and replaces any earlier one.
        mInterstitial = new InterstitialAd(activity);
        mInterstitial.setAdUnitId(serviceParam);
        mInterstitial.setAdListener(mAdListener);
        mInterstitial.loadAd(new AdRequest.Builder().build());
        new AdStatLogger().report(1, 0, 3, 2);
    }

    @Override
    public void showInterstitial() {
        // Does nothing when no ad has loaded, and the mediation listener gets no callback in that
        // case.
        if (mInterstitial != null && mInterstitial.isLoaded()) {
            mInterstitial.show();
        }
    }

    @Override
    public void destroy() {
        // Only drops the reference, so a later showInterstitial does nothing.
        mInterstitial = null;
    }

    private AdListener mAdListener = new AdListener() {
        @Override
        public void onAdClosed() {
            if (mCustomEventListener != null) {
                mCustomEventListener.onDismissScreen();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            if (mCustomEventListener != null) {
                mCustomEventListener.onFailedToReceiveAd();
            }
            int myErrorCode = 1;
            // Same mapping as the statistics code elsewhere: 2 stays 2, 3 becomes 1, and any other
            // code becomes 4.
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
            new AdStatLogger().report(3, myErrorCode, 3, 2);
            LogUtil.log("zzb_adx", "onAdFailedToLoad ---" + errorCode + "  myErrorCode:"+myErrorCode);
        }

        @Override
        public void onAdLeftApplication() {

        }

        @Override
        public void onAdOpened() {
            if (mCustomEventListener != null) {
                mCustomEventListener.onPresentScreen();
            }
            LogUtil.log("zzb_adx", "onAdOpened ---");
        }

        @Override
        public void onAdLoaded() {
            LogUtil.log("zzb_adx", "onAdLoaded ---");
            if (mCustomEventListener != null) {
                mCustomEventListener.onReceivedAd();
            }
            new AdStatLogger().report(2, 0, 3, 2);
        }

    };
}

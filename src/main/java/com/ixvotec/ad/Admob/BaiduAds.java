/*
 * Adapts the h object from com.duapps.ad to the mediation custom-event interstitial interface.
 * requestInterstitialAd stores the mediation listener and calls setIAD, which builds h once, hooks
 * its i callbacks to that listener and then calls a on it. isLoaded is set by onAdReceive and
 * gates showInterstitial. showInterstitial clears the flag, so each show needs a fresh successful
 * request.
 */
package com.ixvotec.ad.Admob;

import android.app.Activity;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.ixvotec.util.stat.ad.AdStatLogger;
import com.duapps.ad.h;
import com.duapps.ad.i;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

public class BaiduAds implements CustomEventInterstitial {
    private h iad;
    private CustomEventInterstitialListener mListener;
    /**
     * True only between onAdReceive and the next show or request.
     */
    private boolean isLoaded = false;
    private String Tag = "BaiduAds";
    private AppLovinAd lastAd;

    @Override
    public void requestInterstitialAd(CustomEventInterstitialListener customEventInterstitialListener, Activity activity, String label, String serviceParam, MediationAdRequest mediationAdRequest, Object customEventExtra) {
        Log.d(Tag, "requestInterstitialAd ---" + serviceParam);
        // Must be set before setIAD, because the i callbacks call mListener without a null check.
        mListener = customEventInterstitialListener;
        setIAD(activity);
    }

    @Override
    public void showInterstitial() {
        // Skipped silently unless the latest request has been received.
        if (isLoaded && iad != null) {
            iad.b();
            Log.d(Tag, "showInterstitial ---");
            // Cleared after showing, so a second call does nothing until another request succeeds.
            isLoaded = false;
        }
    }

    @Override
    public void destroy() {
        if (iad != null) {
            iad.d();
        }
    }

    private void setIAD(Activity mActivity) {
    	// h is built once, on the first Activity passed in. Later requests reuse it and its
    	// callbacks, which read the mListener field and so reach the newest listener.
    	if (iad == null) {
            iad = new h(mActivity, 138420, h.a_2.NORMAL);
            iad.a(new i() {
                @Override
                public void onAdReceive() {
                    isLoaded = true;
                    Log.d(Tag, "onAdReceive ---");
                    mListener.onReceivedAd();
                    new AdStatLogger().report(2, 0, 3, 4);
                }

                @Override
                public void onAdFail(int error) {
                    mListener.onFailedToReceiveAd();
                    Log.d(Tag, "onAdFail ---"+error);
                    new AdStatLogger().report(3, error, 3, 4);
                }

                @Override
                public void onAdPresent() {
                    mListener.onPresentScreen();
                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdDismissed() {
                    mListener.onDismissScreen();
                }
            });
        }
        // Reset before each request, so showInterstitial stays off until this request's
        // onAdReceive.
        isLoaded = false;
        iad.a();
        new AdStatLogger().report(1, 0, 3, 4);
    }

}

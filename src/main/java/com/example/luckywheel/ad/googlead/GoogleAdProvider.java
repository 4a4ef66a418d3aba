/*
 * Loads Google interstitials for a unit's own ad unit id and, once each finishes loading, wraps it
 * in an AdmobInterstitialAd and adds it to the unit's sorted ad list. Subclasses supply the id and
 * priority. Loading is asynchronous: load starts a request, and InterstitialLoadListener later
 * calls back into the inner loader, which reaches the outer unit's list.
 */
package com.example.luckywheel.ad.googlead;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.example.luckywheel.ad.AdObject;
import com.example.luckywheel.ad.AdUnit;
import com.example.luckywheel.ad.AdmobInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public abstract class GoogleAdProvider extends AdUnit{

    private InterstitialLoader loader = new InterstitialLoader();

    private void addAd(InterstitialAd interstitialAd) {
        if (interstitialAd != null) {
            AdmobInterstitialAd interstitialAdWrapper = new AdmobInterstitialAd();
            // The sort order is the unit's priority; the wrapper's own priority comes from
            // AdConfig in setAd.
            interstitialAdWrapper.setAdWithOrder(interstitialAd, getPriority());
            ads.add(interstitialAdWrapper);
        }
    }

    @Override
    public void load(Context context, AdObject.AdLoadListener listener) {
        loader.loadInterstitial(context, getAdUnitId(), listener);
    }


    class InterstitialLoader {

        private void loadInterstitial(Context context, String placementId, @NonNull AdObject.AdLoadListener listener) {
            // A null context or empty id starts no request and never calls the listener.
            if (context == null || TextUtils.isEmpty(placementId)) {
                return;
            }
            InterstitialAd interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(placementId);
            interstitialAd.setAdListener(new InterstitialLoadListener(this, interstitialAd, listener));
            buildRequest(interstitialAd);
        }

        // 将加载完成的广告加入当前广告位
        void addLoadedAd(InterstitialAd interstitialAd) {
            addAd(interstitialAd);
        }

        // 构造广告请求并提交给 interstitialAd
        private void buildRequest(InterstitialAd interstitialAd) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }
}

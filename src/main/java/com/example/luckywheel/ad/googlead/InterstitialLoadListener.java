/*
 * Watches one interstitial while it loads: on success it hands the ad to the loader before calling
 * the load listener, so the listener sees it already stored; a failure goes to the superclass
 * only, with no retry or callback.
 */
package com.example.luckywheel.ad.googlead;

import com.example.luckywheel.ad.AdObject;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

class InterstitialLoadListener extends AdListener {

    final GoogleAdProvider.InterstitialLoader loader;
    final InterstitialAd ad;
    final AdObject.AdLoadListener listener;

    InterstitialLoadListener(GoogleAdProvider.InterstitialLoader loader, InterstitialAd ad, AdObject.AdLoadListener listener) {
        this.loader = loader;
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        loader.addLoadedAd(ad);
        if (listener != null) {
            listener.onLoaded();
        }
    }
}

/*
 * Forwards the show-time callbacks of one interstitial to an AdShowListener, and reports a stats
 * event through the owning ad's reporter when the user leaves the app from the ad.
 */
package com.example.luckywheel.ad;

import com.google.android.gms.ads.AdListener;

class AdmobInterstitialListener extends AdListener {

    final AdmobInterstitialAd owner;
    final AdObject.AdShowListener listener;

    AdmobInterstitialListener(AdmobInterstitialAd owner, AdObject.AdShowListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (listener != null) {
            listener.onClosed();
        }
    }

    @Override
    public void onAdLeftApplication() {
        // The reporter is null when the Sdk had none at construction.
        if (owner.statsReporter != null) {
            owner.statsReporter.onEvent((byte) 4);
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        if (listener != null) {
            listener.onOpened();
        }
    }
}

/*
 * Wraps a Google InterstitialAd, taking its priority from AdConfig by ad unit id and treating it
 * as valid while loaded and fresh; showing attaches a listener that forwards open and close
 * events.
 */
package com.example.luckywheel.ad;

import android.util.Log;

import com.example.luckywheel.core.Sdk;
import com.example.luckywheel.stats.AdStats;
import com.example.luckywheel.ad.cache.AdExpiry;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobInterstitialAd extends AdObject<InterstitialAd>{

    AdStats statsReporter;

    public AdmobInterstitialAd() {
        statsReporter = Sdk.getInstance().getAdStats();
    }

    private void showInterstitial(AdObject.AdShowListener listener) {
        // An unloaded ad returns here without showing, and the listener never gets a callback.
        if (ad == null || !ad.isLoaded()) {
            return;
        }
        ad.setAdListener(new AdmobInterstitialListener(this, listener));
        ad.show();
    }

    @Override
    public void show(AdShowListener listener) {
        showInterstitial(listener);
        Log.d("new_ad", "AdmobAdObject show : " + ad.getAdUnitId());
        if (statsReporter != null) {
            statsReporter.onEvent((byte) 3);
        }
    }

    @Override
    protected void setAd(InterstitialAd ad) {
        String placementId = ad.getAdUnitId();
        this.priority = lookupPriority(placementId);
        Log.d("new_ad", "AdmobAdObject placementId = " + placementId + ", priority = " + priority);

        // One hour in milliseconds (3,600,000); with the 10-minute margin in AdExpiry the ad stays
        // fresh for 50 minutes after loadTime.
        cacheDuration = 60 * 60 * 1000;
        loadTime = System.currentTimeMillis();

        this.ad = ad;
    }

    @Override
    public boolean isValid() {
        if (ad == null || !ad.isLoaded()) {
            return false;
        }
        return AdExpiry.isFresh(cacheDuration, loadTime);
    }
}

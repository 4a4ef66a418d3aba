/*
 * Holds ad units, shows the ad chosen by getAd and reports whether any unit has a valid ad;
 * initAds runs in the constructor, before subclass constructor bodies.
 */
package com.example.luckywheel.ad;

import android.content.Context;
import android.util.Log;

import java.util.List;

public abstract class AdManager<T extends AdObject, H extends AdUnit> {

    protected List<H> ads;

    public AdManager() {
        initAds();
    }

    public abstract T getAd(Context context);

    public abstract void initAds();

    public void show(Context context, AdObject.AdShowListener listener) {
        T ad = getAd(context);
        // A null ad means nothing is shown and the listener gets no callback.
        if (ad != null) {
            ad.show(listener);
            Log.d("new_ad", "show Ad: " + ad.getClass().getName());
        }
    }

    public boolean hasAd() {
        // An empty list is filled by initAds but still answers false on this call.
        if (ads == null || ads.size() == 0) {
            initAds();
            return false;
        }
        for(AdUnit ad : ads) {
            if (ad.isAvailable()) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Chooses the ad to show by sorting units by their head ad's priority, polling the first available
 * unit and then asking every unit to load again if it has no valid ad.
 */
package com.example.luckywheel.ad;

import android.content.Context;

import java.util.Collections;

public abstract class PriorityAdManager<T extends AdObject> extends AdManager {

    @Override
    public T getAd(Context context) {
        if (ads == null || ads.size() == 0) {
            initAds();
            preloadAds(context);
            // The first call on an empty list only starts loading and returns null.
            return null;
        }
        Collections.sort(ads);
        T adObject = null;
        for(Object item : ads) {
            AdUnit unit = (AdUnit) item;
            if (unit.isAvailable()) {
                adObject = (T) unit.poll();
                break;
            }
        }
        preloadAds(context);
        return adObject;
    }

    public void preloadAds(Context context) {
        if (ads == null || ads.size() == 0) {
            initAds();
        }
        for(Object item : ads) {
            AdUnit adUnit = (AdUnit) item;
            adUnit.loadIfEmpty(context, null);
        }
    }
}

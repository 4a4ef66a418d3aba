/*
 * Holds the loaded ads of one ad source in a synchronized AdList, so they stay sorted by
 * descending priority. load and loadIfEmpty fetch more, hasValidAd drops invalid ads from the head
 * until a valid one is found, and poll takes that head. Units compare by the priority of their
 * current head ad.
 */
package com.example.luckywheel.ad;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class AdUnit<T extends AdObject> implements Comparable {

    protected List<T> ads;
    public AdUnit() {
        ads = Collections.synchronizedList(new AdList());
    }

    public abstract String getAdUnitId();

    public int comparePriority(AdUnit that) {
        return that.topPriority() - this.topPriority();
    }

    public void removeAd(AdObject ad) {
        synchronized (ads) {
            if (ads != null && ads.size() > 0) {
                ads.remove(ad);
            }
        }
    }

    public abstract int getPriority();

    public abstract void load(Context context, AdObject.AdLoadListener listener);

    public void loadIfEmpty(Context context, AdObject.AdLoadListener listener) {
        if (!isAvailable()) {
            load(context, listener);
        }
    }

    /**
     * Once isAvailable returns true the invalid head ads are gone, so index 0 is valid.
     */
    public T poll() {
        if (!isAvailable()) {
            return null;
        }

        T lastAd = ads.get(0);
        removeAd(lastAd);
        return lastAd;
    }

    @Override
    public int compareTo(Object o) {
        return comparePriority((AdUnit) o);
    }

    public boolean isAvailable() {
        return hasValidAd();
    }

    public boolean hasValidAd() {
        if (ads == null) {
            ads = new ArrayList<>();
            return false;
        }

        if (ads.size() == 0) {
            return false;
        }

        // Stops at the first valid ad; invalid ads after it stay in the list.
        for (Iterator<T> it = this.ads.iterator(); it.hasNext(); ) {
            T ad = it.next();

            if (!ad.isValid()) {
                it.remove();
            } else {
                return true;
            }
        }
        return false;
    }


    protected int topPriority() {
        // An empty unit counts as 0, so it sorts after units whose head has a positive priority.
        if (ads == null || ads.size() == 0 || ads.get(0) == null) {
            return 0;
        } else {
            return ads.get(0).getPriority();
        }
    }

}

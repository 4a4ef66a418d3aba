/*
 * Base wrapper for one loaded ad of SDK type T, carrying a priority, a cache lifetime and a load
 * time that subclasses fill in setAd, and ordering itself by descending priority in sorted lists.
 */
package com.example.luckywheel.ad;

import com.example.luckywheel.core.AdConfig;

public abstract class AdObject<T> implements Comparable {
    protected T ad;
    protected int priority;

    protected long cacheDuration;
    protected long loadTime;
    private int sortOrder;

    public abstract void show(AdShowListener listener);

    public interface AdLoadListener {
        void onLoaded();
    }

    public interface AdShowListener {
        /**
         * 广告展示时的回调
         */
        void onOpened();

        /**
         * 广告关闭时的回调
         */
        void onClosed();
    }

    /**
     * Returns that minus this, so higher priority sorts first: priorities 5 and 2 give 2 - 5 = -3,
     * putting the 5 ahead.
     */
    public int comparePriority(AdObject that) {
        return that.getPriority() - this.getPriority();
    }


    public int lookupPriority(String placementId) {
        return AdConfig.getInstance().getPriority(placementId);
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    protected abstract void setAd(T ad);

    /**
     * Records the order before setAd runs.
     */
    public void setAdWithOrder(T ad, int order) {
        setSortOrder(order);
        setAd(ad);
    }

    public abstract boolean isValid();

    public int getPriority() {
        return priority;
    }

    @Override
    public int compareTo(Object o) {
        return comparePriority((AdObject)o);
    }
}

/*
 * Checks ad freshness against a load time; durations of 10 minutes or less are never fresh.
 */
package com.example.luckywheel.ad.cache;

public class AdExpiry {

    /**
     * 判断广告是否仍在缓存有效期内（预留 10 分钟余量）
     */
    public static boolean isFresh(long cacheDuration, long loadTime) {
        return System.currentTimeMillis() - loadTime < cacheDuration - 10 * 60 * 1000;
    }
}

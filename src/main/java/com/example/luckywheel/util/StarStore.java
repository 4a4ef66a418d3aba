/*
 * Process-wide int settings kept in the "lucky_wheel_config" preferences file. Named pairs store
 * the last watch-ad time length, default 5, and the last score star, default 0.
 */
package com.example.luckywheel.util;

import android.content.Context;

public class StarStore {
    private static StarStore instance;

    private SharedPrefs prefs;

    private StarStore(Context context) {
        prefs = new SharedPrefs("lucky_wheel_config", context);
    }

    /**
     * Synchronized so only one instance is made; the context of the first call is the one used,
     * and later contexts are ignored.
     */
    public static synchronized StarStore getInstance(Context context) {
        if (instance == null) {
            instance = new StarStore(context);
        }

        return instance;
    }


    public int getInt(String string, int defValue) {
        return prefs.getInt(string, defValue);
    }

    public void putInt(String key, int value) {
        prefs.putInt(key, value);
    }

    public int getLastTimeLength() {
        return getInt("watch_ad_last_time_length", 5/* default len */);
    }

    public void setLastTimeLength(int timeLen) {
        putInt("watch_ad_last_time_length", timeLen);
    }

    public int getLastScoreStar() {
        return getInt("watch_ad_last_score_star", 0);
    }

    public void setLastScoreStar(int value) {
        putInt("watch_ad_last_score_star", value);
    }
}

/*
 * Process-wide SDK entry point. It keeps the app key, app id, peer id and stats object and
 * forwards init and setPeerId to its listeners in a fixed order: the wheel launcher first, then
 * AdConfig. So setting a peer id opens the wheel screen before ad ids are requested and ads are
 * preloaded.
 */
package com.example.luckywheel.core;

import android.content.Context;
import android.text.TextUtils;

import com.example.luckywheel.ad.cache.ImageCacheManager;
import com.example.luckywheel.stats.AdStats;

import java.util.ArrayList;
import java.util.List;

public class Sdk {

    private static Sdk instance;

    private String appKey, appId, peerId;
    private AdStats adStats;

    private List<SdkListener> listeners;

    private Sdk() {
        listeners = new ArrayList<>();
        listeners.add(new LuckyWheelLauncher());
        listeners.add(AdConfig.getInstance());
    }

    public static Sdk getInstance() {
        if (instance == null) {
            synchronized (Sdk.class) {
                if (instance == null) {
                    instance = new Sdk();
                }
            }
        }

        return instance;
    }

    /**
     * Null or empty ids throw before anything is stored. The id is saved before listeners run, so
     * requests built from them read the new value.
     */
    public void setPeerId(Context context, String peerId) {
        if (TextUtils.isEmpty(peerId)) {
            throw new NullPointerException("peerId must be non-null!");
        }

        this.peerId = peerId;

        for (SdkListener listener : listeners) {
            if (listener != null) {
                listener.setPeerId(context, this.peerId);
            }
        }
    }

    /**
     * Only appKey is checked. appId and adStats may be null.
     */
    public void init(Context context, String appKey, String appId, AdStats adStats) {
        if (TextUtils.isEmpty(appKey)) {
            throw new NullPointerException("appKey must be non-null!");
        }
        this.appKey = appKey;
        this.appId = appId;
        this.adStats = adStats;

        for (SdkListener listener : listeners) {
            if (listener != null) {
                listener.init(context);
            }
        }

        // Runs after the listeners, so AdConfig's first request starts before the image cache is
        // set up.
        ImageCacheManager.getInstance().init(context);
    }

    String getAppKey() {
        return appKey;
    }

    String getPeerId() {
        return peerId;
    }

    String getAppId() {
        return appId;
    }

    public AdStats getAdStats() {
        return adStats;
    }

}

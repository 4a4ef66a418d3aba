/*
 * Process-wide singleton that carries the last loaded native ad and the caller's callbacks from
 * the ad unit to NativeAdActivity, which reads and then clears the ad.
 */
package com.example.luckywheel.ad.googlead.admob;

import android.content.Context;

import com.example.luckywheel.ui.WheelCallbacks;
import com.google.android.gms.ads.formats.NativeAd;

public class NativeAdHolder {

    private static NativeAdHolder instance;

    private NativeAd nativeAd;

    private WheelCallbacks listener;

    private NativeAdHolder(){}

    public static NativeAdHolder getInstance() {
        if (instance == null) {
            synchronized (NativeAdHolder.class) {
                if (instance == null) {
                    instance = new NativeAdHolder();
                }
            }
        }

        return instance;
    }

    /**
     * A null context returns with no callback at all. With no ad held, the caller gets onClose and
     * no screen opens; otherwise the listener is stored for the activity to fetch, and then the
     * screen starts.
     */
    public void show(Context context, WheelCallbacks listener) {
        if (context == null) return;

        if (nativeAd == null) {
            if (listener != null) {
                listener.onClose();
            }
            return;
        }

        this.listener = listener;

        NativeAdActivity.start(context);

    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public WheelCallbacks getListener() {
        return listener;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void clear() {
        this.nativeAd = null;
    }
}

/*
 * Represents a native ad whose display and validity are both handled by the shared NativeAdHolder,
 * not by the ad stored here.
 */
package com.example.luckywheel.ad;

import android.content.Context;
import android.util.Log;

import com.example.luckywheel.ad.googlead.admob.NativeAdHolder;
import com.google.android.gms.ads.formats.NativeAd;

public class AdmobNativeAd extends AdObject<NativeAd>{

    private Context context;
    private String placementId;

    public AdmobNativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public void show(AdShowListener listener) {
        // Events from the holder are mapped to open and close by AdmobNativeListener.
        NativeAdHolder.getInstance().show(context, new AdmobNativeListener(this, listener));
    }

    @Override
    protected void setAd(NativeAd ad) {
        this.priority = lookupPriority(this.placementId);
        Log.d("new_ad", "AdmobAdObject placementId = " + placementId + ", priority = " + priority);

        cacheDuration = 60 * 60 * 1000;
        loadTime = System.currentTimeMillis();

        this.ad = ad;
    }

    @Override
    public boolean isValid() {
        // Validity depends only on the holder having an ad, so cacheDuration and loadTime are not
        // checked.
        return NativeAdHolder.getInstance().getNativeAd() != null;
    }
}

/*
 * Ad unit that asks AdMob for one native ad in either the app-install or the content format. Each
 * loaded listener passes the delivered ad to handleAd. handleAd stores it in NativeAdHolder for
 * NativeAdActivity and appends a wrapped AdmobNativeAd to the inherited ads list.
 */
package com.example.luckywheel.ad.googlead.admob;

import android.content.Context;

import com.example.luckywheel.ad.AdObject;
import com.example.luckywheel.ad.AdUnit;
import com.example.luckywheel.ad.AdmobNativeAd;
import com.example.luckywheel.core.AdConfig;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;

public class AdmobNativeUnit extends AdUnit {

    public String getConfigKey() {
        return "admob_native";
    }

    @Override
    public String getAdUnitId() {
        // Looked up on each call, so ids replaced by a later server config are used; null when the
        // config has no admob_native entry.
        return AdConfig.getInstance().getAdId(getConfigKey());
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void load(Context context, AdObject.AdLoadListener listener) {
        // Asset image URLs are requested because NativeAdActivity fetches the icon and cover
        // bitmaps by URL; only one image per ad is asked for.
        AdLoader adLoader = new AdLoader.Builder(context, getAdUnitId())
                .forAppInstallAd(new AppInstallAdLoadedListener(this, context, listener))
                .forContentAd(new ContentAdLoadedListener(this, context, listener))
                .withAdListener(new AdLoadFailureListener(this))
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setRequestMultipleImages(false)
                        .setReturnUrlsForImageAssets(true)
                        .build())
                .build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Null ads are skipped; each call replaces the ad held in NativeAdHolder, so the screen shows
     * the latest one.
     */
    void handleAd(Context context, NativeAd nativeAd) {
        if (nativeAd != null) {
            NativeAdHolder.getInstance().setNativeAd(nativeAd);
            AdmobNativeAd nativeAdObj = new AdmobNativeAd(context, getAdUnitId());
            nativeAdObj.setAdWithOrder(nativeAd, getPriority());
            this.ads.add(nativeAdObj);
        }
    }
}

/*
 * Receives an app-install native ad for AdmobNativeUnit. It stores the ad through handleAd before
 * calling onLoaded, so the load listener runs with the ad already in NativeAdHolder and in the
 * unit's list; a null listener is skipped.
 */
package com.example.luckywheel.ad.googlead.admob;

import android.content.Context;

import com.example.luckywheel.ad.AdObject;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

class AppInstallAdLoadedListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {

    final AdmobNativeUnit owner;
    final Context context;
    final AdObject.AdLoadListener listener;

    AppInstallAdLoadedListener(AdmobNativeUnit owner, Context context, AdObject.AdLoadListener listener) {
        this.owner = owner;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {

        owner.handleAd(context, nativeAppInstallAd);
        if (listener != null) {
            listener.onLoaded();
        }
    }
}

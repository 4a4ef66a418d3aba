/*
 * Receives a content native ad for AdmobNativeUnit and passes it to handleAd before calling
 * onLoaded, so the ad is already stored when the load listener runs; a null listener is skipped.
 */
package com.example.luckywheel.ad.googlead.admob;

import android.content.Context;

import com.example.luckywheel.ad.AdObject;
import com.google.android.gms.ads.formats.NativeContentAd;

class ContentAdLoadedListener implements NativeContentAd.OnContentAdLoadedListener {

    final AdmobNativeUnit owner;
    final Context context;
    final AdObject.AdLoadListener listener;

    ContentAdLoadedListener(AdmobNativeUnit owner, Context context, AdObject.AdLoadListener listener) {
        this.owner = owner;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd nativeContentAd) {
        owner.handleAd(context, nativeContentAd);
        if (listener != null) {
            listener.onLoaded();
        }
    }
}

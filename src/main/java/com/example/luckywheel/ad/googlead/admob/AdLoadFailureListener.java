/*
 * Ad listener given to the native ad loader; it keeps its owning unit and takes no action when a
 * load fails.
 */
package com.example.luckywheel.ad.googlead.admob;

import com.google.android.gms.ads.AdListener;

class AdLoadFailureListener extends AdListener {

    final AdmobNativeUnit owner;

    AdLoadFailureListener(AdmobNativeUnit owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}

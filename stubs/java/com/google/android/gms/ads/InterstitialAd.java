// Stand-in for the Google Mobile Ads SDK's InterstitialAd: loads when it has a unit id and a connected
// network, and a shown ad stays on screen for DISPLAY_TIME_MS before it closes.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class InterstitialAd {
    /** How long a shown stand-in ad stays on screen. Also used by the rewarded video ad. */
    static final long DISPLAY_TIME_MS = 5000;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** No mediation is involved: names the class that filled the loaded ad, or null. */
    public String getMediationAdapterClassName() {
        return loaded ? getClass().getName() : null;
    }

    public void loadAd(AdRequest request) {
        final int errorCode = loadErrorCode(context, adUnitId);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = errorCode < 0;
                if (adListener == null) {
                    return;
                }
                if (loaded) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(errorCode);
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdOpened();
                }
            }
        });
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        }, DISPLAY_TIME_MS);
    }

    /** Returns the error code a load would fail with right now, or -1 when it can succeed. */
    static int loadErrorCode(Context context, String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            return AdRequest.ERROR_CODE_INVALID_REQUEST;
        }
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return AdRequest.ERROR_CODE_NETWORK_ERROR;
        }
        return -1;
    }
}

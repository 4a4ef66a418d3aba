// Stand-in for the DU ad SDK's interstitial (h): a() loads, b() shows, d() destroys. A placement id
// <= 0 fails with 1 (invalid request). Nothing is delivered after d().
package com.duapps.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class h {
    private static final int ERROR_INVALID_PLACEMENT = 1;

    public enum a_2 {
        NORMAL
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int placementId;
    private i listener;
    private boolean loaded;
    private boolean destroyed;

    public h(Activity activity, int placementId, a_2 type) {
        this.placementId = placementId;
    }

    public void a(i listener) {
        this.listener = listener;
    }

    public void a() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                loaded = placementId > 0;
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onAdReceive();
                } else {
                    listener.onAdFail(ERROR_INVALID_PLACEMENT);
                }
            }
        });
    }

    public void b() {
        if (!loaded || destroyed) {
            return;
        }
        loaded = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onAdPresent();
                    listener.onAdDismissed();
                }
            }
        });
    }

    public void d() {
        destroyed = true;
        loaded = false;
        listener = null;
    }
}

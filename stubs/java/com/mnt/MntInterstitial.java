// Stand-in for the Batmobi SDK's MntInterstitial: a loaded interstitial that can be shown once.
package com.mnt;

import android.os.Handler;
import android.os.Looper;

public class MntInterstitial {
    private IAdListener listener;
    private boolean loaded = true;

    MntInterstitial(IAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * In this stub show() displays nothing and only posts onAdShowed then onAdClosed, unlike the
     * SDK, which displays the interstitial.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShowed();
                    listener.onAdClosed();
                }
            }
        });
    }

    public void onDestory() {
        loaded = false;
        listener = null;
    }
}

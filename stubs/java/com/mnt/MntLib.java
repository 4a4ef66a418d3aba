// Stand-in for the Batmobi SDK's MntLib: init keeps the app key, load delivers a new MntInterstitial.
// An empty placement id, a missing app key or a non-interstitial type fails with 1 (invalid request).
package com.mnt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class MntLib {
    private static final int ERROR_INVALID_REQUEST = 1;
    private static String appKey;

    public static void init(Context context, String appKey) {
        MntLib.appKey = appKey;
    }

    public static void load(final MntBuild build) {
        final boolean valid = !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(build.placementId)
                && build.adType == MntAdType.INTERSTITIAL_320X480.getType();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (build.listener == null) {
                    return;
                }
                if (valid) {
                    build.listener.onAdLoadFinish(new MntInterstitial(build.listener));
                } else {
                    build.listener.onAdError(new AdError(ERROR_INVALID_REQUEST));
                }
            }
        });
    }
}

/*
 * Game activity that stores itself as the static current activity. In onCreate it builds three ad
 * providers and calls their onCreate. It then forwards resume and pause to them in the same order.
 */
package com.ixvotec.tile2.ui;

import android.app.Activity;
import android.os.Bundle;

import com.ixvotec.ad.AdProvider;
import com.ixvotec.ad.Admob.AdmobAds;
import com.ixvotec.ad.Admob.AdmobVideoAds;
import com.ixvotec.ad.adcolony.AdColonyProvider;

/**
 * The game's activity; the ad providers build their ads on the one now created.
 */
public class AppActivity extends Activity {
    /**
     * Overwritten on each onCreate, so it points at the most recently created instance.
     */
    private static Activity activity;
    private AdProvider[] providers;

    public static Activity getActivity() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Must be filled here, before onResume and onPause loop over it.
        providers = new AdProvider[] {AdmobAds.getInstance(),
                AdmobVideoAds.getInstance(AdmobVideoAds.ADMOB_AD_TYPE), AdColonyProvider.getInstance()};
        for (AdProvider provider : providers) {
            provider.onCreate(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (AdProvider provider : providers) {
            provider.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (AdProvider provider : providers) {
            provider.onPaused(this);
        }
    }
}

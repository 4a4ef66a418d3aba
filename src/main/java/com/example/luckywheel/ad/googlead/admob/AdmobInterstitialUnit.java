/*
 * Interstitial unit that reads its ad unit id from the shared AdConfig under its own config key,
 * keeps GoogleAdProvider's availability check unchanged, and reports a fixed priority of 0.
 */
package com.example.luckywheel.ad.googlead.admob;

import com.example.luckywheel.ad.googlead.GoogleAdProvider;
import com.example.luckywheel.core.AdConfig;

public class AdmobInterstitialUnit extends GoogleAdProvider {

    public String getConfigKey() {
        return "admob_interstitial";
    }

    @Override
    public String getAdUnitId() {
        // Returns null when the current config has no "admob_interstitial" entry.
        return AdConfig.getInstance().getAdId(getConfigKey());
    }

    /**
     * The override only delegates, so whether an ad is ready is decided by GoogleAdProvider.
     */
    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }

    @Override
    public int getPriority() {
        return 0;
    }
}

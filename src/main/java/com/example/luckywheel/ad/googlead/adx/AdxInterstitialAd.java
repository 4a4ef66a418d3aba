/*
 * Google ad provider whose unit id is looked up in AdConfig under the adx_interstitial key on each
 * call, with a fixed priority of 0 and availability left to the parent.
 */
package com.example.luckywheel.ad.googlead.adx;

import com.example.luckywheel.ad.googlead.GoogleAdProvider;
import com.example.luckywheel.core.AdConfig;

public class AdxInterstitialAd extends GoogleAdProvider {

    public String getConfigKey() {
        return "adx_interstitial";
    }

    @Override
    public String getAdUnitId() {
        return AdConfig.getInstance().getAdId(getConfigKey());
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }

    @Override
    public int getPriority() {
        return 0;
    }
}

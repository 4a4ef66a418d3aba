/*
 * Singleton priority manager whose unit list holds an AdMob interstitial unit, an
 * AdxInterstitialAd and an AdMob native unit.
 */
package com.example.luckywheel.ad;

import android.content.Context;

import com.example.luckywheel.ad.googlead.admob.AdmobInterstitialUnit;
import com.example.luckywheel.ad.googlead.admob.AdmobNativeUnit;
import com.example.luckywheel.ad.googlead.adx.AdxInterstitialAd;

import java.util.ArrayList;

public class DefaultAdManager extends PriorityAdManager{

    private static DefaultAdManager instance;

    private DefaultAdManager() {
    }

    /**
     * Created on first call; construction already runs initAds.
     */
    public static DefaultAdManager getInstance() {
        if (instance == null) {
            instance = new DefaultAdManager();
        }
        return instance;
    }

    @Override
    public void initAds() {
        // The null check stops repeat calls from adding the units twice; among equal priorities
        // stable sorting keeps this order.
        if (ads == null) {
            ads = new ArrayList<>();
            ads.add(new AdmobInterstitialUnit());

            ads.add(new AdxInterstitialAd());

            ads.add(new AdmobNativeUnit());
        }
    }

    @Override
    public void show(Context context, AdObject.AdShowListener listener) {
        super.show(context, listener);
    }
}

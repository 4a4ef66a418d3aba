/*
 * Checks how DefaultAdManager picks an ad once its three units are preloaded. getAd should return
 * the ad of highest priority, and the interstitial unit should load again after giving one out.
 * Showing that ad and leaving the app should record events 3 and 4. An ad older than 50 minutes
 * should be skipped in favour of the next unit's.
 */
package com.example.luckywheel.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.example.luckywheel.ad.googlead.admob.AdmobInterstitialUnit;
import com.example.luckywheel.ui.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job L9: DefaultAdManager's three units, the choice of ad and the interstitial's events.
 */
@RunWith(RobolectricTestRunner.class)
public class AdChoiceTest {

    /**
     * Returns the first unit in the manager's list that is an instance of type, and fails the test
     * if there is none.
     */
    private static AdUnit unit(Class<?> type) {
        for (Object unit : DefaultAdManager.getInstance().ads) {
            if (type.isInstance(unit)) {
                return (AdUnit) unit;
            }
        }
        throw new AssertionError(type);
    }

    @Test
    public void theValidAdOfHighestPriorityIsShownAndItsUnitRefills() {
        Host.init(Host.APP_KEY);
        Context context = Host.app();
        DefaultAdManager manager = DefaultAdManager.getInstance();
        assertEquals(3, manager.ads.size());
        manager.preloadAds(context);
        AdUnit admob = unit(AdmobInterstitialUnit.class);
        Host.waitFor(() -> admob.isAvailable() && unit(com.example.luckywheel.ad.googlead.adx.AdxInterstitialAd.class).isAvailable());
        // With only one ad left, the pick below empties the unit, so the later wait on isAvailable
        // proves that it refilled.
        while (admob.ads.size() > 1) {
            admob.poll();
        }

        AdmobInterstitialAd picked = (AdmobInterstitialAd) manager.getAd(context);
        assertEquals("demo-admob-interstitial", picked.ad.getAdUnitId());
        assertEquals(3, picked.getPriority());
        Host.waitFor(admob::isAvailable);

        // Cleared so only the events from show and onAdLeftApplication are compared.
        Host.events.clear();
        picked.show(null);
        new AdmobInterstitialListener(picked, null).onAdLeftApplication();
        assertEquals(java.util.List.of("3", "4"), Host.events);

        // An interstitial goes stale after 50 minutes and is passed over for the next priority.
        for (Object ad : admob.ads) {
            ((AdObject) ad).loadTime -= 51 * 60 * 1000;
        }
        // Every admob ad is now 51 minutes old, past the 50-minute limit, so getAd falls through
        // to the ad with unit id demo-adx-interstitial.
        AdmobInterstitialAd next = (AdmobInterstitialAd) manager.getAd(context);
        assertEquals("demo-adx-interstitial", next.ad.getAdUnitId());
        Host.waitFor(admob::isAvailable);
        assertTrue(admob.ads.size() >= 1);
    }
}

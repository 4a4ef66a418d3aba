/*
 * Drives AdxAds, BaiduAds and BatmobiAds the way mediation does: requestInterstitialAd with a
 * listener, then showInterstitial, then destroy. The listener appends to a list that assertHeard
 * compares exactly and then clears, so each step checks only what it caused. Failures are also
 * checked through the AdStat lines in Robolectric's log. JUnit makes a new instance for each test,
 * so the list and the activity start fresh each time.
 */
package com.ixvotec.ad.Admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.mnt.MntLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each custom event as mediation drives it: request, show, destroy, and what mediation hears.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomEventsTest {
    private final List<String> heard = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final CustomEventInterstitialListener listener = new CustomEventInterstitialListener() {
        public void onReceivedAd() { heard.add("received"); }
        public void onFailedToReceiveAd() { heard.add("failed"); }
        public void onPresentScreen() { heard.add("present"); }
        public void onDismissScreen() { heard.add("dismiss"); }
    };

    private void request(CustomEventInterstitial ad, String serviceParam) {
        ad.requestInterstitialAd(listener, activity, "label", serviceParam, null, null);
        // Idles the main looper so that a load answer posted there reaches the listener before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(CustomEventInterstitial ad) {
        ad.showInterstitial();
        // Advances 5000 ms so that both the present and the dismiss callbacks of a shown ad can be
        // heard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
    }

    /**
     * Looks for an exact match among every message logged under the AdStat tag.
     */
    private static boolean statLogged(String line) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdStat")) {
            if (item.msg.equals(line)) {
                return true;
            }
        }
        return false;
    }

    private void assertHeard(String... events) {
        // Order matters, and extra events fail the compare. Called with no arguments, it asserts
        // that nothing was heard.
        assertEquals(Arrays.asList(events), heard);
        heard.clear();
    }

    @Test
    public void adxLoadsTheUnitShowsAndMapsFailureCodes() {
        AdxAds adx = new AdxAds();
        request(adx, "unit");
        assertHeard("received");
        show(adx);
        assertHeard("present", "dismiss");

        // An empty service parameter fails the load and logs code 4; with no active network, the
        // request below logs code 2.
        request(adx, "");
        assertHeard("failed");
        assertTrue(statLogged("action=3 code=4 source=3 adType=2"));
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        request(adx, "unit");
        assertHeard("failed");
        assertTrue(statLogged("action=3 code=2 source=3 adType=2"));
        adx.destroy();
    }

    @Test
    public void baiduShowsOncePerLoad() {
        BaiduAds baidu = new BaiduAds();
        request(baidu, "");
        assertHeard("received");
        show(baidu);
        assertHeard("present", "dismiss");
        // A second show on the same load gives no callbacks; only a new request makes the ad
        // showable again.
        show(baidu);
        assertHeard();

        request(baidu, "");
        assertHeard("received");
        show(baidu);
        assertHeard("present", "dismiss");
        baidu.destroy();
    }

    @Test
    public void batmobiTakesPlacementAndKeyOnlyAsAPair() throws Exception {
        Field appKey = MntLib.class.getDeclaredField("appKey");
        appKey.setAccessible(true);
        BatmobiAds batmobi = new BatmobiAds();
        // The service parameter "p1|k1" is split at the bar into a placement and a key, and the
        // key lands in MntLib's static appKey.
        request(batmobi, "p1|k1");
        assertHeard("received");
        // appKey is static, so get takes null as its owner.
        assertEquals("k1", appKey.get(null));
        show(batmobi);
        assertHeard("present", "dismiss");

        // An empty placement makes the load fail, so the override is seen; a lone value keeps it.
        request(batmobi, "|k2");
        assertHeard("failed");
        assertTrue(statLogged("action=3 code=1 source=3 adType=5"));
        request(batmobi, "p3");
        assertHeard("failed");
        assertEquals("k2", appKey.get(null));
        batmobi.destroy();
    }
}

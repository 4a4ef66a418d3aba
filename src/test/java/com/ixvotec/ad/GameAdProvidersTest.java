/*
 * Starts AppActivity, which brings up the game's ad providers, and checks each through a listener
 * in the game's AdListener2 form. The providers are AdmobAds interstitials, AdmobVideoAds rewarded
 * video and AdColonyProvider. They are shared singletons, so tests leave them with no open ad.
 * Static ids such as RESULT_IDS change with what each test sets. Time moves only through idleFor
 * on the main looper, and private or static state is read through the field helper.
 */
package com.ixvotec.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.ixvotec.ad.Admob.AdmobAds;
import com.ixvotec.ad.Admob.AdmobVideoAds;
import com.ixvotec.ad.adcolony.AdColonyProvider;
import com.ixvotec.tile2.ui.AppActivity;
import com.jirbo.adcolony.f;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The game's ad providers, started by AppActivity, load, show and tell a listener of the game.
 */
@RunWith(RobolectricTestRunner.class)
public class GameAdProvidersTest {
    /** How long the stand-in's shown ads stay open (InterstitialAd.DISPLAY_TIME_MS). */
    private static final long SHOWN_MS = 5000;
    private final List<String> heard = new ArrayList<>();
    private final AdListener2 listener = new AdListener2() {
        public void onAdOpened() { heard.add("opened"); }
        public void onAdClosed() { heard.add("closed"); }
        public void onAdStarted() { heard.add("started"); }
        public void onAdRewarded(boolean rewarded) { heard.add("rewarded " + rewarded); }
        public void onAdFinished(boolean finished) { heard.add("finished " + finished); }
    };

    /**
     * setup runs create, start and resume. Idling with zero time then runs whatever those posted
     * to the main looper.
     */
    private static ActivityController<AppActivity> startGame() {
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        idleFor(0);
        return game;
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Reads a field declared on the given class, which may be a superclass of the owner; owner is
     * null for static fields.
     */
    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void interstitialShowsOnceThenPrepareLoadsANewOne() {
        startGame();
        AdmobAds ads = AdmobAds.getInstance();
        ads.setListener(listener);
        assertTrue(ads.canShow(0));
        // The first show uses the ad loaded while the game started. After SHOWN_MS the listener
        // has heard it open and close.
        assertTrue(ads.show(0));
        idleFor(SHOWN_MS);
        assertEquals(Arrays.asList("opened", "closed"), heard);
        // A shown interstitial is used up; show fails until prepare loads another.
        assertFalse(ads.show(0));
        ads.prepare();
        idleFor(0);
        assertTrue(ads.show(0));
        idleFor(SHOWN_MS); // closed, so the shared AdmobAds holds no ad for the next test
    }

    @Test
    public void interstitialUnitFollowsTheChannel() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("channel", "2");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        new AdmobAds();
        assertEquals("YOUR_ADMOB_INTERSTITIAL_ID_2", AdmobAds.RESULT_IDS);
    }

    @Test
    public void failedInterstitialLoadsReportMappedCodes() throws Exception {
        AppActivity activity = startGame().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // A new AdmobAds, apart from the shared one, is created while there is no active network.
        AdmobAds ads = new AdmobAds();
        ads.onCreate(activity);
        idleFor(0);
        // The private load listener is taken out so that failures can be delivered by hand with
        // chosen error codes.
        AdListener adListener = (AdListener) field(ads, AdmobAds.class, "mAdListener");
        adListener.onAdFailedToLoad(3);
        adListener.onAdFailedToLoad(0);
        assertFalse(ads.show(0));
        List<String> stats = logs("AdStat");
        // Only the three newest AdStat lines are compared, in order, because earlier steps log
        // under the same tag.
        assertEquals(Arrays.asList("action=3 code=2 source=1 adType=101", "action=3 code=1 source=1 adType=101",
                "action=3 code=4 source=1 adType=101"), stats.subList(stats.size() - 3, stats.size()));
        // The EventAgent log also has to carry the error event with code 2.
        assertTrue(logs("EventAgent").contains("event ad_interstitial_error {code=2, message=}"));

        // Back online, prepare loads the same interstitial again.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        ads.prepare();
        idleFor(0);
        assertTrue(ads.show(0));
        idleFor(SHOWN_MS);
    }

    @Test
    public void rewardedVideoPlaysAndLoadsTheNext() {
        startGame();
        // ADMOB_AD_TYPE selects the video units; as checked below, getInstance also sets the
        // static RESULT_IDS.
        AdmobVideoAds video = AdmobVideoAds.getInstance(AdmobVideoAds.ADMOB_AD_TYPE);
        video.setListener(listener);
        assertTrue(video.canShow(0));
        assertTrue(video.show(0));
        idleFor(SHOWN_MS);
        // After a play the next video is loaded, so a second show succeeds without prepare.
        assertTrue(video.show(0));
        idleFor(SHOWN_MS);
        // Each play is heard as "started" then "rewarded false", and the exact compare means
        // nothing else was reported.
        assertEquals(Arrays.asList("started", "rewarded false", "started", "rewarded false"), heard);
        // Both ad types share one instance; asking for ADX only switches RESULT_IDS to ADX_IDS.
        assertSame(video, AdmobVideoAds.getInstance(AdmobVideoAds.ADX_AD_TYPE));
        assertEquals(AdmobVideoAds.ADX_IDS, AdmobVideoAds.RESULT_IDS);
        // Switches the static ids back to ADMOB_IDS, so later tests start from them.
        AdmobVideoAds.getInstance(AdmobVideoAds.ADMOB_AD_TYPE);
        assertEquals(AdmobVideoAds.ADMOB_IDS, AdmobVideoAds.RESULT_IDS);
    }

    @Test
    public void adColonyPlaysOnAnActiveZoneWhileResumed() throws Exception {
        ActivityController<AppActivity> game = startGame();
        AdColonyProvider colony = AdColonyProvider.getInstance();
        colony.setListener(listener);
        game.pause();
        // While paused, show still returns true, but nothing is heard as started.
        assertTrue(colony.show(0));
        idleFor(0);
        assertFalse(heard.contains("started"));
        game.resume();
        // Clears anything heard while paused, so the next compare covers only the show after
        // resume.
        heard.clear();
        assertTrue(colony.canShow(0));
        assertTrue(colony.show(0));
        idleFor(0);
        assertEquals(Arrays.asList("started", "finished true"), heard);
        ((Set<?>) field(null, f.class, "activeZones")).clear();
        assertFalse(colony.canShow(0));
        assertFalse(colony.show(0));
    }
}

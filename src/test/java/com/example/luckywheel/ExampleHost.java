/*
 * Runs the whole program end to end as one Robolectric test. It starts the API server, initializes
 * the SDK and opens the wheel screen the SDK requests. Next it creates the game activity and shows
 * an ad, then drives one custom-event interstitial through request, show and destroy. Finally it
 * posts one task to TaskScheduler. Progress is printed rather than asserted, and the main looper
 * is advanced by hand between steps so posted work runs.
 */
package com.example.luckywheel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.calveria.luckywheel.R;
import com.example.luckywheel.core.Sdk;
import com.example.luckywheel.server.ApiServer;
import com.example.luckywheel.stats.AdStats;
import com.example.luckywheel.ui.LuckyWheelActivity;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.ixvotec.ad.Admob.AdmobAds;
import com.ixvotec.ad.Admob.AdxAds;
import com.ixvotec.tile2.ui.AppActivity;
import com.mopub.nativesdk.threading.TaskScheduler;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: plays each host's part under Robolectric, with the replacement API server and the ad
 * stand-ins from stubs/. Run with: mvn -B test -Dtest=ExampleHost
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    /**
     * Polls up to 1000 times, draining the main looper and sleeping 10 ms each round, so it gives
     * up after roughly 10 s without failing the test.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void run() throws InterruptedException {
        // Integer.getInteger yields null when the luckywheel.api.port system property is not set.
        ApiServer.start(Integer.getInteger("luckywheel.api.port"));
        Application app = RuntimeEnvironment.getApplication();

        // The host app: its AdStats, init, setPeerId, and the screen that setPeerId asks for.
        Sdk.getInstance().init(app, "demo-app-key", "demo-app-id", new AdStats() {
            @Override
            public void onEvent(byte action) {
                System.out.println("host: event " + action);
            }

            @Override
            public void onEvent(byte action, int arg1, int arg2) {
                System.out.println("host: event " + action + " (" + arg1 + ", " + arg2 + ")");
            }
        });
        Sdk.getInstance().setPeerId(app, "example-peer");
        // Under Robolectric startActivity only records the Intent, so it is taken here and the
        // wheel activity is built from it by hand.
        Intent intent = shadowOf(app).getNextStartedActivity();
        final LuckyWheelActivity wheel = Robolectric.buildActivity(LuckyWheelActivity.class, intent).setup().get();
        // A non-empty price is taken as the sign that the wheel screen has finished loading its
        // data.
        until(() -> text(wheel, R.id.price_tv).length() > 0);
        System.out.println("wheel screen: " + text(wheel, R.id.balance) + ", price " + text(wheel, R.id.price_tv)
                + ", redeem count " + text(wheel, R.id.redeem_number_tv));

        // The platform starts the game, whose activity starts its ad providers.
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Drains work the providers posted during onCreate before show is called.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("game: AdmobAds.show returns " + AdmobAds.getInstance().show(0));
        // Moving the looper clock ahead 6 s lets any delayed callbacks queued by show run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // The mediation requests and shows one custom event.
        AdxAds adx = new AdxAds();
        // Each listener method only prints, so the output shows which of the four calls arrive and
        // in what order.
        adx.requestInterstitialAd(new CustomEventInterstitialListener() {
            @Override
            public void onReceivedAd() {
                System.out.println("mediation: received");
            }

            @Override
            public void onFailedToReceiveAd() {
                System.out.println("mediation: failed");
            }

            @Override
            public void onPresentScreen() {
                System.out.println("mediation: present");
            }

            @Override
            public void onDismissScreen() {
                System.out.println("mediation: dismiss");
            }
        }, game, "example", "example-adx-unit", null, null);
        // Lets the request's callbacks run before showInterstitial is called.
        shadowOf(Looper.getMainLooper()).idle();
        adx.showInterstitial();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Destroyed only after the 6 s wait, so callbacks from showing can arrive first.
        adx.destroy();

        // One task on the background thread.
        final CountDownLatch ran = new CountDownLatch(1);
        TaskScheduler.post(0, new Runnable() {
            @Override
            public void run() {
                // The printed thread name shows which thread the scheduler ran the task on.
                System.out.println("TaskScheduler: ran on thread " + Thread.currentThread().getName());
                ran.countDown();
            }
        });
        // Waits at most 5 s; the result is ignored, so a task that never runs does not fail the
        // test.
        ran.await(5, TimeUnit.SECONDS);
    }
}

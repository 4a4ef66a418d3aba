package com.example.luckywheel.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.example.luckywheel.core.AdConfig;
import com.example.luckywheel.core.Points;
import com.example.luckywheel.core.Sdk;
import com.example.luckywheel.server.ApiServer;
import com.example.luckywheel.stats.AdStats;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the host app for the tests: the replacement API server, an AdStats that records each
 * event, Sdk.init and Sdk.setPeerId, and the wheel screen started from the intent they ask for.
 */
public final class Host {
    public static final String APP_KEY = "demo-app-key";
    /** The lifecycle of the screen that open started last. */
    public static ActivityController<LuckyWheelActivity> screen;
    public static final List<String> events = new CopyOnWriteArrayList<>();
    public static final AdStats STATS = new AdStats() {
        @Override
        public void onEvent(byte action) {
            events.add(String.valueOf(action));
        }

        @Override
        public void onEvent(byte action, int arg1, int arg2) {
            events.add(action + "," + arg1 + "," + arg2);
        }
    };

    public static ApiServer server() {
        return ApiServer.start(Integer.getInteger("luckywheel.api.port"));
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until done holds; requests answer on other threads.
     */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Moves the main looper's clock on by ms in steps of 100 ms, each after realMs of real time,
     * so that requests and the real-time ad wait answer along the way.
     */
    public static void run(long ms, long realMs) {
        for (long t = 0; t < ms; t += 100) {
            try {
                Thread.sleep(realMs);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    public static void init(String appKey) {
        server();
        Sdk.getInstance().init(app(), appKey, "demo-app-id", STATS);
        waitFor(() -> AdConfig.getInstance().getAdId("admob_native") != null && AdConfig.getInstance().getAdId("facebook_interstitial") == null);
    }

    /**
     * Opens the wheel screen for a new peer and waits until its sync has ended. A quota spent in
     * an earlier test is restored on the server and in Points.
     */
    public static LuckyWheelActivity open(String appKey, String peerId) {
        init(appKey);
        server().setRemainQuota(APP_KEY, 1000);
        try {
            Field quota = Points.class.getDeclaredField("remainQuota");
            quota.setAccessible(true);
            quota.setInt(Points.getInstance(), 1000);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        screen = Robolectric.buildActivity(LuckyWheelActivity.class, setPeerId(peerId)).setup();
        LuckyWheelActivity activity = screen.get();
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof SyncProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
        return activity;
    }

    public static Intent setPeerId(String peerId) {
        Sdk.getInstance().setPeerId(app(), peerId);
        return shadowOf(app()).getNextStartedActivity();
    }

}

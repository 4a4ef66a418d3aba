package com.example.luckywheel.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.example.luckywheel.core.AdConfig;
import com.example.luckywheel.core.Sdk;
import com.example.luckywheel.server.ApiServer;
import com.example.luckywheel.stats.AdStats;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the host app for the tests: the replacement API server, an AdStats that records each
 * event, Sdk.init and Sdk.setPeerId, and the wheel screen started from the intent they ask for.
 */
final class Host {
    static final String APP_KEY = "demo-app-key";
    static final List<String> events = new CopyOnWriteArrayList<>();
    static final AdStats STATS = new AdStats() {
        @Override
        public void onEvent(byte action) {
            events.add(String.valueOf(action));
        }

        @Override
        public void onEvent(byte action, int arg1, int arg2) {
            events.add(action + "," + arg1 + "," + arg2);
        }
    };

    static ApiServer server() {
        return ApiServer.start(Integer.getInteger("luckywheel.api.port"));
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until done holds; requests answer on other threads.
     */
    static void waitFor(BooleanSupplier done) {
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

    static void init(String appKey) {
        server();
        Sdk.getInstance().init(app(), appKey, "demo-app-id", STATS);
        waitFor(() -> AdConfig.getInstance().getAdId("admob_native") != null && AdConfig.getInstance().getAdId("facebook_interstitial") == null);
    }

    static Intent setPeerId(String peerId) {
        Sdk.getInstance().setPeerId(app(), peerId);
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Opens the wheel screen for a new peer and waits until its sync has ended.
     */
    static LuckyWheelActivity open(String appKey, String peerId) {
        init(appKey);
        LuckyWheelActivity activity = Robolectric.buildActivity(LuckyWheelActivity.class, setPeerId(peerId)).setup().get();
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof SyncProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
        return activity;
    }
}

/*
 * Tests Sdk.init, Sdk.setPeerId and the sync the wheel screen runs on open, against the server
 * Host starts. The init test reads the ad units and priorities AdConfig holds afterwards, and the
 * setPeerId test reads the intent that starts the screen. Two tests work on shared singletons. One
 * drops Points so that a login runs while no screen is open. The other opens with an app key the
 * server does not know, then initialises again with the known key so that later tests get a
 * working config.
 */
package com.example.luckywheel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import com.calveria.luckywheel.R;
import com.example.luckywheel.ad.cache.ImageCacheManager;
import com.example.luckywheel.core.AdConfig;
import com.example.luckywheel.core.Points;
import com.example.luckywheel.core.Sdk;
import com.example.luckywheel.core.UserAuth;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs L1 to L3: init, setPeerId and the wheel screen's sync, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    @Test
    public void initReplacesTheDefaultAdUnitsAndNeedsAnAppKey() {
        Host.init(Host.APP_KEY);
        AdConfig config = AdConfig.getInstance();
        assertEquals("demo-admob-interstitial", config.getAdId("admob_interstitial"));
        // The priority is looked up by the unit's id, not by its key.
        assertEquals(3, config.getPriority("demo-admob-interstitial"));
        assertNull(config.getAdId("facebook_interstitial"));
        assertTrue(ImageCacheManager.getInstance().getImageLoader() != null);
        try {
            Sdk.getInstance().init(Host.app(), "", "demo-app-id", Host.STATS);
            // An empty app key has to throw NullPointerException; reaching fail means init
            // accepted it.
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void setPeerIdOpensTheWheelScreenAndNeedsAPeerId() {
        Host.init(Host.APP_KEY);
        Intent first = Host.setPeerId("peer-open");
        assertEquals(LuckyWheelActivity.class.getName(), first.getComponent().getClassName());
        // The first peer id counts as a change of user.
        assertTrue(first.getBooleanExtra("extra_user_changed", false));
        // Setting the same peer again gives false. The default of true makes the assert fail if
        // the extra is missing.
        assertTrue(!Host.setPeerId("peer-open").getBooleanExtra("extra_user_changed", true));
        try {
            Sdk.getInstance().setPeerId(Host.app(), null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void theScreenSyncsAndShowsBalanceRateAndLargestCount() {
        // Set before open, so the screen's first sync already reads 2550.
        Host.server().setBalance(Host.APP_KEY, "peer-sync", 2550);
        Host.events.clear();
        LuckyWheelActivity activity = Host.open(Host.APP_KEY, "peer-sync");
        assertEquals(activity.getString(R.string.balance, 2550), activity.balanceView.getText().toString());
        assertEquals("100", ((android.widget.TextView) activity.findViewById(R.id.price_tv)).getText().toString());
        // 2550 at a price of 100 affords 25 items, the largest count the screen offers.
        assertEquals("25", ((android.widget.TextView) activity.findViewById(R.id.redeem_number_tv)).getText().toString());
        assertTrue(activity.findViewById(R.id.redeem_btn).isEnabled());
        // contains is used because open may record other events too.
        assertTrue(Host.events.contains("1"));
    }

    @Test
    public void aLoginBeforeAnyScreenHasOpenedKeepsItsBalance() throws ReflectiveOperationException {
        // A new Points, as in a host that has not opened the wheel screen: no listener yet.
        Field instance = Points.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the static field makes the next Points.getInstance build a fresh instance.
        instance.set(null, null);
        Host.server().setBalance(Host.APP_KEY, "peer-no-screen", 4321);
        Host.init(Host.APP_KEY);
        Host.setPeerId("peer-no-screen");
        final AtomicBoolean synced = new AtomicBoolean();
        // The login runs directly, with no screen open. Only success sets the flag, so a failure
        // leaves the wait to time out after 15 s.
        UserAuth.getInstance().login(Host.app(), new UserAuth.UserAuthCallback() {
            @Override
            public void onSuccess() {
                synced.set(true);
            }

            @Override
            public void onFailure() {
            }
        });
        Host.waitFor(synced::get);
        // The synced 4321 has to be held by Points itself.
        assertEquals(4321, Points.getInstance().getPoints());
    }

    @Test
    public void aRefusedSyncOffersRetryAndCancel() {
        // Initialises with the known key first, so the ad units that Host.init waits for are
        // already in AdConfig when open initialises again with the unknown key.
        Host.init(Host.APP_KEY);
        try {
            LuckyWheelActivity activity = Host.open("unknown-app-key", "peer-refused");
            Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SyncFailDialog);
            SyncFailDialog failed = (SyncFailDialog) ShadowDialog.getLatestDialog();
            failed.findViewById(R.id.retry_btn).performClick();
            // Retry has to show the progress dialog at once, before the second refusal arrives.
            assertTrue(ShadowDialog.getLatestDialog() instanceof SyncProgressDialog);
            Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SyncFailDialog);
            SyncFailDialog again = (SyncFailDialog) ShadowDialog.getLatestDialog();
            // A second failure shows a new dialog rather than reshowing the first.
            assertNotSame(failed, again);
            again.findViewById(R.id.cancel_btn).performClick();
            assertTrue(activity.isFinishing());
        } finally {
            // Runs even when an assert fails, so later tests find the SDK initialised with the
            // known key.
            Host.init(Host.APP_KEY);
        }
    }
}

/*
 * Spins the wheel on a screen opened by Host.open and checks what follows: the prize, the settled
 * rotation, the red pocket, the star score, the balance and the stats events. Other tests change
 * the network or the server's quota to reach the offline, spent-quota, no-ad and zero-prize
 * branches. The last test drives the redeem count and the back arrow. Time advances through
 * Host.run, which moves the looper clock in 100 ms steps with real sleeps between them. This lets
 * server replies and the real-time ad wait arrive while animations and delays run.
 */
package com.example.luckywheel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import com.calveria.luckywheel.R;
import com.example.luckywheel.ad.DefaultAdManager;
import com.example.luckywheel.core.Points;
import com.example.luckywheel.util.StarStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs L4, L5 and L7: a spin, the redeem count and the back arrow on the wheel screen that setPeerId opens, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class SpinTest {

    /**
     * Finds the angle the wheel rests at by evaluating its animation one millisecond past its end
     * and taking the rotation out of the resulting matrix.
     */
    private static float restingAngle(View panel) {
        Animation settle = panel.getAnimation();
        Transformation end = new Transformation();
        settle.getTransformation(settle.getStartTime() + settle.getDuration() + 1, end);
        float[] m = new float[9];
        end.getMatrix().getValues(m);
        // For a rotation, MSCALE_X holds the cosine and MSKEW_Y the sine, so atan2 gives the angle
        // in −180..180 degrees. Adding 360 and taking the remainder maps it to 0..360, turning −90
        // into 270.
        return (float) ((Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])) + 360) % 360);
    }

    @Test
    public void aWinningSpinAwardsShowsTheAdScoresStarsAndUpdatesTheBalance() {
        Host.server().setSeed(1);
        LuckyWheelActivity activity = Host.open(Host.APP_KEY, "peer-win");
        // A spin without an ad ends in the no-ad toast, so this test waits for an ad before
        // clicking.
        Host.waitFor(() -> DefaultAdManager.getInstance().hasAd());
        int before = Points.getInstance().getPoints();
        Host.events.clear();

        activity.findViewById(R.id.go_image_view).performClick();
        Host.run(7100, 10);
        // The prize is taken as the change in Points, measured against the balance read after open
        // and the ad wait.
        int won = Points.getInstance().getPoints() - before;
        assertTrue(won > 0);
        RewardSlot slot = PrizeManager.getInstance(activity).findItemByValue(won);
        // The wheel has to settle at the middle of the prize's slot, within half a degree. A slot
        // starting at 30 with a sweep of 60 would rest at 60.
        assertEquals(slot.getStart() + slot.getSweep() / 2, restingAngle(activity.findViewById(R.id.lucky_panel_view)), 0.5);
        RedPocketDialog pocket = (RedPocketDialog) ShadowDialog.getLatestDialog();
        assertEquals("+" + won, ((TextView) pocket.findViewById(R.id.award_credits)).getText().toString());

        // Moves the clock on 8100 ms in 81 steps with 1 ms real sleeps. After that the red pocket
        // has to be closed and the five-star dialog has to be the latest.
        Host.run(3000 + 5000 + 100, 1);
        assertTrue(!pocket.isShowing());
        FiveStarDialog fiveStar = (FiveStarDialog) ShadowDialog.getLatestDialog();
        // The spin is expected to score 3 stars, which also picks the go_star_3 badge checked
        // below.
        assertEquals(3, StarStore.getInstance(activity).getLastScoreStar());
        Host.run(4000, 1);
        assertTrue(!fiveStar.isShowing());
        ImageView badge = activity.findViewById(R.id.go_star_image_view);
        assertEquals(R.drawable.go_star_3, shadowOf(badge.getDrawable()).getCreatedFromResId());
        assertEquals("+" + won, activity.awardTipsView.getText().toString());
        assertEquals(activity.getString(R.string.balance, before + won), activity.balanceView.getText().toString());
        // containsAll ignores order and any other events, so this only checks that actions 2 and 3
        // are present.
        assertTrue(Host.events.containsAll(java.util.List.of("2", "3")));
    }

    /**
     * adsReachable decides the active network and online decides the mobile network entry, so
     * "online with no active network" can be set up. Wi-Fi is always cleared.
     */
    private static void setNetwork(Context context, boolean online, boolean adsReachable) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(adsReachable ? connected : null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, online ? connected : null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
    }

    @Test
    public void withoutNetworkTheWheelOnlyToasts() {
        LuckyWheelActivity activity = Host.open(Host.APP_KEY, "peer-offline");
        setNetwork(activity, false, false);
        Host.events.clear();
        activity.findViewById(R.id.go_image_view).performClick();
        // Runs the full spin time even though the click should stop at the toast, so that a spin
        // that started anyway would have recorded events.
        Host.run(7100, 1);
        assertEquals(activity.getString(R.string.nonetwork), ShadowToast.getTextOfLatestToast());
        assertTrue(Host.events.isEmpty());
    }

    @Test
    public void aSpentQuotaShowsTheOverlayAndTheReachMaxToast() {
        LuckyWheelActivity activity = Host.open(Host.APP_KEY, "peer-quota");
        // The quota is spent on the server only after open, so the screen starts with quota left
        // and meets the limit on the spin.
        Host.server().setRemainQuota(Host.APP_KEY, 0);
        Host.events.clear();
        activity.findViewById(R.id.go_image_view).performClick();
        Host.run(7100, 10);
        String reachMax = activity.getString(R.string.award_credits_reach_max);
        assertEquals(reachMax, ShadowToast.getTextOfLatestToast());
        View overlay = activity.findViewById(R.id.gray_image_view);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        activity.findViewById(R.id.go_image_view).performClick();
        assertTrue(Host.events.contains("6"));
        // Clears the recorded toasts, so the next assert can only pass on a toast shown by the
        // overlay click.
        ShadowToast.reset();
        overlay.performClick();
        assertEquals(reachMax, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noAdWithinTheWaitShowsTheNoAdToast() throws InterruptedException {
        LuckyWheelActivity activity = Host.open(Host.APP_KEY, "peer-no-ad");
        // The state is set on both the screen's and the application's context, each with the
        // mobile network up and no active network.
        setNetwork(activity, true, false);
        setNetwork(Host.app(), true, false);
        // Takes every loaded ad, so none is left when the spin asks for one.
        while (DefaultAdManager.getInstance().hasAd()) {
            DefaultAdManager.getInstance().getAd(activity);
        }
        Host.events.clear();
        activity.findViewById(R.id.go_image_view).performClick();
        // The wait runs on a real-time timer; its ticks queue up while the looper stands still.
        Thread.sleep(6500);
        // Then pumps the looper so the queued ticks run and the toast can appear.
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.no_ad_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(Host.events.contains("5"));
    }

    @Test
    public void aZeroPrizeShowsTheStarsTipAndNoRedPocket() {
        LuckyWheelActivity activity = Host.open(Host.APP_KEY, "peer-zero");
        // A remaining quota of 5 is expected to make the spin land on a zero prize, which shows
        // the stars tip and no red pocket.
        Host.server().setRemainQuota(Host.APP_KEY, 5);
        Host.waitFor(() -> DefaultAdManager.getInstance().hasAd());
        activity.findViewById(R.id.go_image_view).performClick();
        Host.run(7100, 10);
        assertEquals(activity.getString(R.string.stars_tips), ShadowToast.getTextOfLatestToast());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue(!(dialog instanceof RedPocketDialog));
        }
        // After 5100 ms more, the five-star dialog has to be the latest dialog, even though
        // nothing was won.
        Host.run(5100, 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof FiveStarDialog);
    }

    @Test
    public void plusAndMinusStayWithinTheAffordableCountAndBackCloses() {
        Host.server().setBalance(Host.APP_KEY, "peer-count", 250);
        LuckyWheelActivity activity = Host.open(Host.APP_KEY, "peer-count");
        TextView count = activity.findViewById(R.id.redeem_number_tv);
        View plus = activity.findViewById(R.id.plus_btn);
        View minus = activity.findViewById(R.id.minus_btn);
        // 250 credits at 100 each afford 2 items, so the plus click cannot raise the count.
        assertEquals("2", count.getText().toString());
        plus.performClick();
        assertEquals("2", count.getText().toString());
        minus.performClick();
        minus.performClick();
        minus.performClick();
        // Three minus clicks from 2 stop at 0 rather than going negative.
        assertEquals("0", count.getText().toString());
        assertTrue(!activity.findViewById(R.id.redeem_btn).isEnabled());
        plus.performClick();
        assertEquals("1", count.getText().toString());
        assertTrue(activity.findViewById(R.id.redeem_btn).isEnabled());
        activity.findViewById(R.id.back_arrow).performClick();
        assertTrue(activity.isFinishing());
        // Ends the finished screen's lifecycle through its controller before the next open
        // replaces Host.screen.
        Host.screen.destroy();

        Host.server().setBalance(Host.APP_KEY, "peer-rich", 150000);
        LuckyWheelActivity closed = activity;
        activity = Host.open(Host.APP_KEY, "peer-rich");
        count = activity.findViewById(R.id.redeem_number_tv);
        // 150000 credits would afford 1500 items, but the count is capped at 999, and plus cannot
        // pass it.
        assertEquals("999", count.getText().toString());
        activity.findViewById(R.id.plus_btn).performClick();
        assertEquals("999", count.getText().toString());
        // The destroyed screen no longer hears balance changes.
        assertEquals(closed.getString(R.string.balance, 250), closed.balanceView.getText().toString());
    }
}

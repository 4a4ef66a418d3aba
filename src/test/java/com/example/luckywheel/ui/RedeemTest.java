/*
 * Drives redeeming on the wheel screen that Host.open shows after the test sets a peer's balance
 * on the server. Each test sets a balance, opens the screen for its own peer id, clears
 * Host.events and clicks through the redeem controls. It then checks the dialogs, toasts, balance
 * text, redeem count and recorded stats events. The confirm helper clicks the screen's redeem
 * button and takes the newest dialog, so it has to run after open's sync dialog has closed.
 */
package com.example.luckywheel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calveria.luckywheel.R;
import com.example.luckywheel.core.Points;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job L6: redeeming from the wheel screen that setPeerId opens, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {

    /**
     * The confirm dialog is read from ShadowDialog right after the click, so this relies on the
     * click showing it at once.
     */
    private static RedeemConfirmDialog confirm(LuckyWheelActivity activity) {
        activity.findViewById(R.id.redeem_btn).performClick();
        return (RedeemConfirmDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void redeemConfirmsConvertsAndUpdatesTheBalance() {
        // At 350 credits and the price of 100 that SyncTest reads, the largest affordable count is
        // 3. One minus click below leaves 2, and the confirm text then shows 2 × 100 = 200.
        Host.server().setBalance(Host.APP_KEY, "peer-redeem", 350);
        LuckyWheelActivity activity = Host.open(Host.APP_KEY, "peer-redeem");
        activity.findViewById(R.id.minus_btn).performClick();
        // Cleared after open so that only this redeem's events are compared at the end.
        Host.events.clear();
        RedeemConfirmDialog dialog = confirm(activity);
        assertEquals("2", text(dialog.findViewById(R.id.redeem_num)));
        assertEquals(R.drawable.diamond, shadowOf(((ImageView) dialog.findViewById(R.id.redeem_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.redeem_confirm_text, 200), text(dialog.findViewById(R.id.redeem_content)));

        dialog.findViewById(R.id.redeem_btn).performClick();
        assertTrue(!dialog.isShowing());
        RedeemRequestDialog request = (RedeemRequestDialog) ShadowDialog.getLatestDialog();
        assertTrue(request.isShowing());
        // The conversion answers on another thread; 350 − 200 = 150 once Points has taken the
        // server's reply.
        Host.waitFor(() -> Points.getInstance().getPoints() == 150);
        // Moves the looper clock 3100 ms in 31 steps, so the request dialog can show its success
        // state and then close.
        Host.run(3100, 1);
        assertEquals(View.VISIBLE, request.findViewById(R.id.request_success_img).getVisibility());
        assertEquals(activity.getString(R.string.redeem_success), text(request.findViewById(R.id.request_title)));
        assertTrue(!request.isShowing());
        assertEquals(activity.getString(R.string.balance, 150), text(activity.balanceView));
        // With 150 left, only one 100-credit item is affordable, so the count falls from 2 to 1.
        assertEquals("1", text(activity.findViewById(R.id.redeem_number_tv)));
        // Host.STATS records three-argument events as "action,arg1,arg2", so these are two events,
        // actions 1 and 2, each with arguments 2 and 0. The list has to match exactly and in
        // order.
        assertEquals(java.util.List.of("1,2,0", "2,2,0"), Host.events);
    }

    @Test
    public void cancelClosesWithoutARequest() {
        Host.server().setBalance(Host.APP_KEY, "peer-cancel", 100);
        LuckyWheelActivity activity = Host.open(Host.APP_KEY, "peer-cancel");
        Host.events.clear();
        RedeemConfirmDialog dialog = confirm(activity);
        dialog.findViewById(R.id.cancel_btn).performClick();
        // Runs 500 ms so that any request a cancel might have started would have had time to
        // record an event.
        Host.run(500, 10);
        assertTrue(!dialog.isShowing());
        assertTrue(Host.events.isEmpty());
    }

    @Test
    public void aRefusedConversionToastsAndKeepsTheBalance() {
        Host.server().setBalance(Host.APP_KEY, "peer-refused-redeem", 250);
        LuckyWheelActivity activity = Host.open(Host.APP_KEY, "peer-refused-redeem");
        // The screen has already synced at 250 and offers 2 items, which the lowered balance of
        // 100 can no longer cover.
        Host.server().setBalance(Host.APP_KEY, "peer-refused-redeem", 100);
        Host.events.clear();
        confirm(activity).findViewById(R.id.redeem_btn).performClick();
        RedeemRequestDialog request = (RedeemRequestDialog) ShadowDialog.getLatestDialog();
        // Both the event and the toast have to be present before the toast text is compared below.
        Host.waitFor(() -> Host.events.contains("3,2,5") && ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.request_exception), ShadowToast.getTextOfLatestToast());
        assertTrue(!request.isShowing());
        // The balance and count keep the values from the sync, 250 and 2, because the refused
        // reply changes neither.
        assertEquals(activity.getString(R.string.balance, 250), text(activity.balanceView));
        assertEquals("2", text(activity.findViewById(R.id.redeem_number_tv)));
    }

    @Test
    public void withoutNetworkRedeemOnlyToasts() {
        Host.server().setBalance(Host.APP_KEY, "peer-redeem-offline", 100);
        LuckyWheelActivity activity = Host.open(Host.APP_KEY, "peer-redeem-offline");
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the click has to stop at the toast and never show the confirm
        // dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.findViewById(R.id.redeem_btn).performClick();
        assertEquals(activity.getString(R.string.nonetwork), ShadowToast.getTextOfLatestToast());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof RedeemConfirmDialog));
    }
}

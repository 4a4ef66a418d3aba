/*
 * Builds the wheel screen directly, with no peer and no Host.open, then constructs each dialog and
 * shows it. It checks that each one's views exist and that its texts are formatted from the values
 * passed in. The Points balance is zeroed by reflection first, because Points is a shared
 * singleton and the screen shows its balance. The native ad activity is built last in the same
 * way.
 */
package com.example.luckywheel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.calveria.luckywheel.R;
import com.example.luckywheel.ad.googlead.admob.NativeAdActivity;
import com.example.luckywheel.core.Points;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The wheel screen and each dialog open with their views found and their texts formatted.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Shows the dialog and returns its window's decor view, so that views can be found through it
     * with the text helper.
     */
    private static View shown(Dialog dialog) {
        dialog.show();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void wheelScreenAndDialogsOpenWithTheirTexts() throws ReflectiveOperationException {
        // Points is a singleton that earlier tests leave with a balance.
        Field points = Points.class.getDeclaredField("points");
        points.setAccessible(true);
        // Zeroed before the screen is built, so that its first balance text and count read 0.
        points.setInt(Points.getInstance(), 0);
        LuckyWheelActivity activity = Robolectric.buildActivity(LuckyWheelActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        assertEquals(activity.getString(R.string.balance, 0), text(screen, R.id.balance));
        // A balance of 0 affords no item, so the redeem count shows 0.
        assertEquals("0", text(screen, R.id.redeem_number_tv));
        assertEquals(View.GONE, screen.findViewById(R.id.gray_image_view).getVisibility());
        assertNotNull(screen.findViewById(R.id.lucky_panel_view));

        // The 50 credits passed in are shown with a plus sign, as "+50".
        assertEquals("+50", text(shown(new RedPocketDialog(activity, 50, null)), R.id.award_credits));
        assertEquals(activity.getString(R.string.sync_info), text(shown(new SyncProgressDialog(activity)), R.id.request_title));
        assertEquals(activity.getString(R.string.redeem_request), text(shown(new RedeemRequestDialog(activity)), R.id.request_title));
        assertNotNull(shown(new SyncFailDialog(activity, null)).findViewById(R.id.retry_btn));
        assertNotNull(shown(new RedeemConfirmDialog(activity, 2, activity.handler)).findViewById(R.id.redeem_content));

        FiveStarDialog fiveStar = new FiveStarDialog(activity, null);
        // Calls the dialog's own onOpened and onClosed hooks instead of show. Afterwards the
        // dialog is expected to be showing and to be the latest dialog.
        fiveStar.onOpened();
        fiveStar.onClosed();
        assertTrue(fiveStar.isShowing());
        assertEquals(fiveStar, ShadowDialog.getLatestDialog());
        assertNotNull(fiveStar.findViewById(R.id.score_star_5));

        NativeAdActivity nativeAd = Robolectric.buildActivity(NativeAdActivity.class).setup().get();
        assertNotNull(nativeAd.findViewById(R.id.ad_install_layout));
        assertNotNull(nativeAd.findViewById(R.id.iv_ad_inmobi_dialog_close));
    }
}

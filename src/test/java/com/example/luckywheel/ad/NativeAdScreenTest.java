package com.example.luckywheel.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.calveria.luckywheel.R;
import com.example.luckywheel.ad.googlead.admob.AdmobNativeUnit;
import com.example.luckywheel.ad.googlead.admob.NativeAdActivity;
import com.example.luckywheel.ad.googlead.admob.NativeAdHolder;
import com.example.luckywheel.core.AdConfig;
import com.example.luckywheel.ui.FiveStarDialog;
import com.example.luckywheel.ui.Host;
import com.example.luckywheel.ui.LuckyWheelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job L8: a spin whose ad is the native one opens NativeAdActivity; closing it goes on to the stars.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdScreenTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aNativeAdOpensItsScreenAndClosingItLeadsToTheStars() {
        // A native ad from an earlier test holds that test's application: load a new one.
        NativeAdHolder.getInstance().clear();
        LuckyWheelActivity wheel = Host.open(Host.APP_KEY, "peer-native");
        Host.waitFor(() -> NativeAdHolder.getInstance().getNativeAd() != null && DefaultAdManager.getInstance().hasAd());
        // Only the native unit keeps an ad, so the five-star path picks it.
        for (Object unit : DefaultAdManager.getInstance().ads) {
            if (!(unit instanceof AdmobNativeUnit)) {
                ((AdUnit) unit).ads.clear();
            }
        }
        wheel.findViewById(R.id.go_image_view).performClick();
        Host.waitFor(() -> {
            Host.run(100, 10);
            return shadowOf(Host.app()).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(NativeAdActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(NativeAdActivity.class, intent).setup().get();
        String unitId = AdConfig.getInstance().getAdId("admob_native");
        assertEquals("Sponsored: " + unitId, text(screen, R.id.ad_title));
        assertEquals("An ad served for unit " + unitId + ".", text(screen, R.id.ad_description));
        assertEquals("Install", text(screen, R.id.ad_action_btn));

        screen.findViewById(R.id.iv_ad_inmobi_dialog_close).performClick();
        assertTrue(screen.isFinishing());
        FiveStarDialog stars = (FiveStarDialog) ShadowDialog.getLatestDialog();
        assertTrue(stars.isShowing());
        Host.run(4000, 1);
        assertTrue(!stars.isShowing());
    }
}

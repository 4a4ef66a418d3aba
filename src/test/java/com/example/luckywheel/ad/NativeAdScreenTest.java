package com.example.luckywheel.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.calveria.luckywheel.R;
import com.example.luckywheel.ad.googlead.admob.AdmobNativeUnit;
import com.example.luckywheel.ad.googlead.admob.NativeAdActivity;
import com.example.luckywheel.ad.googlead.admob.NativeAdHolder;
import com.example.luckywheel.core.AdConfig;
import com.example.luckywheel.ui.FiveStarDialog;
import com.example.luckywheel.ui.Host;
import com.example.luckywheel.ui.LuckyWheelActivity;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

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

    /** The ad that openNativeScreen's screen shows. */
    private static NativeAd shown;

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Bitmap bitmap(Activity screen, int id) {
        ImageView view = (ImageView) screen.findViewById(id);
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    /**
     * Loads until the native unit's newest ad is of the given kind, with an older one left behind it, so
     * that the spin's refill does not replace it; then spins and opens the screen that the spin asked for.
     */
    private static Activity openNativeScreen(Class<? extends NativeAd> kind) {
        // A native ad from an earlier test holds that test's application: load a new one.
        NativeAdHolder.getInstance().clear();
        LuckyWheelActivity wheel = Host.open(Host.APP_KEY, "peer-native");
        Host.waitFor(() -> NativeAdHolder.getInstance().getNativeAd() != null && DefaultAdManager.getInstance().hasAd());
        AdmobNativeUnit nativeUnit = null;
        // Only the native unit keeps an ad, so the five-star path picks it.
        for (Object unit : DefaultAdManager.getInstance().ads) {
            if (unit instanceof AdmobNativeUnit) {
                nativeUnit = (AdmobNativeUnit) unit;
            } else {
                ((AdUnit) unit).ads.clear();
            }
        }
        do {
            int loaded = nativeUnit.ads.size();
            nativeUnit.load(Host.app(), null);
            AdmobNativeUnit unit = nativeUnit;
            Host.waitFor(() -> unit.ads.size() > loaded);
        } while (!kind.isInstance(NativeAdHolder.getInstance().getNativeAd()));

        wheel.findViewById(R.id.go_image_view).performClick();
        Host.waitFor(() -> {
            Host.run(100, 10);
            return shadowOf(Host.app()).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(NativeAdActivity.class.getName(), intent.getComponent().getClassName());
        shown = NativeAdHolder.getInstance().getNativeAd();
        Activity screen = Robolectric.buildActivity(NativeAdActivity.class, intent).setup().get();
        String unitId = AdConfig.getInstance().getAdId("admob_native");
        assertEquals("Sponsored: " + unitId, text(screen, R.id.ad_title));
        assertEquals("An ad served for unit " + unitId + ".", text(screen, R.id.ad_description));
        return screen;
    }

    @Test
    public void aNativeAdOpensItsScreenAndClosingItLeadsToTheStars() {
        Activity screen = openNativeScreen(NativeAppInstallAd.class);
        assertEquals("Install", text(screen, R.id.ad_action_btn));

        screen.findViewById(R.id.iv_ad_inmobi_dialog_close).performClick();
        assertTrue(screen.isFinishing());
        FiveStarDialog stars = (FiveStarDialog) ShadowDialog.getLatestDialog();
        assertTrue(stars.isShowing());
        Host.run(4000, 1);
        assertTrue(!stars.isShowing());
    }

    @Test
    public void aContentAdShowsItsLogoAndCoverFetchedByUrl() {
        Activity screen = openNativeScreen(NativeContentAd.class);
        assertEquals("Open", text(screen, R.id.ad_action_btn));

        // Until the images arrive, the views show the ad's plain drawables.
        Host.waitFor(() -> {
            Host.run(100, 10);
            return bitmap(screen, R.id.ad_icon) != null && bitmap(screen, R.id.ad_cover_image) != null;
        });
        assertEquals(64, bitmap(screen, R.id.ad_icon).getWidth());
        assertEquals(64, bitmap(screen, R.id.ad_icon).getHeight());
        assertEquals(300, bitmap(screen, R.id.ad_cover_image).getWidth());
        assertEquals(250, bitmap(screen, R.id.ad_cover_image).getHeight());

        // Shown again, the ad finds its images cached: they show at once and stay.
        NativeAdHolder.getInstance().setNativeAd(shown);
        Activity again = Robolectric.buildActivity(NativeAdActivity.class).setup().get();
        assertEquals(64, bitmap(again, R.id.ad_icon).getWidth());
        assertEquals(300, bitmap(again, R.id.ad_cover_image).getWidth());
    }
}

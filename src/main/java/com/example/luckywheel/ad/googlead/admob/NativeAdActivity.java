/*
 * Full-screen screen that shows the native ad left in NativeAdHolder. onCreate takes the ad and
 * the callbacks object from the holder and clears the held ad so it is shown once. It then binds
 * the ad to the content or app-install ad view by its runtime type and reports onSuccess. Icon and
 * cover bitmaps are fetched by URL through the shared Volley image loader, and onResponse routes
 * each one back by matching its request URL. Closing by back press or the close icon reports
 * onFailure and finishes.
 */
package com.example.luckywheel.ad.googlead.admob;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.example.luckywheel.ad.cache.ImageCacheManager;
import com.example.luckywheel.ui.WheelCallbacks;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.calveria.luckywheel.R;

public class NativeAdActivity extends Activity implements View.OnClickListener, ImageLoader.ImageListener {

    private ImageView coverImage, iconImage;
    private TextView titleView, descriptionView;
    private Button actionButton;
    private NativeAppInstallAdView installAdView;
    private NativeContentAdView contentAdView;

    /**
     * Set by the bind methods so onResponse can tell which view a returned bitmap belongs to; both
     * stay null when the ad lacks an icon or logo or has no image.
     */
    private String iconUrl, coverUrl;

    /**
     * Taken from NativeAdHolder in onCreate; it may be null, and each use checks for that.
     */
    private WheelCallbacks adListener;

    /**
     * Runs for both back press and the close icon, so the listener hears onFailure whenever the
     * user dismisses the ad.
     */
    private void closeAd() {
        if (this.adListener != null) {
            this.adListener.onFailure();
        }
        this.finish();
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NativeAdActivity.class);
        // Needed because the caller may pass a non-Activity context such as the application, and
        // Android lets those start activities only in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Volley calls this at once with a null bitmap on a cache miss and again when the download
        // ends, so null bitmaps are skipped. If icon and cover share one URL, only the icon view
        // gets the bitmap, since that branch is tested first.
        if (response != null && response.getBitmap() != null) {
            String resUrl = response.getRequestUrl();
            if (resUrl != null) {
                if (resUrl.equals(iconUrl)) {
                    iconImage.setImageBitmap(response.getBitmap());
                } else if (resUrl.equals(coverUrl)) {
                    coverImage.setImageBitmap(response.getBitmap());
                }
            }
        }
    }

    /**
     * On a failed download the drawable set by the bind method stays in place.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

    }

    /**
     * Asset views must be registered on the ad view before setNativeAd. Bitmaps are fetched only
     * when the ad has an icon and at least one image, and only the first image is used. Otherwise
     * the image views keep what the layout shows, while the text is still bound.
     */
    public void bindInstallAd(NativeAppInstallAdView nativeAppInstallAdView, NativeAppInstallAd nativeAppInstallAd) {
        if (nativeAppInstallAdView == null || nativeAppInstallAd == null) {
            return;
        }
        nativeAppInstallAdView.setBodyView(descriptionView);
        nativeAppInstallAdView.setHeadlineView(titleView);
        nativeAppInstallAdView.setIconView(iconImage);
        nativeAppInstallAdView.setImageView(coverImage);
        nativeAppInstallAdView.setCallToActionView(actionButton);

        nativeAppInstallAdView.setNativeAd(nativeAppInstallAd);

        if (nativeAppInstallAd.getIcon() != null && nativeAppInstallAd.getImages() != null && nativeAppInstallAd.getImages().size() > 0)
        {
            iconUrl = nativeAppInstallAd.getIcon().getUri().toString();
            coverUrl = nativeAppInstallAd.getImages().get(0).getUri().toString();

            // The drawables shown now are replaced when onResponse delivers the bitmaps fetched by
            // URL, at once from get when they are cached.
            iconImage.setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
            coverImage.setImageDrawable(nativeAppInstallAd.getImages().get(0).getDrawable());

            ImageCacheManager.getInstance().getImageLoader().get(iconUrl, this);
            ImageCacheManager.getInstance().getImageLoader().get(coverUrl, this);
        }

        titleView.setText(nativeAppInstallAd.getHeadline());
        descriptionView.setText(nativeAppInstallAd.getBody());
        actionButton.setText(nativeAppInstallAd.getCallToAction());
    }

    /**
     * Works like bindInstallAd, but the logo fills the icon slot.
     */
    public void bindContentAd(NativeContentAdView nativeContentAdView, NativeContentAd nativeContentAd) {
        if (nativeContentAdView == null || nativeContentAd == null) {
            return;
        }

        nativeContentAdView.setBodyView(descriptionView);
        nativeContentAdView.setHeadlineView(titleView);
        nativeContentAdView.setLogoView(iconImage);
        nativeContentAdView.setImageView(coverImage);
        nativeContentAdView.setCallToActionView(actionButton);

        nativeContentAdView.setNativeAd(nativeContentAd);

        // Both URLs are needed for the fetch, so a content ad with images but no logo gets no
        // cover bitmap either.
        if (nativeContentAd.getLogo() != null && nativeContentAd.getImages() != null && nativeContentAd.getImages().size() > 0)
        {
            iconUrl = nativeContentAd.getLogo().getUri().toString();
            coverUrl = nativeContentAd.getImages().get(0).getUri().toString();

            iconImage.setImageDrawable(nativeContentAd.getLogo().getDrawable());
            coverImage.setImageDrawable(nativeContentAd.getImages().get(0).getDrawable());

            ImageCacheManager.getInstance().getImageLoader().get(iconUrl, this);
            ImageCacheManager.getInstance().getImageLoader().get(coverUrl, this);
        }

        titleView.setText(nativeContentAd.getHeadline());
        descriptionView.setText(nativeContentAd.getBody());
        actionButton.setText(nativeContentAd.getCallToAction());
    }

    @Override
    public void onBackPressed() {
        closeAd();
    }

    @Override
    public void onClick(View v) {
        this.closeAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.native_ad_full_screen_layout);

        coverImage = (ImageView) findViewById(R.id.ad_cover_image);
        iconImage = (ImageView) findViewById(R.id.ad_icon);
        actionButton = (Button) findViewById(R.id.ad_action_btn);
        titleView = (TextView) findViewById(R.id.ad_title);
        descriptionView = (TextView) findViewById(R.id.ad_description);
        contentAdView = (NativeContentAdView) findViewById(R.id.ad_content_layout);
        installAdView = (NativeAppInstallAdView) findViewById(R.id.ad_install_layout);

        View closeIcon = findViewById(R.id.iv_ad_inmobi_dialog_close);

        // Cleared right after reading, so a second launch without a fresh load finds no ad; the
        // listener is not cleared and stays in the holder.
        NativeAd nativeAd = NativeAdHolder.getInstance().getNativeAd();
        NativeAdHolder.getInstance().clear();

        adListener = NativeAdHolder.getInstance().getListener();

        // An ad of neither subtype is not bound. The close icon is wired only when an ad exists,
        // so with no ad only the back press closes the screen.
        if (nativeAd != null) {
            if (nativeAd instanceof NativeContentAd) {
                bindContentAd(contentAdView, (NativeContentAd) nativeAd);
            } else if (nativeAd instanceof NativeAppInstallAd) {
                bindInstallAd(installAdView, (NativeAppInstallAd) nativeAd);
            }
            closeIcon.setOnClickListener(this);
        }

        // Reported whether or not an ad was bound.
        if (adListener != null) {
            adListener.onSuccess();
        }
    }
}

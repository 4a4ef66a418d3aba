// Stand-in for the Google Mobile Ads SDK's NativeAdView: the base of the native ad views, a FrameLayout that
// remembers which child views show the ad's assets and which ad they show.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class NativeAdView extends FrameLayout {
    final Map<String, View> assetViews = new HashMap<>();
    private NativeAd nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        assetViews.put("headline", view);
    }

    public void setBodyView(View view) {
        assetViews.put("body", view);
    }

    public void setImageView(View view) {
        assetViews.put("image", view);
    }

    public void setCallToActionView(View view) {
        assetViews.put("callToAction", view);
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
    }
}

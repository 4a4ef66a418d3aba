// Stand-in for the Google Mobile Ads SDK's NativeAppInstallAdView: a FrameLayout that remembers which
// child views show an app-install ad's assets and which ad they show.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAppInstallAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View iconView;
    private View storeView;
    private View callToActionView;
    private NativeAd nativeAd;

    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setStoreView(View view) {
        storeView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
    }
}

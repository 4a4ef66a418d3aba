// Stand-in for the Google Mobile Ads SDK's NativeContentAdView: a FrameLayout that remembers which
// child views show a content ad's assets and which ad they show.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeContentAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View logoView;
    private View advertiserView;
    private View callToActionView;
    private NativeAd nativeAd;

    public NativeContentAdView(Context context) {
        super(context);
    }

    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setLogoView(View view) {
        logoView = view;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
    }
}

// Stand-in for the Google Mobile Ads SDK's NativeContentAdView: the view of a content ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeContentAdView extends NativeAdView {

    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogoView(View view) {
        assetViews.put("logo", view);
    }
}

// Stand-in for the Google Mobile Ads SDK's NativeContentAd: a content native ad made of plain texts, a logo and images.
package com.google.android.gms.ads.formats;

import java.util.List;

public class NativeContentAd extends NativeAd {

    private final NativeAd.Image logo;

    public NativeContentAd(CharSequence headline, CharSequence body, CharSequence callToAction,
                           NativeAd.Image logo, List<NativeAd.Image> images) {
        super(headline, body, callToAction, images);
        this.logo = logo;
    }

    public NativeAd.Image getLogo() {
        return logo;
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}

// Stand-in for the Google Mobile Ads SDK's NativeContentAd: a content native ad made of plain texts, with no images.
package com.google.android.gms.ads.formats;

public class NativeContentAd extends NativeAd {

    public NativeContentAd(CharSequence headline, CharSequence body, CharSequence callToAction) {
        super(headline, body, callToAction);
    }

    public NativeAd.Image getLogo() {
        return null;
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}

// Stand-in for the Google Mobile Ads SDK's NativeAppInstallAd: an app-install native ad made of plain texts, with no images.
package com.google.android.gms.ads.formats;

public class NativeAppInstallAd extends NativeAd {

    public NativeAppInstallAd(CharSequence headline, CharSequence body, CharSequence callToAction) {
        super(headline, body, callToAction);
    }

    public NativeAd.Image getIcon() {
        return null;
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}

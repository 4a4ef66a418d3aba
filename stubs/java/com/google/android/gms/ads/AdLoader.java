// Stand-in for the Google Mobile Ads SDK's AdLoader: loads one native ad for a unit id and hands it to its
// listener. With both listeners given, the loads serve the two kinds in turn, an app-install ad first; with one,
// that kind. An app-install ad carries an icon and one image, a content ad a logo and one image, each a solid
// colour served on 127.0.0.1 (ServedImage). It fails as InterstitialAd's load does: an empty unit id, or no
// connected network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.Collections;

public final class AdLoader {
    /** How many ads have been served to a loader with both listeners; even means an app-install ad next. */
    private static int served;

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        final Builder b = builder;
        final int errorCode = b.appInstallListener == null && b.contentListener == null
                ? AdRequest.ERROR_CODE_INVALID_REQUEST : InterstitialAd.loadErrorCode(b.context, b.adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String unitId = b.adUnitId;
                if (errorCode >= 0) {
                    if (b.adListener != null) {
                        b.adListener.onAdFailedToLoad(errorCode);
                    }
                    return;
                }
                String headline = "Sponsored: " + unitId;
                String body = "An ad served for unit " + unitId + ".";
                boolean install = b.contentListener == null
                        || b.appInstallListener != null && served++ % 2 == 0;
                if (install) {
                    NativeAd.Image cover = new ServedImage(0xff9800, 320, 180);
                    b.appInstallListener.onAppInstallAdLoaded(new NativeAppInstallAd(headline, body, "Install",
                            new ServedImage(0x3f51b5, 96, 96), Collections.singletonList(cover)));
                } else {
                    NativeAd.Image cover = new ServedImage(0xe91e63, 300, 250);
                    b.contentListener.onContentAdLoaded(new NativeContentAd(headline, body, "Open",
                            new ServedImage(0x009688, 64, 64), Collections.singletonList(cover)));
                }
                if (b.adListener != null) {
                    b.adListener.onAdLoaded();
                }
            }
        });
    }

    public static final class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        private NativeContentAd.OnContentAdLoadedListener contentListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            this.appInstallListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            this.contentListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /** Each stand-in image gives both a drawable and a URL, so the image options change nothing. */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}

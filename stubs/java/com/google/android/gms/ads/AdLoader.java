// Stand-in for the Google Mobile Ads SDK's AdLoader: loads one text-only native ad for a unit id and hands
// it to the app-install listener if one was given, else to the content listener. It fails as InterstitialAd's
// load does: an empty unit id, or no connected network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public final class AdLoader {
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
                if (b.appInstallListener != null) {
                    b.appInstallListener.onAppInstallAdLoaded(new NativeAppInstallAd(headline, body, "Install"));
                } else {
                    b.contentListener.onContentAdLoaded(new NativeContentAd(headline, body, "Open"));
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

        /** The stand-in's ads have no images, so the image options change nothing. */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}

// Stand-in for the Google Mobile Ads SDK's NativeAdOptions: how native ad images should be returned.
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {
    /**
     * These flags are stored but never read here; the real class exposes them through getters, and
     * the SDK acts on them.
     */
    private final boolean requestMultipleImages;
    private final boolean returnUrlsForImageAssets;

    private NativeAdOptions(boolean requestMultipleImages, boolean returnUrlsForImageAssets) {
        this.requestMultipleImages = requestMultipleImages;
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
    }

    public static final class Builder {
        private boolean multipleImages;
        private boolean returnUrls;

        public Builder setRequestMultipleImages(boolean requestMultipleImages) {
            multipleImages = requestMultipleImages;
            return this;
        }

        public Builder setReturnUrlsForImageAssets(boolean returnUrlsForImageAssets) {
            returnUrls = returnUrlsForImageAssets;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(multipleImages, returnUrls);
        }
    }
}

// Stand-in for the Google Mobile Ads SDK's NativeAd: base of the native ad formats, holding their plain texts and
// their images.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.List;

public abstract class NativeAd {
    private final CharSequence headline;
    private final CharSequence body;
    private final CharSequence callToAction;
    private final List<NativeAd.Image> images;

    NativeAd(CharSequence headline, CharSequence body, CharSequence callToAction, List<NativeAd.Image> images) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.images = images;
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }

    public CharSequence getHeadline() {
        return headline;
    }

    public CharSequence getBody() {
        return body;
    }

    public CharSequence getCallToAction() {
        return callToAction;
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();
    }
}

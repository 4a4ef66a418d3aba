// Stand-in for the Google Mobile Ads SDK's NativeAd: base of the native ad formats, holding their plain texts, and
// their image assets (the stand-in's ads have no images).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

public abstract class NativeAd {
    private final CharSequence headline;
    private final CharSequence body;
    private final CharSequence callToAction;

    NativeAd(CharSequence headline, CharSequence body, CharSequence callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public List<NativeAd.Image> getImages() {
        return Collections.emptyList();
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

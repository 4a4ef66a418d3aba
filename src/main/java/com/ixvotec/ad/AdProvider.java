package com.ixvotec.ad;

import android.app.Activity;

/**
 * One ad source of the game. The lifecycle calls do nothing unless a provider needs them.
 */
public abstract class AdProvider {

    public abstract void onCreate(Activity activity);

    public abstract boolean canShow(int mode);

    public abstract boolean show(int mode);

    public abstract void setListener(AdListener2 listener);

    public void prepare() {
    }

    public void onResume(Activity activity) {
    }

    public void onPaused(Activity activity) {
    }
}

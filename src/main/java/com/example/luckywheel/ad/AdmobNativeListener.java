/*
 * Maps the wheel's success, failure and close callbacks onto an AdShowListener: success means
 * opened, while failure and close both mean closed; a null listener makes each call do nothing.
 */
package com.example.luckywheel.ad;

import com.example.luckywheel.ui.WheelCallbacks;

class AdmobNativeListener implements WheelCallbacks {

    final AdmobNativeAd owner;
    final AdObject.AdShowListener listener;

    AdmobNativeListener(AdmobNativeAd owner, AdObject.AdShowListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        if (listener != null) {
            listener.onOpened();
        }
    }

    @Override
    public void onFailure() {
        if (listener != null) {
            listener.onClosed();
        }
    }

    @Override
    public void onClose() {
        if (listener != null) {
            listener.onClosed();
        }
    }
}

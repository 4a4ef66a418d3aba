// Stand-in for the Batmobi SDK's IAdListener: load, show, close and click callbacks.
package com.mnt;

public interface IAdListener {
    void onAdLoadFinish(Object ad);

    void onAdError(AdError error);

    void onAdShowed();

    void onAdClosed();

    void onAdClicked();
}

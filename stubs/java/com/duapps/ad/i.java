// Stand-in for the DU ad SDK's interstitial listener (i): load, show and click callbacks.
package com.duapps.ad;

public interface i {
    void onAdReceive();

    void onAdFail(int errorCode);

    void onAdPresent();

    void onAdClicked();

    void onAdDismissed();
}

package com.ixvotec.ad;

/**
 * What the game hears from an AdProvider.
 */
public interface AdListener2 {

    void onAdOpened();

    void onAdClosed();

    void onAdStarted();

    void onAdRewarded(boolean rewarded);

    void onAdFinished(boolean finished);
}

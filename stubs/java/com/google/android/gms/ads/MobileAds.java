// Stand-in for the Google Mobile Ads SDK's MobileAds: start-up and the one shared rewarded video ad.
// The rewarded video loads like InterstitialAd, and a shown video pays one "reward" when it closes.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class MobileAds {
    private static RewardedVideoAd rewardedVideoAd;

    /**
     * Here this only creates the shared rewarded video ad; the real initialize starts the Mobile
     * Ads SDK itself.
     */
    public static void initialize(Context context) {
        getRewardedVideoAdInstance(context);
    }

    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new VideoAd(context.getApplicationContext());
        }
        return rewardedVideoAd;
    }

    private static final class VideoAd implements RewardedVideoAd, RewardItem {
        private final Context context;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private RewardedVideoAdListener listener;
        private boolean loaded;

        VideoAd(Context context) {
            this.context = context;
        }

        /**
         * The reward is always type "reward" with amount 1 in this stub, whereas the real SDK
         * reports the type and amount configured for the ad unit.
         */
        @Override
        public String getType() {
            return "reward";
        }

        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        @Override
        public void loadAd(String adUnitId, AdRequest request) {
            final int errorCode = InterstitialAd.loadErrorCode(context, adUnitId);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    loaded = errorCode < 0;
                    if (listener == null) {
                        return;
                    }
                    if (loaded) {
                        listener.onRewardedVideoAdLoaded();
                    } else {
                        listener.onRewardedVideoAdFailedToLoad(errorCode);
                    }
                }
            });
        }

        @Override
        public void show() {
            if (!loaded) {
                return;
            }
            loaded = false;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRewardedVideoAdOpened();
                        listener.onRewardedVideoStarted();
                    }
                }
            });
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRewarded(VideoAd.this);
                        listener.onRewardedVideoAdClosed();
                    }
                }
            }, InterstitialAd.DISPLAY_TIME_MS);
        }
    }
}

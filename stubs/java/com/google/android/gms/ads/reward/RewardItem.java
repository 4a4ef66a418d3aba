// Stand-in for the Google Mobile Ads SDK's RewardItem: the type and amount earned by watching a rewarded video.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}

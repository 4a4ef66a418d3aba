// Stand-in for the Batmobi SDK's MntAdType: the ad formats, each with an int type id.
package com.mnt;

public enum MntAdType {
    INTERSTITIAL_320X480(1);

    private final int type;

    MntAdType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

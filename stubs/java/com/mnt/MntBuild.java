// Stand-in for the Batmobi SDK's MntBuild: one load request (placement, ad type, listener) for MntLib.load.
package com.mnt;

import android.content.Context;

public class MntBuild {
    final String placementId;
    final int adType;
    final IAdListener listener;

    private MntBuild(Builder builder) {
        this.placementId = builder.placementId;
        this.adType = builder.adType;
        this.listener = builder.listener;
    }

    public static class Builder {
        private final String placementId;
        private final int adType;
        private final IAdListener listener;

        public Builder(Context context, String placementId, int adType, IAdListener listener) {
            this.placementId = placementId;
            this.adType = adType;
            this.listener = listener;
        }

        public MntBuild build() {
            return new MntBuild(this);
        }
    }
}

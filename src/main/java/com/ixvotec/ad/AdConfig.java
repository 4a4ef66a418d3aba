package com.ixvotec.ad;

/**
 * Event keys of the ad reports.
 */
public class AdConfig {
    public static final String INTERSTITIAL_ERROR_KEY = "ad_interstitial_error";
    public static final String REWARDED_VIDEO_KEY = "ad_rewarded_video";
    public static final String reportParam = "ad_video";
}

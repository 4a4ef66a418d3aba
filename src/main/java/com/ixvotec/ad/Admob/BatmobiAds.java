/*
 * Adapts the mnt library's interstitial to the mediation custom-event interface.
 * requestInterstitialAd may override the placement id and app key from serviceParam, initializes
 * MntLib with the key and calls loadAd. loadAd's IAdListener stores the loaded MntInterstitial and
 * relays events to the mediation listener. showInterstitial and destroy act only on that stored
 * interstitial.
 */
package com.ixvotec.ad.Admob;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.ixvotec.util.stat.ad.AdStatLogger;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.mnt.AdError;
import com.mnt.IAdListener;
import com.mnt.MntAdType;
import com.mnt.MntBuild;
import com.mnt.MntInterstitial;
import com.mnt.MntLib;

public class BatmobiAds implements CustomEventInterstitial {
	/**
	 * Static, so a key taken from one serviceParam stays in effect for later requests that don't
	 * supply one.
	 */
	private static String BATMOBI_APPKEY = "YOUR_BATMOBI_APP_KEY";
	private MntInterstitial interstitialAd;
	private CustomEventInterstitialListener mCustomEventListener = null;
	private static String BATMOBI_AD_INTERSTITIAL_PLACEMENTID = "YOUR_BATMOBI_PLACEMENT_ID";

	@Override
	public void requestInterstitialAd(
			CustomEventInterstitialListener customEventInterstitialListener,
			Activity activity, String label, String serviceParam,
			MediationAdRequest mediationAdRequest, Object customEventExtra) {
		Log.d("requestInterstitialAd",String.valueOf(serviceParam));
		mCustomEventListener = customEventInterstitialListener;
		if(!TextUtils.isEmpty(serviceParam)){
			// expected form: "<placementId>|<appKey>"
			String[] ss = serviceParam.split("\\|");
			// Only an exact two-part value overrides: "p1|k1" sets placement p1 and key k1, while
			// "p1" or "a|b|c" keeps the current values.
			if(ss.length == 2){
				BATMOBI_AD_INTERSTITIAL_PLACEMENTID = ss[0];
				BATMOBI_APPKEY = ss[1];
			}
		}
		MntLib.init(activity.getApplication(), BATMOBI_APPKEY);
		loadAd(activity);
	}

	@Override
	public void showInterstitial() {
		// Does nothing until onAdLoadFinish has stored a loaded MntInterstitial.
		if (interstitialAd != null && interstitialAd.isAdLoaded()) {
			interstitialAd.show();
		}
	}

	@Override
	public void destroy() {
		if (interstitialAd != null) {
			interstitialAd.onDestory();
		}
	}
	
	private void loadAd(Activity activity){
		MntBuild mntBuild = new MntBuild.Builder(
				activity.getApplicationContext(),
				BATMOBI_AD_INTERSTITIAL_PLACEMENTID,
				MntAdType.INTERSTITIAL_320X480.getType(),
				new IAdListener() {
					@Override
					public void onAdLoadFinish(Object obj) {
						// A null result is reported as a failure. Only an MntInterstitial is kept
						// and announced, but any other non-null result is still counted in the
						// load statistics.
						if (obj == null) {
							mCustomEventListener.onFailedToReceiveAd();
						} else {
							if(obj instanceof MntInterstitial) {
								interstitialAd = (MntInterstitial) obj;
								mCustomEventListener.onReceivedAd();
							}
							new AdStatLogger().report(2, 0, 3, 5);
						}
						
					}

					@Override
					public void onAdError(AdError error) {
						mCustomEventListener.onFailedToReceiveAd();
						new AdStatLogger().report(3, error.getErrorCode(), 3, 5);
					}

					@Override
					public void onAdShowed() {
						mCustomEventListener.onPresentScreen();
					}

					@Override
					public void onAdClosed() {
						mCustomEventListener.onDismissScreen();
					}

					@Override
					public void onAdClicked() {
						
					}
				}).build();
		MntLib.load(mntBuild);
		new AdStatLogger().report(1, 0, 3, 5);
	}
}

// Stand-in for the Google Mobile Ads SDK's mediation MediationAdRequest: the request details passed to custom events.
package com.google.ads.mediation;

public interface MediationAdRequest {
}

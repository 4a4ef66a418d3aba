/*
 * Wraps a video ad source behind the app's AdProvider lifecycle as one lazily created shared
 * instance. onCreate passes a version string and fixed ids to f, hands itself to f as both h and
 * q, then sends a statistic; onResume and onPaused forward to f. show plays only when canShow
 * finds the zone status "active", and the h callbacks forward start and finish to the optional
 * listener.
 */
package com.ixvotec.ad.adcolony;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ixvotec.ad.AdConfig;
import com.ixvotec.ad.AdListener2;
import com.ixvotec.ad.AdProvider;
import com.ixvotec.util.AppInfoUtils;
import com.ixvotec.util.stat.ad.AdStatReporter;
import com.jirbo.adcolony.f;
import com.jirbo.adcolony.g;
import com.jirbo.adcolony.h;
import com.jirbo.adcolony.i;
import com.jirbo.adcolony.p;
import com.jirbo.adcolony.q;
import com.jirbo.adcolony.s;

public class AdColonyProvider extends AdProvider implements h, i, q {
    private static AdColonyProvider instance = null;
    private final String appId = "YOUR_ADCOLONY_APP_ID";
    private final String zoneId = "YOUR_ADCOLONY_ZONE_ID";
    private Context context = null;
    private AdListener2 listener = null;

    private AdColonyProvider() {
    }

    public static AdColonyProvider getInstance() {
        // The unlocked check skips synchronization after creation, and the check inside the lock
        // keeps two racing callers from building two instances.
        if (instance == null) {
            synchronized (AdColonyProvider.class) {
                if (instance == null) {
                    instance = new AdColonyProvider();
                }
            }
        }
        return instance;
    }

    @Override // com.ixvotec.ad.AdProvider
    public void onCreate(Activity activity) {
        this.context = activity.getApplicationContext();
        // App version 12 yields the string "version:12,store:google".
        f.a(activity, "version:" + String.valueOf(AppInfoUtils.getAppVersion(activity, activity.getPackageName())) + ",store:google", "YOUR_ADCOLONY_APP_ID", "YOUR_ADCOLONY_ZONE_ID");
        f.a((h) this);
        f.a((q) this);
        new AdStatReporter().report(1, 0, 1, 5, AdConfig.reportParam);
    }

    @Override // com.jirbo.adcolony.i
    public void a(boolean flag, String name) {
    }

    @Override // com.jirbo.adcolony.h
    public void a(g ad) {
        if (this.listener != null) {
            // Reports true when either ad.a() or ad.b() holds; with no listener set, the result is
            // dropped.
            this.listener.onAdFinished(ad.a() || ad.b());
        }
    }

    @Override // com.jirbo.adcolony.h
    public void b(g ad) {
        if (this.listener != null) {
            this.listener.onAdStarted();
        }
    }

    @Override // com.jirbo.adcolony.q
    public void a(s event) {
        event.b();
        event.a();
    }

    @Override // com.ixvotec.ad.AdProvider
    public void setListener(AdListener2 adListener) {
        this.listener = adListener;
    }

    @Override // com.ixvotec.ad.AdProvider
    public boolean canShow(int reportFrom) {
        // TextUtils.equals returns false on a null status instead of throwing, and reportFrom is
        // ignored.
        return TextUtils.equals(f.c("YOUR_ADCOLONY_ZONE_ID"), "active");
    }

    @Override // com.ixvotec.ad.AdProvider
    public boolean show(int reportFrom) {
        if (!canShow(reportFrom)) {
            return false;
        }
        // Returns true once play is requested, not when it ends; completion arrives later through
        // a(g).
        new p().a(this).k();
        return true;
    }

    @Override // com.ixvotec.ad.AdProvider
    public void onResume(Activity activity) {
        f.a(activity);
    }

    @Override // com.ixvotec.ad.AdProvider
    public void onPaused(Activity activity) {
        f.c();
    }
}

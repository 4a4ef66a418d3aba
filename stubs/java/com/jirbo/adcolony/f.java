// Stand-in for AdColony's entry point (f): configure, listener registration, zone status and the
// activity resume/pause hooks. A non-empty zone id is "active" once configured; other zones are "unknown".
package com.jirbo.adcolony;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class f {
    static final List<h> adListeners = new ArrayList<h>();
    static final List<q> rewardListeners = new ArrayList<q>();
    private static final Set<String> activeZones = new HashSet<String>();
    static String zoneId;
    static boolean paused;

    public static synchronized void a(Activity activity, String clientOptions, String appId, String zoneId) {
        if (zoneId != null && zoneId.length() > 0) {
            activeZones.add(zoneId);
            f.zoneId = zoneId;
        }
        paused = false;
    }

    public static synchronized void a(h listener) {
        if (!adListeners.contains(listener)) {
            adListeners.add(listener);
        }
    }

    public static synchronized void a(q listener) {
        if (!rewardListeners.contains(listener)) {
            rewardListeners.add(listener);
        }
    }

    public static synchronized String c(String zoneId) {
        return activeZones.contains(zoneId) ? "active" : "unknown";
    }

    public static void a(Activity activity) {
        paused = false;
    }

    public static void c() {
        paused = true;
    }
}

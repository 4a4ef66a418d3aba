// Stand-in for AdColony's video ad (p) for the configured zone. k() plays it once: started, finished,
// then the reward listeners, all posted in order to the main looper. When it cannot play (zone not
// active, app paused, or already played) the listeners only hear a(g) with b() true.
package com.jirbo.adcolony;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class p {
    private final String zoneId = f.zoneId;
    private h listener;
    private boolean played;

    public p a(h listener) {
        this.listener = listener;
        return this;
    }

    public void k() {
        final boolean playable = !played && !f.paused && "active".equals(f.c(zoneId));
        played = true;
        final Set<h> listeners = new LinkedHashSet<h>();
        final List<q> rewards;
        synchronized (f.class) {
            listeners.addAll(f.adListeners);
            rewards = new ArrayList<q>(f.rewardListeners);
        }
        if (listener != null) {
            listeners.add(listener);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                g ad = new g(playable, !playable);
                if (playable) {
                    for (h l : listeners) {
                        l.b(ad);
                    }
                }
                for (h l : listeners) {
                    l.a(ad);
                }
                if (playable) {
                    for (q r : rewards) {
                        r.a(new s(true));
                    }
                }
            }
        });
    }
}

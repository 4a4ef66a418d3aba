// Stand-in for AdColony's finished video ad (g): a() is true when the video was shown, b() is true when
// it could not be shown (no fill: zone not active, app paused, or this ad already shown).
package com.jirbo.adcolony;

public class g {
    private final boolean shown;
    private final boolean noFill;

    g(boolean shown, boolean noFill) {
        this.shown = shown;
        this.noFill = noFill;
    }

    public boolean a() {
        return shown;
    }

    public boolean b() {
        return noFill;
    }
}

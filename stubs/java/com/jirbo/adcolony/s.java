// Stand-in for AdColony's reward event (s): b() is true when the reward was earned, a() is the amount
// earned (1 per fully watched video, 0 otherwise).
package com.jirbo.adcolony;

public class s {
    private final boolean success;

    s(boolean success) {
        this.success = success;
    }

    public int a() {
        return success ? 1 : 0;
    }

    public boolean b() {
        return success;
    }
}

// Stand-in for AdColony's reward listener (q): a(s) after a rewarded video finished.
package com.jirbo.adcolony;

public interface q {
    void a(s event);
}

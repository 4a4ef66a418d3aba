// Stand-in for AdColony's video ad listener (h): a(g) when a video finished, b(g) when it started.
package com.jirbo.adcolony;

public interface h {
    void a(g ad);

    void b(g ad);
}

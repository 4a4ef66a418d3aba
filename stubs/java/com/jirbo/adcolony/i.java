// Stand-in for AdColony's availability listener (i): a(available, zoneId) when a zone's ad availability changes.
package com.jirbo.adcolony;

public interface i {
    void a(boolean available, String zoneId);
}

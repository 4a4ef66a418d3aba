// Stand-in for the AppLovin SDK's AppLovinAd: a loaded ad, with no members the project uses.
package com.applovin.sdk;

public interface AppLovinAd {
}

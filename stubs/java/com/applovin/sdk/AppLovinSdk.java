// Stand-in for the AppLovin SDK's AppLovinSdk: initializeSdk remembers the application context it was started with.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public final class AppLovinSdk {
    private static Context appContext;

    public static synchronized void initializeSdk(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
            Log.d("AppLovinSdk", "initialized for " + appContext.getPackageName());
        }
    }
}

package com.ixvotec.tile2;

import android.app.Application;
import android.content.Context;

/**
 * The game's Application; the ad code reads its context from here.
 */
public class GameApp extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}

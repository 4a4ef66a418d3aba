package com.ixvotec.tile2.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's activity; the ad providers build their ads on the one now created.
 */
public class AppActivity extends Activity {
    private static Activity activity;

    public static Activity getActivity() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }
}

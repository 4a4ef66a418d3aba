// Stand-in for the analytics agent's EventAgent: logs each event (and its parameters) with Log.d.
package com.analytics.agent.core;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public final class EventAgent {
    private static final String TAG = "EventAgent";

    public static void onEventWithParams(Context context, String eventId, HashMap<String, String> params) {
        Log.d(TAG, "event " + eventId + " " + params);
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }
}

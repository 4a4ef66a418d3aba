package com.ixvotec.report;

import com.analytics.agent.core.EventAgent;
import com.ixvotec.tile2.GameApp;

import java.util.HashMap;

/**
 * Sends one ad error as an analytics event keyed by key.
 */
public class AdErrorReporter {

    public void report(String key, int code, String message) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", String.valueOf(code));
        params.put("message", message);
        EventAgent.onEventWithParams(GameApp.appContext, key, params);
    }
}

package com.ixvotec.util.stat.ad;

import com.analytics.agent.core.EventAgent;
import com.ixvotec.tile2.GameApp;

import java.util.HashMap;

/**
 * Sends one ad stat as an analytics event keyed by key, with the numbers as its params.
 */
public class AdStatReporter {

    public void report(int action, int code, int source, int adType, String key) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", String.valueOf(action));
        params.put("code", String.valueOf(code));
        params.put("source", String.valueOf(source));
        params.put("adType", String.valueOf(adType));
        EventAgent.onEventWithParams(GameApp.appContext, key, params);
    }
}

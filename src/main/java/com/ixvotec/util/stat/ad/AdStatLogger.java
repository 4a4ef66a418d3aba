package com.ixvotec.util.stat.ad;

import android.util.Log;

/**
 * Logs one ad stat line. action: 1 request, 2 loaded, 3 failed; source: who asked; adType: which
 * ad network and format.
 */
public class AdStatLogger {

    public void report(int action, int code, int source, int adType) {
        Log.d("AdStat", "action=" + action + " code=" + code + " source=" + source + " adType=" + adType);
    }
}

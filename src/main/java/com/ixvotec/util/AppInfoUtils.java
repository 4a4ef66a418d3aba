package com.ixvotec.util;

import android.content.Context;

public class AppInfoUtils {

    /**
     * The package's version code, or 0 when it is unknown.
     */
    public static int getAppVersion(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}

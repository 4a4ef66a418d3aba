package com.ixvotec.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.ixvotec.tile2.GameApp;

/**
 * The build's channel is the manifest meta-data "channel" (1, 2 or 3); without one, or before
 * GameApp is created, it is none of them.
 */
public class ChannelUtil {

    public static boolean isChannelOne() {
        return "1".equals(getChannel());
    }

    public static boolean isChannelTwo() {
        return "2".equals(getChannel());
    }

    public static boolean isChannelThree() {
        return "3".equals(getChannel());
    }

    private static String getChannel() {
        try {
            ApplicationInfo info = GameApp.appContext.getPackageManager()
                    .getApplicationInfo(GameApp.appContext.getPackageName(), PackageManager.GET_META_DATA);
            return String.valueOf(info.metaData.get("channel"));
        } catch (Exception e) {
            return "";
        }
    }
}

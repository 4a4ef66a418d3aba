/*
 * Reports whether any network is connected or connecting. It checks mobile, then Wi-Fi, then the
 * active network, and returns true at the first that is. A NullPointerException from one lookup is
 * caught so the next lookup still runs.
 */
package com.example.luckywheel.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {

    public static boolean isNetworkAvailable(Context context) {
        boolean netState = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo mobile = null;
            try {
                mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // Connecting counts as available, so a network still being set up returns true.
            if (mobile != null && mobile.isConnectedOrConnecting()) {
                return true;
            }

            NetworkInfo wifi = null;
            try {
                wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            if (wifi != null && wifi.isConnectedOrConnecting()) {
                return true;
            }

            // The active network covers any type not checked above.
            NetworkInfo currentNetwork = null;
            try {
                currentNetwork = cm.getActiveNetworkInfo();
            } catch (NullPointerException e) {
            }
            if (currentNetwork != null && currentNetwork.isConnectedOrConnecting()) {
                return true;
            }
        }
        // Reached only when no check succeeded or there is no ConnectivityManager, and netState is
        // still false here.
        return netState;
    }
}

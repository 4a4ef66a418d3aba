/*
 * Reads device identifiers for the common request fields. Both public methods return an empty
 * string rather than null when a value cannot be read.
 */
package com.example.luckywheel.network;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceInfo {

    public static String getAndroidId(Context context) {
        String aid = "";
        try {
            aid = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            if (aid == null) {
                aid = "";
            }
        } catch (Exception e) {

        }
        return aid;
    }

    public static String getMcc(Context context) {
        if (context == null)
            return "";

        String mcc = "";
        String operator = getSimOperator(context);
        // The mobile country code is the first three digits of the SIM operator code, so "12345"
        // gives "123"; a shorter or missing code gives "".
        if (operator != null && operator.length() >= 3) {
            mcc = operator.substring(0, 3);
        }
        return mcc;
    }

    /**
     * Returns null when the telephony lookup throws, for example when no TelephonyManager is
     * available.
     */
    private static String getSimOperator(Context context) {
        String operator = null;

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            operator = tm.getSimOperator();
        } catch (Exception e) {

        }

        return operator;
    }

}

/*
 * Process-wide redemption state: a map from reward type to rate, and the single reward offered,
 * type 1 with the diamond icon. parseRedeemRates fills the map, which counts as loaded once it has
 * any entry. redeem and getRedeemRate both need it loaded, and redeem sends a ConversionRequest
 * whose result goes to RedeemResultCallback.
 */
package com.example.luckywheel.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.calveria.luckywheel.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Redeem {

    private static Redeem instance;

    /**
     * Entries are merged on each parse and never cleared, so a type dropped by the server keeps
     * its old rate.
     */
    private Map<Integer, Integer> rateMap;

    private RedeemInfo redeemInfo;

    private Redeem() {
        rateMap = new HashMap<>();
        redeemInfo = new RedeemInfo(1, R.drawable.diamond);
    }

    public static Redeem getInstance() {
        if (instance == null) {
            synchronized (Redeem.class) {
                if (instance == null) {
                    instance = new Redeem();
                }
            }
        }

        return instance;
    }

    public static class ConversionParams {
        public int typeId;
        public int num;
        public int rate;
    }

    public interface RedeemCallback {
        public void onStart();
        public void onResult(int errorCode);
        public void onEnd();
    }

    public static class RedeemRate {
        public int iconRes;
        public int rate;
    }

    public static class RedeemInfo {

        @NonNull
        int type, iconRes;

        public RedeemInfo(int type, int iconRes) {
            this.type = type;
            this.iconRes = iconRes;
        }
    }

    /**
     * Returns without any callback when num is 0, the callback is null or no rates are loaded;
     * negative amounts pass. The rate map must hold an entry for redeemInfo's type, since its
     * Integer is unboxed.
     */
    public void redeem(Context context, int num, RedeemCallback callback) {
        if ((num == 0) || (callback == null) || !isLoaded()) return;

        ConversionParams params = new ConversionParams();
        params.num = num;
        params.typeId = redeemInfo.type;
        params.rate = rateMap.get(redeemInfo.type);

        ConversionRequest request = new ConversionRequest(context, params, new RedeemResultCallback(this, callback));

        // onStart reaches the caller before the request is sent.
        callback.onStart();
        request.startRequest();
    }

    void parseRedeemRates(JSONObject response) {
        try {
            JSONArray dataArr = response.getJSONArray("data");
            Log.d("LuckyWheelSdk", "redeemRateList = " + dataArr);
            if (dataArr == null) {
                return;
            }

            for (int i = 0; i < dataArr.length(); i++) {
                JSONObject mission = dataArr.getJSONObject(i);
                // Missing fields read as 0, so an entry without a type is stored under type 0; a
                // repeated type keeps its last rate.
                int type = mission.optInt("type");
                int rate = mission.optInt("rate");
                Log.d("LuckyWheelSdk", "type = " + type + ", rate = " + rate);
                rateMap.put(type, rate);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("LuckyWheelSdk", "syncRedeemInfo fail");
        }
    }

    boolean isLoaded() {
        return (rateMap != null && rateMap.size() > 0);
    }

    /**
     * Returns null before rates load.
     */
    public RedeemRate getRedeemRate() {
        RedeemRate rate = null;

        if (redeemInfo != null && isLoaded()) {
            rate = new RedeemRate();
            rate.iconRes = redeemInfo.iconRes;
            // Same unboxing rule as in redeem: the loaded map must contain this type.
            rate.rate = rateMap.get(redeemInfo.type);
        }

        return rate;
    }

}

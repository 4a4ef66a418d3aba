/*
 * Applies the server's ad id list to AdConfig. The data array is read before the maps are cleared,
 * so a response without it keeps the current table. Failures leave loaded false, so the next init
 * or setPeerId asks again.
 */
package com.example.luckywheel.core;

import android.util.Log;

import com.example.luckywheel.network.EasyBaseRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdIdConfigCallback implements EasyBaseRequest.Callback {

    final AdConfig adConfig;

    AdIdConfigCallback(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    @Override
    public void onFailure(int errorCode, Object data) {

    }

    @Override
    public void onSuccess(JSONObject data) {
        Log.d("LuckyWheelSdk", "Ad Id Config Request : data = " + data);
        if (data != null) {
            try {
                JSONArray dataArr = data.getJSONArray("data");

                this.adConfig.priorityMap.clear();
                this.adConfig.idMap.clear();
                this.adConfig.parseConfig(dataArr);
                // Set even when parseConfig stopped early, since it handles its own errors.
                this.adConfig.loaded = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

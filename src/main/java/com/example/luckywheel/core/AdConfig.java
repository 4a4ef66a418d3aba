/*
 * Process-wide ad id table. It is filled first from a built-in JSON list, then replaced by the
 * server list that an AdIdRequest fetches on init or setPeerId. AdIdConfigCallback writes the maps
 * and sets loaded, which stops further requests. Lookups map an ad type to its id and an id to its
 * priority.
 */
package com.example.luckywheel.core;

import android.content.Context;
import android.util.Log;

import com.example.luckywheel.ad.DefaultAdManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig implements SdkListener {

    private static AdConfig instance;

    /**
     * Keyed by id, not by type: the default list maps the admob_native type to its id in idMap,
     * and maps that id to priority 1 here.
     */
    Map<String, Integer> priorityMap;
    Map<String, String> idMap;

    private AdIdRequest request;

    boolean loaded;

    private AdConfig() {
        priorityMap = new HashMap<>();
        idMap = new HashMap<>();

        loadDefaultConfig();
    }

    public static AdConfig getInstance() {
        if (instance == null) {
            synchronized (AdConfig.class) {
                if (instance == null) {
                    instance = new AdConfig();
                }
            }
        }

        return instance;
    }

    /**
     * Entries are added, not reset, so a repeated type keeps its last id and types sharing one id
     * keep the last priority. A malformed entry stops the loop and leaves earlier entries in
     * place.
     */
    void parseConfig(JSONArray arr) {
        Log.d("LuckyWheelSdk", "updateConfigMapFromJson: jsonArray = " + arr);
        try {
            for (int i = 0; i < arr.length(); i++) {
                JSONObject item = arr.getJSONObject(i);

                String type = item.getString("type");

                String idVal = item.getString("id");

                int priorityVal = item.getInt("priority");

                priorityMap.put(idVal, priorityVal);
                idMap.put(type, idVal);

                Log.d("LuckyWheelSdk", "type = " + type);
                Log.d("LuckyWheelSdk", "adId = " + idVal);
                Log.d("LuckyWheelSdk", "priority = " + priorityVal);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadDefaultConfig() {
        String defaultConfigStr = "[{\"type\": \"admob_interstitial\",\"id\": \"YOUR_ADMOB_INTERSTITIAL_ID\",\"priority\":4},{\"type\": \"adx_interstitial\",\"id\": \"YOUR_ADX_INTERSTITIAL_ID\",\"priority\":3},{\"type\": \"facebook_interstitial\",\"id\": \"XXX\",\"priority\":2 },{\"type\": \"admob_native\",\"id\": \"YOUR_ADMOB_NATIVE_ID\",\"priority\":1}]";
        try {
            Log.d("LuckyWheelSdk", "default id Config = " + defaultConfigStr);
            JSONArray configArr = new JSONArray(defaultConfigStr);
            parseConfig(configArr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The request object is built once, with the first context passed in, and reused; it is
     * started on every call until a successful response sets loaded.
     */
    private void initSdk(Context context) {
        if (!loaded) {
            if (request == null) {
                request = new AdIdRequest(context, new AdIdConfigCallback(this));
            }

            request.startRequest();
        }
    }

    @Override
    public void init(Context context) {
        initSdk(context);
    }

    @Override
    public void setPeerId(Context context, String peerId) {
        initSdk(context);

        DefaultAdManager.getInstance().preloadAds(context);
    }

    /**
     * Returns null for a type absent from the current table.
     */
    public String getAdId(String unitName) {
        return idMap.get(unitName);
    }

    public int getPriority(String adId) {
        if (priorityMap.containsKey(adId)) {
            return priorityMap.get(adId);
        }
        return 0;
    }
}

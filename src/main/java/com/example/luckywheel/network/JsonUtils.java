/*
 * Serialises a parameter map into a JSON object string, or returns null for a null or empty map. A
 * value that JSONObject rejects is skipped after its stack trace is printed, so the remaining keys
 * are still sent.
 */
package com.example.luckywheel.network;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * 将键值对转换为带大括号的json对象
     */
    public static String toJson(Map<String, Object> paramsMap){
        if (null == paramsMap || paramsMap.isEmpty())
            return null;
        JSONObject jsonObject = new JSONObject();
        for (String key : paramsMap.keySet()) {
            try {
                jsonObject.put(key, paramsMap.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }
}

package com.example.luckywheel.network;

/**
 * 配置网络环境。
 */
public class ApiHost {
    /**
     * Each request's sub-URL is appended to this string as-is, with no separator added. The system
     * property luckywheel.api points the SDK at another server.
     */
    private static String baseUrl = System.getProperty("luckywheel.api", "https://api.service.example");

    public static String getBaseUrl(){
        return baseUrl;
    }
}

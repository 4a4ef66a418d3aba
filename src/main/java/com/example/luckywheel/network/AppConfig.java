/*
 * Static settings: the request-signing key, plus the channel and version sent with each request.
 */
package com.example.luckywheel.network;

/**
 * 网络配置项
 */
public class AppConfig {
    public static String key = "YOUR_SIGN_KEY";   // 用于数据签名
    public static String channel = "8";
    public static String version = "1.01.1";
}

/*
 * Receives a numeric result code together with a Response, a message or null.
 */
package com.example.luckywheel.network;

/**
 * 网络返回回调
 */
public interface ResultListener {
    public void onResult(int errorCode, Object object);
}

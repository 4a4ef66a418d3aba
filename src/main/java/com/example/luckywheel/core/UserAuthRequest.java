/*
 * Server login request. It sends the app key, app id and peer id that Sdk holds when the
 * parameters are filled, so they reflect the latest init and setPeerId calls.
 */
package com.example.luckywheel.core;

import android.content.Context;

import com.example.luckywheel.network.EasyBaseRequest;

public class UserAuthRequest extends EasyBaseRequest {

    public UserAuthRequest(Context context, Callback callback) {
        super(context, callback);
    }

    @Override
    public String getSubUrl() {
        return "/mission/confirm/sdk/user_auth";
    }

    @Override
    public void fillParams() {
        params.put("appkey", Sdk.getInstance().getAppKey());
        params.put("appid", Sdk.getInstance().getAppId());
        params.put("peerid", Sdk.getInstance().getPeerId());
    }
}

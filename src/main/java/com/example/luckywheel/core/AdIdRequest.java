/*
 * Server request for the ad id list; it sends only the app key that Sdk holds when the parameters
 * are filled.
 */
package com.example.luckywheel.core;

import android.content.Context;

import com.example.luckywheel.network.EasyBaseRequest;

public class AdIdRequest extends EasyBaseRequest {

    public AdIdRequest(Context context, Callback callback) {
        super(context, callback);
    }

    @Override
    public String getSubUrl() {
        return "/mission/confirm/sdk/getadid";
    }

    @Override
    public void fillParams() {
        params.put("appkey", Sdk.getInstance().getAppKey());
    }
}

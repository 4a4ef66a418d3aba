/*
 * Server request for the rate list, sent by UserAuth.fetchUserInfo. The app key, peer id, wuid and
 * token are read when the parameters are filled.
 */
package com.example.luckywheel.core;

import android.content.Context;

import com.example.luckywheel.network.EasyBaseRequest;

public class RateListRequest extends EasyBaseRequest {

    public RateListRequest(Context context, Callback callback) {
        super(context, callback);
    }

    @Override
    public String getSubUrl() {
        return "/mission/confirm/sdk/get_rate_list";
    }

    @Override
    public void fillParams() {
        params.put("appkey", Sdk.getInstance().getAppKey());
        params.put("peerid", Sdk.getInstance().getPeerId());
        params.put("wuid", UserAuth.getInstance().getWuid());
        params.put("token", UserAuth.getInstance().getToken());
    }
}

/*
 * Server request that converts points into a reward. Type, amount and rate are copied from
 * Redeem's params when the request is built. App and user credentials are read from Sdk and
 * UserAuth when the parameters are filled.
 */
package com.example.luckywheel.core;

import android.content.Context;

import com.example.luckywheel.network.EasyBaseRequest;

public class ConversionRequest extends EasyBaseRequest {

    private int typeId;
    private int num;
    private int rate;

    public ConversionRequest(Context context, Redeem.ConversionParams params, Callback callback) {
        super(context, callback);

        this.typeId = params.typeId;
        this.rate = params.rate;
        this.num = params.num;
    }

    @Override
    public String getSubUrl() {
        return "/mission/confirm/sdk/conversion";
    }

    /**
     * typeid, num and rate go out exactly as Redeem set them.
     */
    @Override
    public void fillParams() {
        params.put("appkey", Sdk.getInstance().getAppKey());
        params.put("appid", Sdk.getInstance().getAppId());
        params.put("token", UserAuth.getInstance().getToken());
        params.put("wuid", UserAuth.getInstance().getWuid());
        params.put("typeid", typeId);
        params.put("num", num);
        params.put("rate", rate);
    }
}

/*
 * Server request that credits points for an ad. The amount goes out as star_num, and the app key,
 * token and wuid are read when the parameters are filled, so the values of the last login are
 * sent.
 */
package com.example.luckywheel.core;

import android.content.Context;

import com.example.luckywheel.network.EasyBaseRequest;

public class PointsRequest extends EasyBaseRequest {

    private int points;

    public PointsRequest(Context context, int points, Callback callback) {
        super(context, callback);

        this.points = points;
    }

    @Override
    public String getSubUrl() {
        return "/mission/confirm/sdk/ad_points";
    }

    @Override
    public void fillParams() {
        params.put("appkey", Sdk.getInstance().getAppKey());
        params.put("token", UserAuth.getInstance().getToken());
        params.put("wuid", UserAuth.getInstance().getWuid());
        params.put("star_num", points);
    }
}

package com.example.luckywheel.core;

import com.example.luckywheel.network.EasyBaseRequest;

import org.json.JSONObject;

/**
 * Turns a PointsRequest response into state on Points and a result for the caller's
 * PointsListener.
 */
class PointsCallback implements EasyBaseRequest.Callback {

    final Points points;
    final Points.PointsListener listener;

    PointsCallback(Points points, Points.PointsListener listener) {
        this.points = points;
        this.listener = listener;
    }

    @Override
    public void onFailure(int errorCode, Object data) {

        // Every error code other than 9 reaches the caller as 99.
        int error = 99;
        // 9: no quota left
        if (errorCode == 9) {
            points.remainQuota = 0;
            error = 9;
        }

        if (listener != null) {
            // 错误处理
            listener.onFailure(error);
        }
    }

    @Override
    public void onSuccess(JSONObject data) {
        if (data != null) {
            int pointsToAdd = data.optInt("points", 0);
            // The server total replaces the local count before the award is added. With total 100
            // and points 5 the count becomes 105, and listeners see a change from 100 to 105. A
            // missing total reads as 0.
            points.points = data.optInt("total");
            points.remainQuota = data.optInt("remain_quota", 0);

            int oldPoints = points.points;
            points.points += pointsToAdd;
            points.notifyPointsChanged(true, oldPoints, points.points);

            if (listener != null) {
                listener.onSuccess(pointsToAdd);
            }
        }
    }
}

/*
 * Turns the reply to a redeem request into Redeem.RedeemCallback calls. A failure passes its error
 * code to onResult, and a null reply passes 111. A non-null reply calls onEnd and then stores the
 * reply's "total" as the new point balance.
 */
package com.example.luckywheel.core;

import com.example.luckywheel.network.EasyBaseRequest;

import org.json.JSONObject;

class RedeemResultCallback implements EasyBaseRequest.Callback {
    final Redeem redeem;
    final Redeem.RedeemCallback callback;

    RedeemResultCallback(Redeem redeem, Redeem.RedeemCallback callback) {
        this.redeem = redeem;
        this.callback = callback;
    }

    @Override
    public void onFailure(int errorCode, Object data) {
        callback.onResult(errorCode);
    }

    @Override
    public void onSuccess(JSONObject data) {
        if (data != null) {
            // optInt gives 0 when "total" is absent, and that 0 then becomes the balance.
            int total = data.optInt("total");
            callback.onEnd();
            Points.getInstance().setPoints(total);
        } else {
            callback.onResult(111);
        }
    }
}

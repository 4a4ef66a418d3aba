/*
 * Handles the reply to a redeem-rate request: a non-null JSON reply is handed to the Redeem
 * singleton to parse, and then success goes to the caller's callback. A null reply or a transport
 * failure reports failure instead.
 */
package com.example.luckywheel.core;

import android.util.Log;

import com.example.luckywheel.network.EasyBaseRequest;

import org.json.JSONObject;

class RedeemInfoCallback implements EasyBaseRequest.Callback {
    final UserAuth auth;

    final UserAuth.UserAuthCallback callback;

    RedeemInfoCallback(UserAuth auth, UserAuth.UserAuthCallback callback) {
        this.auth = auth;
        this.callback = callback;
    }

    @Override
    public void onFailure(int errorCode, Object data) {
        // Only this path and UserAuthRequestCallback check the callback for null, and the failure
        // is logged even when there is no callback.
        if(callback != null) callback.onFailure();
        Log.d("LuckyWheel", "RedeemInfoRequest fail, errorCode = " + errorCode);
    }

    @Override
    public void onSuccess(JSONObject data) {
        if (data != null) {
            Log.d("LuckyWheel", "RedeemInfoRequest success : data = " + data);

            // The rates are in place before success is reported, so the screen can show them.
            Redeem.getInstance().parseRedeemRates(data);
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }
}

/*
 * Handles the login reply. On success it copies the token and wuid into the UserAuth object, sets
 * the point balance from "total", starts fetching user info with the same callback and records the
 * auth time. A failure or a null reply reports failure to a callback that may be null.
 */
package com.example.luckywheel.core;

import android.content.Context;
import android.util.Log;

import com.example.luckywheel.network.EasyBaseRequest;

import org.json.JSONObject;

class UserAuthRequestCallback implements EasyBaseRequest.Callback {
    final UserAuth auth;

    final Context context;

    final UserAuth.UserAuthCallback callback;

    UserAuthRequestCallback(UserAuth auth, Context context, UserAuth.UserAuthCallback callback) {
        this.auth = auth;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onFailure(int errorCode, Object data) {
        if(callback != null) callback.onFailure();
        Log.d("LuckyWheel", "UserAuth fail, errorCode = " + errorCode);
    }

    @Override
    public void onSuccess(JSONObject data) {
        if (data != null) {
            Log.d("LuckyWheel", "UserAuth success : data = " + data);
            // optString yields an empty string rather than null when a field is missing.
            this.auth.token = data.optString("token");
            this.auth.wuid = data.optString("wuid");

            int total = data.optInt("total");
            Points.getInstance().setPoints(total);

            // The caller's callback is passed on, so it hears the outcome of the user-info fetch,
            // not of this login step.
            this.auth.fetchUserInfo(context, callback);

            // Set only after fetchUserInfo returns, and only on a non-null reply, so a failed
            // login leaves the previous time in place.
            auth.lastAuthTime = System.currentTimeMillis();

        } else {
            if(callback != null) callback.onFailure();
        }
    }
}

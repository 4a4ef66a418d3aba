/*
 * Process-wide login state holding the token, the wuid and the time of the last authentication.
 * login sends a UserAuthRequest and fetchUserInfo sends a RateListRequest, each with its own
 * callback. needsRefresh reports whether this state is incomplete or stale.
 */
package com.example.luckywheel.core;

import android.content.Context;
import android.text.TextUtils;

public class UserAuth {

    private static UserAuth instance;

    String token, wuid;
    long lastAuthTime;

    private UserAuth() {

    }

    public static UserAuth getInstance() {
        if (instance == null) {
            synchronized (UserAuth.class) {
                if (instance == null) {
                    instance = new UserAuth();
                }
            }
        }

        return instance;
    }

    public interface UserAuthCallback {
        void onSuccess();

        void onFailure();
    }

    final void fetchUserInfo(Context context, UserAuthCallback callback) {
        RateListRequest rateListRequest = new RateListRequest(context, new RedeemInfoCallback(this, callback));
        rateListRequest.startRequest();
    }

    /**
     * Ten minutes is 600000 ms; while lastAuthTime is still 0 the token always counts as expired.
     */
    private boolean isTokenExpired() {
        return System.currentTimeMillis() - lastAuthTime > 1000 * 60 * 10;
    }

    public void login(Context context, UserAuthCallback callback) {
        UserAuthRequest userAuthRequest = new UserAuthRequest(context, new UserAuthRequestCallback(this, context, callback));
        userAuthRequest.startRequest();
    }

    public boolean needsRefresh() {
        // True when the token or wuid is empty, Redeem has no rates, or the last authentication is
        // over ten minutes old.
        return TextUtils.isEmpty(this.token) || TextUtils.isEmpty(this.wuid)  || !Redeem.getInstance().isLoaded() || isTokenExpired();
    }

    String getToken() {
        return token;
    }

    String getWuid() {
        return wuid;
    }
}

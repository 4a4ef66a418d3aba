/*
 * Routes each result of an EasyBaseRequest. Code 0 delivers the reply's JSON, and any other code
 * retries once before reporting failure, except code 9, which fails at once.
 */
package com.example.luckywheel.network;

import android.util.Log;

class RetryCallback implements ResultListener {
    final EasyBaseRequest owner;

    RetryCallback(EasyBaseRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int errorCode, Object object) {
        // Cleared first so that the retry's startRequest is not rejected as a duplicate.
        owner.inRequest = false;
        if (owner.handler != null) {
            owner.handler.removeCallbacks(null);
        }

        // With retryCount at 0, a first failure of 1004 restarts the request and raises the count
        // to 1; a second failure reports 1004 and resets the count to 0.
        if (errorCode == 0) {
            Response response = (Response) object;
            if (owner.listener != null)
                owner.listener.onSuccess(response.getJson());
            owner.retryCount = 0;
        } else if (owner.retryCount >= 1 || errorCode == 9) {
            if (owner.listener != null)
                owner.listener.onFailure(errorCode, object);
            owner.retryCount = 0;
        } else {
            owner.startRequest();
            owner.retryCount ++;
            Log.d("EasyBaseRequest", getClass() + ", request retry!");
        }
    }
}

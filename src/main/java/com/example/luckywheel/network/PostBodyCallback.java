/*
 * Response callback that also holds the request's JSON text and writes it as the POST body with
 * content type application/json.
 */
package com.example.luckywheel.network;

import java.net.HttpURLConnection;

class PostBodyCallback extends BaseRequest.ResponseCallback {
    final BaseRequest owner;
    final String requestBody;

    PostBodyCallback(BaseRequest owner, HttpHelper.Listener listener, String requestBody) {
        // The qualified super call binds the inner ResponseCallback to owner, whose parseResponse
        // and callback it then uses.
        owner.super(listener);
        this.owner = owner;
        this.requestBody = requestBody;
    }

    @Override
    public void onWriteBody(HttpURLConnection con) throws Exception {
        HttpHelper.writeBody(con, "application/json", requestBody);
    }
}

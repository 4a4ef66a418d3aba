/*
 * Builds, signs and sends a JSON POST request, then reports the outcome to a ResultListener. A
 * caller sets the callback and then calls execute. Execute adds the shared device and app fields,
 * lets the subclass add its own through fillParams, and sends. The params map, serialised to JSON,
 * becomes the body, and its signature goes in the Authorization header. Local failures reach the
 * callback as numeric codes, while a server reply is parsed into a Response whose code is passed
 * on.
 */
package com.example.luckywheel.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.InputStream;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * 网络请求的基类
 */
public abstract class BaseRequest {
    private static final String TAG = BaseRequest.class.getSimpleName();
    /**
     * Copied once when the class loads, so a later change to the luckywheel.api property has no
     * effect here.
     */
    private static final String baseUrl = ApiHost.getBaseUrl();

    /**
     * Timeouts are in milliseconds, 15000 to connect and 60000 to read, and both are handed to
     * HttpHelper.connect.
     */
    private int connectTimeout = 15 * 1000;
    private int readTimeout = 60 * 1000;

    protected Context context = null;
    protected Map<String, Object> params = null;
    /**
     * Must be set before execute; when it is null, send drops the request with only a log entry.
     */
    private ResultListener callback = null;

    public BaseRequest(Context context){
        this.context = context;
        this.params = new HashMap<String, Object>();
    }

    /**
     * 发送请求。
     */
    private void send() {
        if(null == callback){
            Log.e(TAG, "mServerCallback = null!");
            return;
        }

        // Each early exit reports its own code: 9 for an empty sub-URL, 2 for no params, 1002 for
        // a null body.
        if (TextUtils.isEmpty(getSubUrl())) {
            Log.e(TAG, "subUrl is empty");
            callback.onResult(9, "subUrl is empty");
            return;
        }

        if(null == params || params.size() < 1) {
            Log.e(TAG, "RequestData is empty");
            callback.onResult(2, "RequestData is empty");
            return;
        }

        // The body is computed once, so the text that is signed and the text that is sent are the
        // same.
        final String requestBody = getRequestBody();
        Log.d(TAG, getClass().getSimpleName() + ":request body is " + requestBody);
        if(null == requestBody) {
            Log.e(TAG, "RequestData is empty");
            callback.onResult(1002, "RequestData is empty");
            return;
        }

        String signStr = SignUtils.sign(requestBody, AppConfig.key);
        Map<String, String> header = new HashMap<String, String>();
        header.put("Authorization", signStr);
        try {
            String reqUrl = baseUrl + getSubUrl();
            Log.d(TAG, "HttpClient [" + reqUrl + "] is ready to do http!");
            // PostBodyCallback supplies the body to write and turns the reply into a Response for
            // the callback; no HttpHelper listener is passed.
            HttpHelper.connect(reqUrl, "POST", header, new PostBodyCallback(this, null, requestBody), connectTimeout, readTimeout);

        } catch(Exception e){
            // An unresolvable host is reported as 500 with no payload; any other exception is
            // reported as 1004 with its message.
            if(e instanceof UnknownHostException){
                callback.onResult(500, null);
            }
            else {
                Log.e(TAG, "beginRequest catch exception! reason is ", e);
                callback.onResult(1004, e.getMessage());
            }
        }
    }

    /**
     * Subclasses may override this to build a different Response from the reply stream.
     */
    public Response parseResponse(InputStream responseEntity) {
        return new Response(responseEntity);
    }

    /**
     * 获取子地址
     */
    public abstract String getSubUrl();

    public void setCallback(ResultListener callback){
        this.callback = callback;
    }

    /**
     * Called by execute after the common fields are in place, so a subclass can add keys to params
     * or overwrite them.
     */
    public abstract void fillParams();

    /**
     * 填充通用参数，包括xaid、cnl、cv、mcc、tstamp。
     */
    private void addCommonParams(){
        params.put("xaid", DeviceInfo.getAndroidId(context));
        params.put("cnl", AppConfig.channel);
        params.put("cv", AppConfig.version);
        params.put("mcc", DeviceInfo.getMcc(context));
        // Milliseconds since the epoch, stored as a string.
        params.put("tstamp", System.currentTimeMillis() + "");
    }

	/**
	 * 发送HTTP请求
	 */
	public void execute(){
        // The order matters: common fields first, then subclass fields, then send, which reads
        // params to build the body.
        addCommonParams();
        fillParams();
		send();
	}

    /**
     * Returns null when params is empty, and send reports that as 1002.
     */
    protected String getRequestBody(){
        return JsonUtils.toJson(this.params);
    }

    /**
     * 解析服务器返回的数据并回调结果
     */
    class ResponseCallback extends HttpHelper.Callback {
        public ResponseCallback(HttpHelper.Listener listener) {
            super(listener);
        }

        @Override
        public void onResponse(int statusCode, String statusMessage, String contentType, long contentLength, InputStream contentStream) throws Exception {
            // The Response takes its code from the reply's error field, and the whole Response is
            // passed as the result object.
            Response response = BaseRequest.this.parseResponse(contentStream);
            Log.i(BaseRequest.TAG, "on response:" + response.getBody());
            BaseRequest.this.callback.onResult(response.getCode(), response);
        }

        @Override
        public void setupConnection(HttpsURLConnection connection) throws Exception {
            super.setupConnection(connection);
        }
    }
}

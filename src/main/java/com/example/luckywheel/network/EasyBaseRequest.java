/*
 * Puts a single-flight, retrying front end over BaseRequest. startRequest runs RequestTask on a
 * worker pool unless a request is already in flight. The task installs RetryCallback and executes,
 * and RetryCallback clears the flag and hands the outcome to Callback.
 */
package com.example.luckywheel.network;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.example.luckywheel.util.ThreadPoolHelper;

import org.json.JSONObject;

/**
 * Request基类，implements服务器请求
 */
public abstract class EasyBaseRequest extends BaseRequest {

    Handler handler;

    private Runnable requestTask = new RequestTask(this);
    /**
     * Set under the lock in startRequest and cleared by RetryCallback; it is volatile so that
     * later callers see the worker thread's reset.
     */
    volatile boolean inRequest;
    int retryCount;

    Callback listener;

    public EasyBaseRequest(Context context, Callback listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * onSuccess receives the reply's JSON; onFailure receives the code and whatever BaseRequest
     * reported: a Response, a message or null.
     */
    public interface Callback {
        void onSuccess(JSONObject json);
        void onFailure(int errorCode, Object desc);
    }

    ResultListener retryCallback = new RetryCallback(this);


    public void startRequest() {
        synchronized (this) {
            if (inRequest) {
                Log.d("EasyBaseRequest", getClass() + " is requesting, just return!");
                return;
            }
            Log.d("EasyBaseRequest", getClass() + " begin request: mInRequest = " + inRequest);
            inRequest = true;
            ThreadPoolHelper.execute(requestTask);
        }
    }
}

/*
 * Login callback that posts its outcome to the activity's handler, where SuccessRunnable or
 * FailureRunnable closes the progress dialog and refreshes the balance or shows the failure
 * dialog.
 */
package com.example.luckywheel.ui;

import com.example.luckywheel.core.UserAuth.UserAuthCallback;

class SyncResultListener implements UserAuthCallback {
    final LuckyWheelActivity activity;
    final SyncProgressDialog progressDialog;

    SyncResultListener(LuckyWheelActivity activity, SyncProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess() {
        // Posting moves the dialog and view work onto the handler's thread whatever thread
        // delivers the callback.
        activity.handler.post(new SuccessRunnable(this));
    }

    @Override
    public void onFailure() {
        activity.handler.post(new FailureRunnable(this));
    }
}

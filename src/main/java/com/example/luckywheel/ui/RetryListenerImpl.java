/*
 * Connects the sync failure dialog to the activity: retry calls login again, cancel finishes the
 * activity.
 */
package com.example.luckywheel.ui;

class RetryListenerImpl implements SyncFailDialog.SyncFailListener {
    final LuckyWheelActivity activity;

    RetryListenerImpl(LuckyWheelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.login();
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}

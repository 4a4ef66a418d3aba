/*
 * Runs on the activity handler after a successful sync: hides the progress dialog, then refreshes
 * the shown balance.
 */
package com.example.luckywheel.ui;

class SuccessRunnable implements Runnable {
    final SyncResultListener parent;

    SuccessRunnable(SyncResultListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.progressDialog.dismiss();
        parent.activity.refreshBalance();
    }
}

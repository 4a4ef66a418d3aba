/*
 * Runs on the activity handler after a failed sync: hides the progress dialog, then shows the sync
 * failure dialog.
 */
package com.example.luckywheel.ui;

class FailureRunnable implements Runnable {
    final SyncResultListener parent;

    FailureRunnable(SyncResultListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.progressDialog.dismiss();
        parent.activity.showSyncFailDialog();
    }
}

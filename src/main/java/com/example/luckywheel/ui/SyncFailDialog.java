/*
 * Non-cancelable dialog offering retry or cancel after a sync failure. Each button click reports
 * to the optional listener, then the dialog dismisses itself whichever button was pressed.
 */
package com.example.luckywheel.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.calveria.luckywheel.R;

public class SyncFailDialog extends NonCancelableDialog implements View.OnClickListener {

    private SyncFailListener listener;

    public SyncFailDialog(Activity activity, SyncFailListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.retry_btn) {
            if (listener != null) {
                listener.onRetry();
            }
        } else if (id == R.id.cancel_btn && listener != null) {
            listener.onCancel();
        }
        // Every click reaching here closes the dialog after the listener call, even when no
        // listener was given.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sync_fail_dialog);

        View retry = findViewById(R.id.retry_btn);
        View cancel = findViewById(R.id.cancel_btn);

        retry.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Implemented by RetryListenerImpl, which logs in again or finishes the activity.
     */
    public interface SyncFailListener {
        void onRetry();

        void onCancel();
    }
}

package com.example.luckywheel.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.calveria.luckywheel.R;

/**
 * Shown while the wheel screen logs in and loads the rates; Back does not close it.
 */
public class SyncProgressDialog extends NonCancelableDialog {

    public SyncProgressDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.request_dialog);
        ((TextView) findViewById(R.id.request_title)).setText(R.string.sync_info);
    }
}

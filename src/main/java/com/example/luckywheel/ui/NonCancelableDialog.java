/*
 * An ActivityDialog that the back key cannot close, since onBackPressed does nothing.
 */
package com.example.luckywheel.ui;

import android.app.Activity;

public class NonCancelableDialog extends ActivityDialog {
    @Override
    public void onBackPressed() {
    }

    public NonCancelableDialog(Activity activity) {
        super(activity);
    }
}

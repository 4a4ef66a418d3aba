/*
 * Base dialog, styled with common_dialog, that keeps its owning activity and does not show,
 * dismiss or cancel once that activity is null or finishing. Each of the three calls is wrapped so
 * that any exception is printed instead of thrown. show() also logs the attempt and its outcome.
 */
package com.example.luckywheel.ui;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.calveria.luckywheel.R;

public class ActivityDialog extends Dialog {
    protected Activity activity;

    public ActivityDialog(Activity activity) {
        super(activity, R.style.common_dialog);
        this.activity = activity;
    }

    public Activity getActivity() {
        return this.activity;
    }

    @Override
    public void cancel() {
        try {
            // Using the window of a finishing activity can throw, so the call is skipped here.
            // Subclasses that notify a listener after super.dismiss() still notify when this skip
            // happens.
            if (this.activity == null || this.activity.isFinishing()) {
                return;
            }
            super.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            if (this.activity == null || this.activity.isFinishing()) {
                return;
            }
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        Log.d("jdoe", "show() + " + getClass().getSimpleName());
        try {
            if (this.activity == null || this.activity.isFinishing()) {
                return;
            }
            super.show();
            Log.d("jdoe", "show success + " + getClass().getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("jdoe", "show fail + " + e);
        }
    }
}

/*
 * Full-screen dialog that shows the won credits and calls its DismissListener on every dismiss.
 * LuckyWheelView uses that call to move on to the five-star dialog.
 */
package com.example.luckywheel.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calveria.luckywheel.R;

public class RedPocketDialog extends ActivityDialog {
    private DismissListener dismissListener;
    int credits;

    public interface DismissListener {
        void onDismiss();
    }

    public RedPocketDialog(Activity activity, int credits, DismissListener dismissListener) {
        super(activity);
        this.credits = credits;
        this.dismissListener = dismissListener;
    }

    @Override
    public void dismiss() {
        Log.d("jdoe", "dismiss");
        // The listener runs after super.dismiss(), even when the base class skipped closing
        // because the activity is finishing.
        super.dismiss();
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // credits is read only when the view is first built, so changing it after the first show
        // leaves the text as it was.
        super.onCreate(bundle);
        setContentView(R.layout.red_pocket_layout);
        ((TextView) findViewById(R.id.award_credits)).setText(getContext().getString(R.string.award_credits, this.credits));
        // With MATCH_PARENT both ways the window covers the screen.
        getWindow().setGravity(Gravity.FILL);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}

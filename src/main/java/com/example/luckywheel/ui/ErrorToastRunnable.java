/*
 * Posted by LookupCallback.onResult: closes the request dialog and shows a request-error toast. It
 * takes the context from the confirm dialog's activity because that dialog is already dismissed.
 */
package com.example.luckywheel.ui;

import android.widget.Toast;

import com.calveria.luckywheel.R;

class ErrorToastRunnable implements Runnable {
    final LookupCallback callback;

    ErrorToastRunnable(LookupCallback lookupCallback) {
        this.callback = lookupCallback;
    }

    @Override
    public void run() {
        this.callback.requestDialog.dismiss();
        Toast.makeText(this.callback.confirmDialog.getActivity(), R.string.request_exception, Toast.LENGTH_SHORT).show();
    }
}

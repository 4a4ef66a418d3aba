/*
 * Drives the redeem dialogs from a redeem request: onStart swaps the confirm dialog for the
 * request dialog. The result and end callbacks each post a runnable through the confirm dialog's
 * handler and report a tracker event with the redeemed points.
 */
package com.example.luckywheel.ui;

import com.example.luckywheel.core.Redeem;

class LookupCallback implements Redeem.RedeemCallback {
    final RedeemConfirmDialog confirmDialog;
    final RedeemRequestDialog requestDialog;

    LookupCallback(RedeemConfirmDialog redeemConfirmDialog, RedeemRequestDialog redeemRequestDialog) {
        this.confirmDialog = redeemConfirmDialog;
        this.requestDialog = redeemRequestDialog;
    }

    @Override
    public void onStart() {
        this.confirmDialog.dismiss();
        this.requestDialog.show();
    }

    @Override
    public void onResult(int errorCode) {
        // The UI work goes through the handler instead of running inside the callback. The tracker
        // event carries the request's error code.
        this.confirmDialog.handler.post(new ErrorToastRunnable(this));
        if (this.confirmDialog.tracker != null) {
            this.confirmDialog.tracker.onEvent((byte) 3, this.confirmDialog.pointsRedeem, errorCode);
        }
    }

    @Override
    public void onEnd() {
        this.confirmDialog.handler.post(new CallbackRunnable(this));
        if (this.confirmDialog.tracker != null) {
            // The end event always reports 0 as its code.
            this.confirmDialog.tracker.onEvent((byte) 2, this.confirmDialog.pointsRedeem, 0);
        }
    }
}

/*
 * Closes the red pocket after its delay. The isShowing check avoids a second dismiss, and with it
 * a second five-star dialog, if it was already closed.
 */
package com.example.luckywheel.ui;

class DismissRunnable implements Runnable {
    final LuckyWheelView view;
    final RedPocketDialog dialog;

    DismissRunnable(LuckyWheelView luckyWheelView, RedPocketDialog redPocketDialog) {
        this.view = luckyWheelView;
        this.dialog = redPocketDialog;
    }

    @Override
    public void run() {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}

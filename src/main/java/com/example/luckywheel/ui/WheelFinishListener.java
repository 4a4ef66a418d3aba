/*
 * Links the five-star dialog's finish to LuckyWheelView.onDialogFinished, which refreshes the star
 * badge and the gray overlay.
 */
package com.example.luckywheel.ui;

class WheelFinishListener implements FinishListener {
    final LuckyWheelView view;

    WheelFinishListener(LuckyWheelView luckyWheelView) {
        this.view = luckyWheelView;
    }

    @Override
    public void onFinish() {
        this.view.onDialogFinished();
    }
}

package com.example.luckywheel.ui;

/**
 * Defers fillStars until the previous step reports, passing next along to continue the chain.
 */
class SpinCallback implements ResultListener {
    final FiveStarDialog dialog;
    final int position;
    final int count;
    final ResultListener next;

    SpinCallback(FiveStarDialog dialog, int position, int count, ResultListener next) {
        this.dialog = dialog;
        this.position = position;
        this.count = count;
        this.next = next;
    }

    @Override
    public void onResult() {
        dialog.fillStars(position, count, next);
    }
}

/*
 * Deferred step that calls fillStars on the dialog with the stored count, index and next listener,
 * letting star filling continue from a callback.
 */
package com.example.luckywheel.ui;

class SpinCallback implements ResultListener {
    final FiveStarDialog dialog;
    final int remaining;
    final int index;
    final ResultListener next;

    SpinCallback(FiveStarDialog dialog, int remaining, int index, ResultListener next) {
        this.dialog = dialog;
        this.remaining = remaining;
        this.index = index;
        this.next = next;
    }

    @Override
    public void onResult() {
        dialog.fillStars(remaining, index, next);
    }
}

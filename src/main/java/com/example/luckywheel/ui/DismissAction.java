/*
 * ResultListener step that, when called, starts the FiveStarDialog score label animation.
 */
package com.example.luckywheel.ui;

class DismissAction implements ResultListener {
    final FiveStarDialog dialog;
    DismissAction(FiveStarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult() {
        dialog.animateScoreLabel();
    }
}

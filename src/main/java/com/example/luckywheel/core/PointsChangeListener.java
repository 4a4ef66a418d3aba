package com.example.luckywheel.core;

/**
 * Registered through Points.addListener and called for each reported points change.
 */
public interface PointsChangeListener {

    /**
     * Triggered when user's points changes
     *
     * @param fromServer Whether the change comes from server.
     * @param oldPoints points before change.
     * @param newPoints points after change.
     */
    void onPointsChanged(boolean fromServer, int oldPoints, int newPoints);
}

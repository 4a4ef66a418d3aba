/*
 * Process-wide holder of the user's points and remaining ad quota. requestPoints sends a
 * PointsRequest, and its PointsCallback writes the package-private fields and notifies the
 * registered PointsChangeListeners. setPoints is the local path, which notifies with fromServer
 * false.
 */
package com.example.luckywheel.core;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Points {

    private static Points instance;

    /**
     * The quota starts at 5000, so isQuotaExhausted is false until the server reports otherwise.
     */
    int remainQuota, points;
    // Responses notify on a worker thread while screens add and remove themselves on the main one.
    private List<PointsChangeListener> listeners = new CopyOnWriteArrayList<>();

    private Points() {
        remainQuota = 5000;
    }

    public static Points getInstance() {
        if (instance == null) {
            synchronized (Points.class) {
                if (instance == null) {
                    instance = new Points();
                }
            }
        }

        return instance;
    }

    public interface PointsListener {

        void onSuccess(int points);

        void onFailure(int errorCode);
    }

    /**
     * Iterates a snapshot of the list, so listeners may add or remove themselves inside their
     * callback.
     */
    void notifyPointsChanged(boolean fromServer, int oldPoints, int newPoints) {
        Iterator<PointsChangeListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            PointsChangeListener listener = iterator.next();
            listener.onPointsChanged(fromServer, oldPoints, newPoints);
        }
    }

    /**
     * Listeners are called before the field changes, so getPoints inside a callback still returns
     * the old value. Equal values notify nothing.
     */
    void setPoints(int newPoints) {
        if (this.points != newPoints) {
            notifyPointsChanged(false, this.points, newPoints);
            this.points = newPoints;
        }
    }

    public void requestPoints(Context context, int adGetPoints, PointsListener callback) {
        // Zero is treated as a request for 3 points; other values, negatives included, are sent as
        // given.
        if (adGetPoints == 0) {
            adGetPoints = 3;
        }

        PointsRequest pointsRequest = new PointsRequest(context, adGetPoints, new PointsCallback(this, callback));
        pointsRequest.startRequest();
    }

    public void addListener(PointsChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(PointsChangeListener listener) {
        listeners.remove(listener);
    }

    public boolean isQuotaExhausted() {
        return remainQuota <= 0;
    }

    public int getPoints() {
        return points;
    }
}

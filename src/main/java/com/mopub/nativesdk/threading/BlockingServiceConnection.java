/*
 * Hands the binder from a service connection callback to one caller that blocks in takeBinder
 * until it arrives. The queue passes the binder across threads, and the connected flag allows only
 * one takeBinder call per instance.
 */
package com.mopub.nativesdk.threading;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

final class BlockingServiceConnection implements ServiceConnection {
    /**
     * Capacity one, so at most one binder waits here and put blocks while an earlier one is still
     * unclaimed.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue;
    /**
     * Set before waiting, so a second takeBinder throws even while the first is still blocked.
     */
    private boolean connected;

    BlockingServiceConnection() {
        connected = false;
        binderQueue = new LinkedBlockingQueue<>(1);
    }

    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            binderQueue.put(iBinder);
        } catch (InterruptedException interruptedException) {
        }
    }

    public final void onServiceDisconnected(ComponentName componentName) {
    }

    public final IBinder takeBinder() {
        try {
            if (connected) {
                throw new IllegalStateException();
            } else {
                connected = true;
                return binderQueue.take();
            }
        } catch (InterruptedException interruptedException) {
            // T is inferred as RuntimeException, so the checked InterruptedException escapes
            // undeclared.
            throw rethrowUnchecked(interruptedException);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

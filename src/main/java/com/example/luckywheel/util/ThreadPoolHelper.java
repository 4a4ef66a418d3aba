/*
 * Shared thread pool for background tasks, sized from the CPU count read from sysfs. Tasks the
 * full pool rejects are posted to one lazily started HandlerThread instead, where they run one at
 * a time.
 */
package com.example.luckywheel.util;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolHelper {
    /**
     * Static fields start in textual order, so coreCount is set before maxCount and the executor
     * use it.
     */
    private static int coreCount = countCpuCores();
    private static int maxCount = coreCount * 2 + 1;

    /**
     * With 4 cores there are 5 core threads, at most 9 threads and a queue of 8. Threads above the
     * core count are added only when the queue is full, and they exit after a minute idle. A task
     * arriving with 9 busy and 8 queued goes to the fallback.
     */
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(coreCount + 1, maxCount, 1 /* keepAliveTime */, TimeUnit.MINUTES,
            new LinkedBlockingQueue<Runnable>(coreCount * 2), new HandlerFallback());

    public static void execute(Runnable task) {
        // A null task is ignored.
        if (task != null) {
            executor.execute(task);
        }
    }

    public static class HandlerFallback implements RejectedExecutionHandler {
        @Override
        public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
            getRejectHandler().post(task);
        }
    }

    private static HandlerThread handlerThread = null;

    private static Handler handler = null;

    /**
     * Synchronized so concurrent rejections share one thread and one handler.
     */
    private static synchronized Handler getRejectHandler() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("CM_REJECTED_EXECUTE_THREAD");
            handlerThread.start();
        }

        if (handler == null) {
            handler = new Handler(handlerThread.getLooper());
        }

        return handler;
    }

    private static int countCpuCores() {
        int cores = 1;
        try {
            // If the directory can't be listed, listFiles returns null and the exception is
            // swallowed. cores then stays 1, giving 2 core threads, at most 3 threads and a queue
            // of 2.
            cores = new File("/sys/devices/system/cpu/").listFiles(new CpuFileFilter()).length;
        } catch (Exception e) {
        }

        return cores;
    }
}

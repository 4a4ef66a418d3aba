/*
 * Posts Runnables to one of four lazily started handler threads or to the main looper, chosen by
 * an int posting type, and lets callers cancel them by the same Runnable. Each scheduling wraps
 * the task in a PostedTask and a QueuedTask and records a TaskRecord in pendingTasks, keyed by the
 * caller's Runnable, before posting. PostedTask removes that record after the task runs, and
 * cancel uses it to find which handler to clear. The public post and postDelayed always pass no
 * intermediate, no completion and taskOnBgThread false.
 */
package com.mopub.nativesdk.threading;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskScheduler {
    /**
     * Built on first use by ensureMainHandler; package-visible because PostedTask posts completion
     * callbacks through it.
     */
    static Handler mainHandler;
    private static Handler normalHandler;
    private static Handler prefsHandler;
    private static Handler backgroundHandler;
    private static Handler workHandler;

    private static HandlerThread normalThread;
    private static HandlerThread prefsThread;
    private static HandlerThread backgroundThread;
    private static HandlerThread workThread;

    private static ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * One entry per Runnable: scheduling the same Runnable again replaces the earlier record, so
     * cancel reaches only the latest posting.
     */
    static ConcurrentHashMap<Object, TaskRecord> pendingTasks = new ConcurrentHashMap<>();

    // No watchdog handler is set up, so task timeouts are never tracked.
    static Handler getWatchdogHandler() {
        return null;
    }

    private TaskScheduler() {
    }

    private static void scheduleTask(int postingType, Runnable intermediate, Runnable task, Runnable completion, boolean taskOnBgThread, long delayMs) {
        PostedTask postedTask;
        // A null task is ignored without error.
        if (task != null) {
            if (mainHandler == null) {
                ensureMainHandler();
            }
            Handler schedulingHandler;
            // Types 0, 1, 3 and 4 start their thread on first use; 2 and any other value, say 7,
            // go to the main handler.
            switch (postingType) {
                case 0:
                    if (backgroundThread == null) {
                        startBackgroundThread();
                    }
                    schedulingHandler = backgroundHandler;
                    break;
                case 1:
                    if (workThread == null) {
                        startWorkThread();
                    }
                    schedulingHandler = workHandler;
                    break;
                case 2:
                    schedulingHandler = mainHandler;
                    break;
                case 3:
                    if (normalThread == null) {
                        startNormalThread();
                    }
                    schedulingHandler = normalHandler;
                    break;
                case 4:
                    if (prefsThread == null) {
                        startPrefsThread();
                    }
                    schedulingHandler = prefsHandler;
                    break;
                default:
                    schedulingHandler = mainHandler;
                    break;
            }
            if (schedulingHandler != null) {
                Looper callbackLooper;
                // Completions run on the caller's looper, or on the main looper when the calling
                // thread has none, such as a plain pool thread.
                if (taskOnBgThread) {
                    callbackLooper = null;
                } else {
                    callbackLooper = Looper.myLooper();
                    if (callbackLooper == null) {
                        callbackLooper = mainHandler.getLooper();
                    }
                }
                postedTask = new PostedTask(task, completion, taskOnBgThread, callbackLooper);
                QueuedTask queued = new QueuedTask(intermediate, taskOnBgThread, callbackLooper, schedulingHandler, postedTask);
                synchronized (pendingTasks) {
                    // Without an intermediate, the record holds the QueuedTask that was actually
                    // posted, so cancel can pull it from the handler queue. With one, it holds the
                    // PostedTask. It is stored before posting, so a task that runs at once finds it.
                    postedTask.record = new TaskRecord(intermediate == null ? queued : postedTask, postingType);
                    pendingTasks.put(task, postedTask.record);
                }
                // A delay of 0 queues it at once; the QueuedTask is posted, not the PostedTask
                // itself.
                schedulingHandler.postDelayed(queued, delayMs);
            }
        }
    }

    public static void post(int postingType, Runnable task) {
        // No completion is given, so the looper captured in scheduleTask goes unused here.
        scheduleTask(postingType, null, task, null, false, 0);
    }

    public static void postDelayed(int postingType, Runnable task, long delayMs) {
        scheduleTask(postingType, null, task, null, false, delayMs);
    }

    /**
     * Looks up the latest record for the task, removes its queued runnable from the handler of the
     * recorded posting type, then drops the entry. A task that has already started is not stopped;
     * removeCallbacks only clears what is still queued.
     */
    public static void cancel(Runnable task) {
        if (task != null) {
            TaskRecord pending = pendingTasks.get(task);
            if (pending != null) {
                Runnable queued = pending.getRunnable();
                if (queued != null) {
                    switch (pending.getPostingType()) {
                        case 0:
                            if (backgroundHandler != null) {
                                backgroundHandler.removeCallbacks(queued);
                            }
                            break;
                        case 1:
                            if (workHandler != null) {
                                workHandler.removeCallbacks(queued);
                            }
                            break;
                        case 2:
                            if (mainHandler != null) {
                                mainHandler.removeCallbacks(queued);
                            }
                            break;
                        case 3:
                            if (normalHandler != null) {
                                normalHandler.removeCallbacks(queued);
                            }
                            break;
                        case 4:
                            if (prefsHandler != null) {
                                prefsHandler.removeCallbacks(queued);
                            }
                            break;
                    }
                    try {
                        // Removes whatever record is current for the key, not only the one just
                        // cancelled.
                        pendingTasks.remove(task);
                    } catch (Throwable th) {
                    }
                }
            }
        }
    }

    /**
     * The method lock and the block lock are the same class monitor; the null re-check inside lets
     * only one of several racing callers start the thread. The Handler is made after start because
     * HandlerThread.getLooper waits until the thread's looper is ready.
     */
    private static synchronized void startBackgroundThread() {
        synchronized (TaskScheduler.class) {
            if (backgroundThread == null) {
                backgroundThread = new HandlerThread("BackgroundHandler", Process.THREAD_PRIORITY_BACKGROUND);
                backgroundThread.start();
                backgroundHandler = new Handler(backgroundThread.getLooper());
            }
        }
    }

    private static synchronized void startWorkThread() {
        synchronized (TaskScheduler.class) {
            if (workThread == null) {
                workThread = new HandlerThread("WorkHandler", 5);
                workThread.start();
                workHandler = new Handler(workThread.getLooper());
            }
        }
    }

    private static synchronized void startNormalThread() {
        synchronized (TaskScheduler.class) {
            if (normalThread == null) {
                normalThread = new HandlerThread("sNormalHandler", Process.THREAD_PRIORITY_DEFAULT);
                normalThread.start();
                normalHandler = new Handler(normalThread.getLooper());
            }
        }
    }

    private static synchronized void ensureMainHandler() {
        synchronized (TaskScheduler.class) {
            if (mainHandler == null) {
                // Needs no thread of its own; the main looper always exists in an app process.
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
    }

    private static synchronized void startPrefsThread() {
        synchronized (TaskScheduler.class) {
            if (prefsThread == null) {
                prefsThread = new HandlerThread("sSharedPreferencesHandler", Process.THREAD_PRIORITY_DEFAULT);
                prefsThread.start();
                prefsHandler = new Handler(prefsThread.getLooper());
            }
        }
    }

    /**
     * On the main thread the task runs inline and at once, so a null task throws
     * NullPointerException there; elsewhere it is queued as type 2, where post ignores null.
     */
    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            post(2, task);
        }
    }
}

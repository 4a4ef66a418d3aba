/*
 * Tests, under Robolectric, how TaskScheduler routes work: which thread each type code from 0 to 5
 * runs on, that cancel drops a delayed task before it runs, and that runOnMainThread runs inline
 * on the main looper but posts from other threads. It also checks that BlockingServiceConnection
 * hands out a delivered binder only once. Main-looper work runs only when a test drives the looper
 * with shadowOf(...).idle or idleFor. Tasks on other threads run by themselves, so the tests wait
 * for them with latches.
 */
package com.mopub.nativesdk.threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerTest {

    /** Posts a task of each type and returns where each ran: a thread name, or "main". */
    @Test
    public void eachTypeRunsOnItsThread() throws Exception {
        final ConcurrentHashMap<Integer, String> ranOn = new ConcurrentHashMap<>();
        // There are six tasks, one per type, so the latch reaches zero only after every type has
        // run somewhere.
        final CountDownLatch latch = new CountDownLatch(6);
        for (int type = 0; type <= 5; type++) {
            final int t = type;
            Runnable task = new Runnable() {
                public void run() {
                    // Main-thread types are detected by their looper rather than by a thread name,
                    // so the map holds "main" for them.
                    ranOn.put(t, Looper.myLooper() == Looper.getMainLooper() ? "main" : Thread.currentThread().getName());
                    latch.countDown();
                }
            };
            // Even types 0, 2 and 4 go through post, and odd types 1, 3 and 5 go through
            // postDelayed with a 20 ms delay, so both entry points are exercised.
            if (type % 2 == 0) {
                TaskScheduler.post(type, task);
            } else {
                TaskScheduler.postDelayed(type, task, 20);
            }
        }
        // Moving the main looper's clock forward 20 ms runs type 2 and the delayed type 5;
        // background handlers run on their own and are awaited by the latch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertEquals("BackgroundHandler", ranOn.get(0));
        assertEquals("WorkHandler", ranOn.get(1));
        assertEquals("main", ranOn.get(2));
        assertEquals("sNormalHandler", ranOn.get(3));
        assertEquals("sSharedPreferencesHandler", ranOn.get(4));
        assertEquals("main", ranOn.get(5));
    }

    @Test
    public void cancelStopsAWaitingTask() throws Exception {
        final AtomicBoolean mainRan = new AtomicBoolean();
        final AtomicBoolean workRan = new AtomicBoolean();
        Runnable onMain = new Runnable() { public void run() { mainRan.set(true); } };
        Runnable onWork = new Runnable() { public void run() { workRan.set(true); } };
        TaskScheduler.postDelayed(2, onMain, 100);
        TaskScheduler.postDelayed(1, onWork, 100);
        // Both cancels happen well before the 100 ms delay could pass.
        TaskScheduler.cancel(onMain);
        TaskScheduler.cancel(onWork);
        final CountDownLatch later = new CountDownLatch(1);
        // This marker goes on the same type-1 queue at 300 ms, so once it has run, the cancelled
        // 100 ms task on that queue would already have run had it stayed queued.
        TaskScheduler.postDelayed(1, new Runnable() { public void run() { later.countDown(); } }, 300);
        // Advancing the main clock past 100 ms gives the cancelled main task its chance to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(later.await(5, TimeUnit.SECONDS));
        assertFalse(mainRan.get());
        assertFalse(workRan.get());
    }

    @Test
    public void runOnMainThreadRunsAtOnceOnMainElsePosts() throws Exception {
        final AtomicBoolean ran = new AtomicBoolean();
        Runnable task = new Runnable() { public void run() { ran.set(Looper.myLooper() == Looper.getMainLooper()); } };
        // The test thread is the main looper's thread, so the task runs inline and ran is true at
        // once; getAndSet clears it for the second half.
        TaskScheduler.runOnMainThread(task);
        assertTrue(ran.getAndSet(false));

        // Joining makes sure runOnMainThread has returned on the other thread before the check, so
        // a false value shows the task was queued rather than run.
        Thread other = new Thread(() -> TaskScheduler.runOnMainThread(task));
        other.start();
        other.join();
        assertFalse(ran.get());
        // Draining the main looper runs the posted task, which records true because it now runs on
        // the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran.get());
    }

    @Test
    public void takeBinderReturnsTheDeliveredBinderOnce() {
        BlockingServiceConnection connection = new BlockingServiceConnection();
        IBinder binder = new Binder();
        // The component name is null because only the binder matters to takeBinder.
        connection.onServiceConnected(null, binder);
        assertSame(binder, connection.takeBinder());
        // The second take must throw IllegalStateException; fail is reached only if it returns
        // normally.
        try {
            connection.takeBinder();
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}

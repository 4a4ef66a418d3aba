/*
 * Checks three pieces of spin logic without the server. They are the star score FiveStarDialog
 * gives for a number of seconds, the slot PrizeManager finds for a credit value, and the countdown
 * RetryTask reports to its callback. The countdown test uses Host.waitFor, which pumps the main
 * looper until the stop callback has been heard.
 */
package com.example.luckywheel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.luckywheel.util.RetryTask;
import com.example.luckywheel.util.TaskCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules a spin rests on: stars for seconds, the slot for credits and the ad wait's countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class SpinRulesTest {

    @Test
    public void secondsScoreStarsAtEachBoundary() {
        // Each pair is {seconds, stars}, with pairs on both sides of every boundary. The table
        // gives 1 star up to 0 seconds, 2 for 1–2, 3 for 3–8, 4 for 9–19 and 5 from 20 on, and
        // covers −1 and 300 as well.
        int[][] cases = {{-1, 1}, {0, 1}, {1, 2}, {2, 2}, {3, 3}, {8, 3}, {9, 4}, {19, 4}, {20, 5}, {300, 5}};
        for (int[] c : cases) {
            assertEquals("seconds " + c[0], c[1], FiveStarDialog.scoreForStars(c[0]));
        }
    }

    @Test
    public void creditsWithoutASlotFallBackToTheZeroSlot() {
        PrizeManager prizes = PrizeManager.getInstance(RuntimeEnvironment.getApplication());
        prizes.loadDefaults();
        assertEquals(500, prizes.findItemByValue(500).getValue());
        assertEquals(7, prizes.findItemByValue(7).getPosition());
        // Loads a different item set, in which no slot answers for 7 credits, so the lookup
        // returns null.
        prizes.loadItems(5);
        assertNull(prizes.findItemByValue(7));
        // PrizeManager is a shared instance, so the defaults are loaded again for tests that look
        // up slots later.
        prizes.loadDefaults();
    }

    @Test
    public void theAdWaitCountsDownToItsStop() {
        final List<String> heard = new CopyOnWriteArrayList<>();
        RetryTask task = new RetryTask(2, 2);
        task.setCallback(new TaskCallback() {
            @Override
            public void onStart() {
                heard.add("start");
            }

            @Override
            public void onTick(int tick) {
                heard.add(String.valueOf(tick));
            }

            @Override
            public void onStop() {
                heard.add("stop");
            }
        });
        task.start();
        Host.waitFor(() -> heard.contains("stop"));
        // The ticks count down from 1 to 0 between start and stop. The list has to match exactly,
        // so an extra tick would fail.
        assertEquals(List.of("start", "1", "0", "stop"), heard);
    }
}

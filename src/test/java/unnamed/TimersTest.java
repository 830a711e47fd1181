/*
 * Exercises the program's timing helpers under Robolectric, where time moves only when the test
 * idles the main looper for a virtual span. Each test starts a helper, advances the looper, and
 * then counts the callbacks that arrived, including that none arrive after stopping or cancelling.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TimersTest {

    @Test
    public void periodicTaskTicksUntilStopped() {
        // A one-element array lets the anonymous run() bump a counter that the enclosing method
        // can read afterwards.
        int[] runs = new int[1];
        PeriodicTask task = new PeriodicTask() {
            @Override
            public void run() {
                runs[0]++;
            }
        };
        task.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        // Twenty-five virtual seconds must yield exactly three runs, and the second idle after
        // stop() must add none.
        assertEquals(3, runs[0]);
        task.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals(3, runs[0]);
    }

    @Test
    public void repeatingTaskRemembersItsFirstTick() {
        int[] runs = new int[1];
        RepeatingTask task = new RepeatingTask();
        task.schedule(() -> runs[0]++, 1000, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1, runs[0]);
        task.stop();
        RepeatingTask next = new RepeatingTask();
        // A fresh instance given the same arguments must not run within 1500 ms. Its first run is
        // expected only after four more seconds, 5500 ms after scheduling, so the earlier
        // instance's tick carries over.
        next.schedule(() -> runs[0]++, 1000, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1, runs[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(2, runs[0]);
        next.stop();
    }

    @Test
    public void alarmCallsBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Integer> fired = new ArrayList<>();
        AlarmScheduler scheduler = AlarmSchedulerManager.getInstance(context).getScheduler("refresh");
        // The callback receives the scheduled id, here 7, when the alarm fires.
        scheduler.schedule(7, 1000, true, fired::add);
        assertTrue(scheduler.isScheduled(7));
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Robolectric's AlarmManager shadow does not fire alarms by itself, so the test sends the
        // pending alarm's PendingIntent by hand and then idles the main looper to let the callback
        // run.
        shadowOf(alarmManager).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(7), fired);
        scheduler.schedule(8, 1000, true, fired::add);
        // cancelAll() must also drop an id scheduled just before it.
        scheduler.cancelAll();
        assertFalse(scheduler.isScheduled(8));
    }

    @Test
    public void countdownTicksAndStops() {
        List<Integer> ticks = new ArrayList<>();
        CountdownHelper helper = CountdownHelper.start(ticks::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        helper.stop();
        int seen = ticks.size();
        assertTrue(seen >= 2);
        // the seconds left: 5 at the start, 4 a second later
        assertEquals(5, (int) ticks.get(0));
        assertEquals(4, (int) ticks.get(seen - 1));
        // After stop(), five further seconds must add no tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(seen, ticks.size());
    }

    @Test
    public void executorsAndLatch() throws Exception {
        KeyedCountDownLatch latch = new KeyedCountDownLatch(2);
        // Three calls use two distinct keys against a count of 2. The tasks run on real threads,
        // so awaitTimeout waits in real time for up to five seconds rather than on the looper.
        ThreadDispatcher.postToBackground(() -> latch.countDownOnce(1));
        ThreadPoolManager.getInstance().getThreadPool().execute(() -> latch.countDownOnce(1));
        SingleThreadTaskExecutor.execute(() -> latch.countDownOnce(2));
        assertTrue(latch.awaitTimeout(5, TimeUnit.SECONDS));
    }

    @Test
    public void onceAndDelayedCallbacks() {
        List<String> results = new ArrayList<>();
        OnceResultCallback<String> once = new OnceResultCallback<>(results::add);
        // Only the first result must be passed on; the second is dropped.
        once.onResult("first");
        once.onResult("second");
        // Nothing answers this callback, so after its 3000 ms it delivers its fallback value
        // "timeout".
        new DelayedResultCallback<>(results::add, 3000, "timeout");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(List.of("first", "timeout"), results);
        // Answered before its 3000 ms pass, this callback forwards "in time" and must never
        // deliver "late".
        new DelayedResultCallback<>(results::add, 3000, "late").onResult("in time");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(List.of("first", "timeout", "in time"), results);
    }
}

/*
 * Checks the alarm-based ad refresh that the app's startup schedules. The first alarm lies five
 * minutes ahead, and firing it schedules the next one twenty-five minutes from the test's start.
 * The second test fires a refresh and checks that the show counter kept in MMKV becomes non-zero.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AdRefreshSchedulerTest {

    @Test
    public void refreshRunsFiveMinutesAfterTheStartThenEveryTwentyFiveMinutes() {
        // the app's start (its Application, from the manifest) has started the ad SDK, which schedules the refresh
        ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
        // start is read after the alarm was set, so offsets are rounded to whole minutes to absorb
        // the gap.
        long start = System.currentTimeMillis();
        ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
        // For example, a trigger 299,500 ms after start gives 4.99 minutes, which rounds to 5.
        assertEquals(5, Math.round((first.getTriggerAtMs() - start) / 60000.0));

        alarms.fireAlarm(first);
        // Firing runs the alarm's work, and idle then runs what it posted to the main looper,
        // including scheduling the next alarm.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        // No clock is advanced before firing, so the 25 minutes count from the firing as much as
        // from start.
        assertEquals(25, Math.round((next.getTriggerAtMs() - start) / 60000.0));
    }

    @Test
    public void refreshReachesTheShowCounter() throws InterruptedException {
        // the device installed the app just now: the show counter counts within a day of that
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).firstInstallTime
                = System.currentTimeMillis();
        ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        // The counter may be written after idle returns, so the loop polls up to 100 times at 20
        // ms, about 2 s, until the counter is non-zero.
        for (int i = 0; i < 100 && MmkvUtils.getMmkv("ad_show_count").getInt("show_count", 0) == 0; i++) {
            Thread.sleep(20);
        }
        assertTrue(MmkvUtils.getMmkv("ad_show_count").getInt("show_count", 0) > 0);
    }
}

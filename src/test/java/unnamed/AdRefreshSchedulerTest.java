package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdRefreshSchedulerTest {

    @Test
    public void refreshRunsFiveMinutesAfterStartThenEveryTwentyFiveMinutes() throws Exception {
        // the scheduler manager is made once per process; its alarms go to the context it was made with
        Field context = AlarmSchedulerManager.class.getDeclaredField("context");
        context.setAccessible(true);
        Context schedulerContext = (Context) context.get(AlarmSchedulerManager.getInstance(RuntimeEnvironment.getApplication()));
        ShadowAlarmManager alarms = shadowOf(schedulerContext.getSystemService(AlarmManager.class));
        long start = System.currentTimeMillis();
        AdRefreshScheduler.scheduleRefresh();
        ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
        assertEquals(5, Math.round((first.getTriggerAtMs() - start) / 60000.0));

        alarms.fireAlarm(first);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        assertEquals(25, Math.round((next.getTriggerAtMs() - start) / 60000.0));
    }
}

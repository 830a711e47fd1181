package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.syvetor.basis.utils.Prefs;
import com.syvetor.main.LaunchActivity;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** In the background past the set delay the app relaunches through LaunchActivity; UsageTimer adds foreground time. */
@RunWith(RobolectricTestRunner.class)
public class AppLifecycleManagerTest {

    @Test
    public void backgroundRelaunchAndUsageTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host makes a new Application per test while the app's singletons live on: join this one, and forget
        // the activities earlier tests left started.
        AppLifecycleManager.getInstance().registerCallbacks(app);
        ReflectionHelpers.setField(AppLifecycleManager.getInstance(), "startedCount", 0);
        Prefs.getInstance(app).putInt("relaunch_delay_seconds", 1).save();
        long usage = UsageTimer.getInstance().getTotalUsageTime();

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).getNextStartedActivity(); // the main page's permission screen
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        main.pause().stop();
        assertTrue(UsageTimer.getInstance().getTotalUsageTime() >= usage + 5000);

        Intent relaunch = null;
        for (int i = 0; i < 50 && relaunch == null; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            relaunch = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(LaunchActivity.class.getName(), relaunch.getComponent().getClassName());
    }
}

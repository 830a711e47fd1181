/*
 * Calls enableAnalytics twice and checks that the second call tracks no new analytics events. It
 * then checks that AdCore records privacy consent and that the crash reporter's strategy carries
 * the application's package name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.basis.utils.SessionState;
import com.telmeno.core.adcore.core.AdCore;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Privacy consent starts analytics once and sets up the crash reporter through CrashLogWriter. */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {

    @Test
    public void enableAnalyticsRunsOnce() {
        AppInitializer.getInstance().enableAnalytics();
        int events = SensorsDataAPI.sharedInstance().getTrackedEvents().size();
        AppInitializer.getInstance().enableAnalytics();

        // The event count taken between the two calls must not grow after the second call.
        assertEquals(events, SensorsDataAPI.sharedInstance().getTrackedEvents().size());
        // Passes if consent was already agreed or the first call tracked at least one event.
        assertTrue(SessionState.getInstance().isAgreed() || events > 0);
        assertTrue(AdCore.isPrivacyAgreed());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), CrashReport.getStrategy().getAppPackageName());
    }
}

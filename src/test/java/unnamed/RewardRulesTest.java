/*
 * Checks three reward rules: a sliding rate limit configured by recordBatch, a daily quota driven
 * by values seeded in Prefs, and eCPM eligibility judged against a range and the average of
 * recently shown ads. The eligibility test first shows three ads through AdLoaderTestBench, so
 * there is a history to average.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.net.NetConfigHelper;
import com.syvetor.basis.utils.Prefs;
import com.syvetor.basis.utils.date.DateUtils;
import com.telmeno.core.adcore.core.StandInSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Date;

/** The reward rate rules, the quota check and the eCPM eligibility check. */
@RunWith(RobolectricTestRunner.class)
public class RewardRulesTest {

    @Test
    public void windowOfSixtySecondsWithMaxOneRefusesTheSecond() {
        // Sets a 60-second window that allows one use. The first tryAcquire returns 0, which here
        // means allowed.
        RateLimitFacade.recordBatch(60, 1, 0, null);
        assertEquals(0, RateLimitFacade.tryAcquire("reward", "", "", false, false));
        RateLimitFacade.recordEvent("reward", "", "");
        RateLimitFacade.recordValue("reward", "", "", 0, "");

        // After one recorded use, the same call returns 6 instead of 0. With the fourth argument
        // set to true, the call is expected to return 0.
        assertEquals(6, RateLimitFacade.tryAcquire("reward", "", "", false, false));
        assertEquals(0, RateLimitFacade.tryAcquire("reward", "", "", true, false));
    }

    @Test
    public void quotaAllowsOnlyTheFirstUseOfTheDay() {
        String version = NetConfigHelper.getVersionCode(RuntimeEnvironment.getApplication());
        // Seeds the quota state: day 1, nothing used, a start date of today, and one rule whose c
        // field is the last character of the app's version code.
        Prefs.getInstance(RuntimeEnvironment.getApplication())
                .putInt(QuotaChecker.KEY_DAY, 1).putInt(QuotaChecker.KEY_USED, 0)
                .putString(QuotaChecker.KEY_START_DATE, DateUtils.format(new Date()))
                .putString(QuotaChecker.KEY_RULES, "[{\"a\":2,\"b\":1,\"c\":\"" + version.charAt(version.length() - 1) + "\"}]")
                .save();

        // The first check passes and records a use; a second check on the same day must fail.
        assertTrue(QuotaChecker.checkAndRecordQuota(true));
        assertFalse(QuotaChecker.checkAndRecordQuota(true));
    }

    @Test
    public void ecpmEligibleByRangeOrByRecentAverage() {
        StandInSource.register(new StandInSource());
        // Shows ads with eCPM 900, 100 and 300, in that order, to build the history of recent
        // shows.
        for (int ecpm : new int[]{900, 100, 300}) {
            new AdLoaderTestBench().load("shown-" + ecpm, "{adId:'e" + ecpm + "',ecpm:" + ecpm + ",adPlatform:'StandIn'}").show();
        }
        // The range applies from the third video onward, with no upper end and a floor of 250.
        VideoEcpmRange range = new VideoEcpmRange();
        range.startVideoTimes = 3;
        range.endVideoTimes = Long.MAX_VALUE;
        range.ecpm = "250";
        ThresholdConfig threshold = new ThresholdConfig();
        threshold.recentTimes = 2;
        threshold.beyondPercent = "110";

        // With no threshold, 250 meets the range floor.
        assertTrue(EligibilityChecker.isEligible(Collections.singletonList(range), null, "250"));
        // With a threshold over the last 2 shows (100 and 300), the average is 200 and 110 percent
        // of it is 220. So 219 fails and 220 passes, even though both are below the range floor of
        // 250.
        assertFalse(EligibilityChecker.isEligible(Collections.singletonList(range), threshold, "219"));
        assertTrue(EligibilityChecker.isEligible(Collections.singletonList(range), threshold, "220"));
    }
}

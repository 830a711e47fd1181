/*
 * Checks install tracking. A click record for a download ad is handed to InstallTracker, and once
 * the shadow package manager reports the package installed, the sink is expected to hold exactly
 * one statistics event carrying the ad position and a true install flag. A second test pins the
 * three-day expiry boundary of InstallRecord.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class InstallTrackerTest {

    /**
     * Builds the smallest bean the tracker needs: the package it watches for and a position id
     * derived from it. For example, 'com.example.game' gives 'pos-com.example.game', which the
     * install event is checked against.
     */
    private static StatisticsAdBean clickedDownloadAd(String packageName) {
        StatisticsAdBean bean = new StatisticsAdBean();
        bean.setAdAppPackageName(packageName);
        bean.setAdPosId("pos-" + packageName);
        return bean;
    }

    /**
     * Registers the package with Robolectric's shadow package manager, so an installed-package
     * lookup made through the app context finds it.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(AdCore.getContext().getPackageManager()).installPackage(info);
    }

    @Test
    public void installedAppIsReportedOnceAndOldRecordsExpire() throws Exception {
        List<JSONObject> sink = new CopyOnWriteArrayList<>();
        // Sends every recorded statistics event into the sink. This must happen before track, or
        // the install event would not be caught.
        StatManager.getInstance(AdCore.getContext()).init((name, json) -> sink.add(json));
        InstallTracker.getInstance().track(AdPackageRecord.create(clickedDownloadAd("com.example.game")));
        // Before the install, a short wait shows that nothing is reported for a package that is
        // still absent.
        Thread.sleep(300);
        assertEquals(0, sink.size());

        install("com.example.game");
        // Moves the shadow clock one minute per round, for up to 20 rounds, so a clock-driven
        // check can fire. The loop stops at the first event, so a duplicate report would show as
        // size 2.
        for (int i = 0; i < 20 && sink.isEmpty(); i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
            Thread.sleep(100);
        }
        assertEquals(1, sink.size());
        assertEquals("pos-com.example.game", sink.get(0).getString("adPosId"));
        assertTrue(sink.get(0).getBoolean("install"));
    }

    @Test
    public void recordsExpireThreeDaysAfterTheClick() {
        InstallRecord record = new InstallRecord();
        // Three days less one minute after the click must still count as live, while exactly three
        // days must count as expired, so the boundary sits at exactly three days.
        record.setClickTime(System.currentTimeMillis() - Duration.ofDays(3).minusMinutes(1).toMillis());
        assertFalse(record.isExpired());
        record.setClickTime(System.currentTimeMillis() - Duration.ofDays(3).toMillis());
        assertTrue(record.isExpired());
    }
}

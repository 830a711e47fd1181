package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.statistics.cache.net.StatCacheNetController;
import com.telmeno.core.statistics.cache.repository.StatRepository;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StatsPipelineTest {

    /** The events of each statistics batch the backend has received. */
    private static List<List<String>> batches() throws Exception {
        List<List<String>> batches = new ArrayList<>();
        for (BackendServer.Received r : BackendServer.received()) {
            if (!r.text().contains("\"list\"")) continue;
            List<String> names = StatUtils.parseEventNames(new JSONObject(r.text()));
            batches.add(names);
        }
        return batches;
    }

    private static List<List<String>> awaitBatches(int count) throws Exception {
        for (int i = 0; i < 200 && batches().size() < count; i++) Thread.sleep(50);
        return batches();
    }

    @Test
    public void storesEventsAndUploadsAtTwentyOrAfterFifteenSeconds() throws Exception {
        BackendServer.start();
        BackendServer.clear();
        // Other tests' ad events pass the start's filter and stay in the shared store: start from an empty one.
        Executors.newSingleThreadExecutor().submit(() -> StatRepository.getDatabase().clearAllTables()).get();
        StatCacheNetController stats = new StatCacheNetController(AdCore.getContext());
        for (int i = 0; i < 19; i++) stats.record("event" + i, new JSONObject().put("n", i));
        Thread.sleep(500);
        assertEquals(0, batches().size());
        stats.record("event19", new JSONObject());
        List<List<String>> batches = awaitBatches(1);
        assertEquals(1, batches.size());
        assertEquals(20, batches.get(0).size());
        assertEquals("event0", batches.get(0).get(0));

        stats.record("late", new JSONObject());
        Thread.sleep(500);
        assertEquals(1, batches().size());
        for (int i = 0; i < 20 && batches().size() < 2; i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(15));
            Thread.sleep(200);
        }
        batches = batches();
        assertEquals(List.of("late"), batches.get(batches.size() - 1));

        StatManager manager = StatManager.getInstance(AdCore.getContext());
        manager.init((name, json) -> name.equals("filtered"));
        manager.record("filtered", new JSONObject());
        manager.record("kept", new JSONObject());
        Thread.sleep(500);
        List<String> stored = new ArrayList<>();
        Executors.newSingleThreadExecutor().submit(() -> StatRepository.getInstance().queryAll()
                .forEach(stat -> stored.add(stat.eventName))).get();
        assertEquals(List.of("kept"), stored);
    }

    @Test
    public void afterTheStartAnAdsEventsAreStoredAndAStratifyWithNoFillIsDropped() throws Exception {
        // No filter of the test's own: StatManager has the one the SDK's start gave it (EventFilterFactory).
        StatisticsAdBean bean = new StatisticsAdBean();
        bean.setAdPosId("pos-1");
        AdStatisticsReporter.reportAdClick(bean);
        AdStatisticsReporter.reportAdClose(bean);
        AdStatisticsReporter.reportAdStatistics(bean, 1, 2, 3);
        Thread.sleep(500);
        List<String> stored = new ArrayList<>();
        Executors.newSingleThreadExecutor().submit(() -> StatRepository.getInstance().queryAll()
                .forEach(stat -> stored.add(stat.eventName))).get();
        assertTrue(stored.containsAll(List.of("ad_click", "ad_close")));
        assertFalse(stored.contains("ad_stratify"));
    }
}

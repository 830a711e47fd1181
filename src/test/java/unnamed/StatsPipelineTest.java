/*
 * Follows statistics events from recording, through the local database, out to the backend in
 * batches. batches and uploaded read the backend's received requests, treating any body with a
 * "list" field as a batch. The tests cover uploads at twenty events or after fifteen seconds,
 * filtering in StatManager, ad events reported after the start, and a batch refused by an
 * unreachable host being kept and resent with the next one. Database reads and clears are
 * submitted to a single-thread executor and awaited with get.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.statistics.cache.net.StatCacheNetController;
import com.telmeno.core.statistics.cache.repository.StatRepository;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StatsPipelineTest {

    /** The events of each statistics batch the backend has received. */
    private static List<List<String>> batches() throws Exception {
        // Returns one list of event names per received batch, in the order the batches arrived.
        List<List<String>> batches = new ArrayList<>();
        for (BackendServer.Received r : BackendServer.received()) {
            if (!r.text().contains("\"list\"")) continue;
            List<String> names = StatUtils.parseEventNames(new JSONObject(r.text()));
            batches.add(names);
        }
        return batches;
    }

    /** "name code" of each event the backend has received whose property key has the value, sorted. */
    private static List<String> uploaded(String key, String value) throws Exception {
        List<String> events = new ArrayList<>();
        for (BackendServer.Received r : BackendServer.received()) {
            // Bodies that are not batches yield an empty array, so they add nothing.
            JSONArray list = r.text().contains("\"list\"") ? new JSONObject(r.text()).getJSONArray("list") : new JSONArray();
            for (int i = 0; i < list.length(); i++) {
                JSONObject properties = list.getJSONObject(i).getJSONObject("properties");
                if (!value.equals(properties.optString(key))) continue;
                // Each entry is the event name and its code, trimmed so that an event without a
                // code is just its name; for example, a load with code 200 gives 'ad_load 200'.
                events.add((list.getJSONObject(i).getString("event") + " " + properties.optString("code")).trim());
            }
        }
        // Sorting makes the comparisons independent of upload order.
        events.sort(null);
        return events;
    }

    private static List<List<String>> awaitBatches(int count) throws Exception {
        // Polls for up to 10 s until at least count batches have arrived, then returns all of
        // them.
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
        // Nineteen events stay below the batch size, so after half a second nothing has gone out.
        for (int i = 0; i < 19; i++) stats.record("event" + i, new JSONObject().put("n", i));
        Thread.sleep(500);
        assertEquals(0, batches().size());
        // The twentieth event must trigger a single batch of exactly 20, oldest first.
        stats.record("event19", new JSONObject());
        List<List<String>> batches = awaitBatches(1);
        assertEquals(1, batches.size());
        assertEquals(20, batches.get(0).size());
        assertEquals("event0", batches.get(0).get(0));

        // One more event is not enough for a batch by count. Advancing the shadow clock 15 s at a
        // time lets the timer send it on its own.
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
        // A filter that returns true for 'filtered' keeps that event out of the store, so only
        // 'kept' remains.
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
        // Click and close must end up stored or uploaded, while the reportAdStatistics call must
        // not produce an ad_stratify event anywhere.
        AdStatisticsReporter.reportAdClick(bean);
        AdStatisticsReporter.reportAdClose(bean);
        AdStatisticsReporter.reportAdStatistics(bean, 1, 2, 3);
        // stored, or already gone out in a batch the stored events filled
        List<String> stored = new ArrayList<>();
        // Each round rebuilds the list from both the database and the uploads, because a batch may
        // already have taken the events out of storage.
        for (int i = 0; i < 100 && !stored.containsAll(List.of("ad_click", "ad_close")); i++) {
            Thread.sleep(50);
            stored.clear();
            Executors.newSingleThreadExecutor().submit(() -> StatRepository.getInstance().queryAll()
                    .forEach(stat -> stored.add(stat.eventName))).get();
            uploaded("adPosId", "pos-1").forEach(stored::add);
        }
        assertTrue(stored.containsAll(List.of("ad_click", "ad_close")));
        assertFalse(stored.contains("ad_stratify"));
    }

    @Test
    public void anAdsLoadShowClickAndCloseAndAFailedPositionReachTheBackendAfterTheStart() throws Exception {
        BackendServer.start();
        // CSJ's stand-in fires shown, click and close on a reward video's show, and fails a slot without an id.
        new AdLoaderTestBench().load("stat-ad", "{adId:'stat-c2',adType:2,adPlatform:'CSJ'}").show().worker.trackMGet();
        new AdLoaderTestBench().load("stat-fail", "{adId:'',adType:2,adPlatform:'CSJ'}");
        // What the start's StatManager stored goes out when the app goes to the background.
        StatManager.getInstance(AdCore.getContext()).flush();
        // Waits for the failed position's event. The failure reports ad_load with code 1, while
        // the shown ad reports ad_load and ad_show with code 200.
        for (int i = 0; i < 100 && uploaded("adPosId", "stat-fail").isEmpty(); i++) Thread.sleep(50);
        assertEquals(List.of("ad_click", "ad_close", "ad_load 200", "ad_show 200"), uploaded("adPosId", "stat-ad"));
        // Keyed by the ad id instead of the position, the list gains one more entry, ad_event.
        assertEquals(List.of("ad_click", "ad_close", "ad_event", "ad_load 200", "ad_show 200"), uploaded("placementId", "stat-c2"));
        assertEquals(List.of("ad_load 1"), uploaded("adPosId", "stat-fail"));
    }

    @Test
    public void aBatchTheUnreachableBackendRefusedIsStoredWholeAndSentWithALaterOne() throws Exception {
        BackendServer.start();
        Executors.newSingleThreadExecutor().submit(() -> StatRepository.getDatabase().clearAllTables()).get();
        String host = System.getProperty("default.host");
        List<String> stored = new ArrayList<>();
        StatManager stats = StatManager.getInstance(AdCore.getContext());
        // Binds a free port and closes it straight away, so the host points at a port nothing
        // listens on and uploads fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("default.host", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        // The original host property is restored in finally, so later steps and tests reach the
        // backend again.
        try {
            for (int i = 0; i < 20; i++) stats.record("offline" + i, new JSONObject().put("n", i));
            // Polls until all 20 stored events carry a requestId, which shows the batch was
            // attempted and kept whole.
            for (int i = 0; i < 100 && stored.size() < 20; i++) {
                AdLoaderTestBench.idle();
                Thread.sleep(50);
                stored.clear();
                // An event that went out for upload carries its batch's requestId in its content.
                Executors.newSingleThreadExecutor().submit(() -> StatRepository.getInstance().queryAll().stream()
                        .filter(stat -> stat.content.contains("requestId")).forEach(stat -> stored.add(stat.eventName))).get();
            }
        } finally {
            if (host == null) System.clearProperty("default.host"); else System.setProperty("default.host", host);
        }
        assertEquals(20, stored.size());
        BackendServer.clear();
        // With the host restored, one new event sends everything: the 20 kept events plus 1 make
        // 21 in a single batch.
        stats.record("online", new JSONObject());
        List<String> batch = awaitBatches(1).get(0);
        assertEquals(21, batch.size());
        assertTrue(batch.containsAll(List.of("offline0", "offline19", "online")));
        // The stored content went with the events' names.
        assertTrue(BackendServer.received().stream().anyMatch(r -> r.text().contains("\"event\":\"offline3\"") && r.text().contains("\"n\":3")));
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;

import com.telmeno.core.adcore.core.AdCore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
        StatManager stats = StatManager.getInstance(AdCore.getContext());
        stats.init((name, json) -> name.equals("filtered"));
        for (int i = 0; i < 19; i++) stats.record("event" + i, new JSONObject().put("n", i));
        stats.record("filtered", new JSONObject());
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
        ShadowSystemClock.advanceBy(Duration.ofSeconds(15));
        batches = awaitBatches(2);
        assertEquals(List.of("late"), batches.get(1));
    }
}

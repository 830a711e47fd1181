/*
 * Sends every statistics event into an in-memory list by initialising StatManager with a sink
 * lambda, then drives AdStatisticsReporter with one StatisticsAdBean. One test checks that each
 * lifecycle report reaches the sink with the bean's ids and device fields. The other checks that
 * load results are filtered by error code and by the bean's upload flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdStatisticsReporterTest {

    /**
     * CopyOnWriteArrayList lets events be added from any thread while the test iterates over a
     * snapshot.
     */
    private final List<JSONObject> sink = new CopyOnWriteArrayList<>();
    private StatisticsAdBean bean;

    @Before
    public void setUp() {
        // Everything that reaches the statistics sink is kept here and not stored.
        StatManager.getInstance(AdCore.getContext()).init((name, json) -> sink.add(json));
        bean = new StatisticsAdBean();
        bean.setAdPosId("pos-1");
        bean.setSourceId("src-1");
        bean.setPriority("1");
        // With the upload flag on, load results can be sent; the second test turns it off and sees
        // nothing more.
        bean.setSourceRequestUpload(true);
    }

    @Test
    public void lifeCycleEventsReachTheSinkWithTheBeanAndTheDevice() throws Exception {
        // There are six reports, one of each kind, so the sink must hold exactly six events, and
        // any extra event from one report breaks the count.
        AdStatisticsReporter.reportAdRequest(bean, 3);
        AdStatisticsReporter.reportAdClick(bean);
        AdStatisticsReporter.reportAdClose(bean);
        AdStatisticsReporter.reportAdReward(bean);
        AdStatisticsReporter.reportAdInstall(bean);
        AdStatisticsReporter.reportAdImpression(bean, "", 1, "imp-1");
        assertEquals(6, sink.size());
        for (JSONObject event : sink) {
            assertEquals("pos-1", event.getString("adPosId"));
            assertEquals("src-1", event.getString("sourceId"));
            assertTrue(event.has("brand") && event.has("model") && event.has("deviceInfo"));
        }
    }

    @Test
    public void loadResultsOfUnlistedErrorCodesAreSuppressed() {
        // The bean's strategy type is its empty default. Past the first priority, only the load results of the listed
        // error codes go out.
        AdStatisticsReporter.reportAdLoad(bean, 1, "no fill");
        // Code 1 is not in the list, so the sink stays empty.
        assertEquals(0, sink.size());
        AdStatisticsReporter.reportAdLoad(bean, 40004, "");
        // 40004 is listed, so one event goes out and carries it as its code.
        assertEquals(1, sink.size());
        assertEquals(40004, sink.get(0).optInt("code"));
        bean.setSourceRequestUpload(false);
        AdStatisticsReporter.reportAdLoad(bean, 40004, "");
        // The same listed code with the upload flag off sends nothing, so the sink stays at one
        // event.
        assertEquals(1, sink.size());
    }
}

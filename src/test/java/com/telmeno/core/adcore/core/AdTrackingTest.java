/*
 * Shows two ads through AdWorker and StandInSource, then checks what the tracking code keeps and
 * sends: the accumulated ARPU and feed-show count stored in MMKV, and a tracker request reaching
 * BackendServer. showAd registers the source, writes a one-unit position config carrying the given
 * eCPM, then loads and shows the ad on a fresh Robolectric Activity. Both checks poll, since the
 * stored values and the request arrive asynchronously.
 */
package com.telmeno.core.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.adcore.ad.data.PositionConfigProvider;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import unnamed.AdListenerAdapter;
import unnamed.MmkvUtils;

@RunWith(RobolectricTestRunner.class)
public class AdTrackingTest {

    private void showAd(String positionId, double ecpm) throws InterruptedException {
        AdSource.register(new StandInSource());
        // The unit id is "u" plus the position id, so StandInSource loads it at once rather than
        // failing or deferring it.
        PositionConfigProvider.putConfigs("[{positionId:'" + positionId + "',adConfig:[{adId:'u" + positionId
                + "',adType:4,ecpm:" + ecpm + ",adPlatform:'StandIn'}]}]");
        AdWorker worker = new AdWorker(RuntimeEnvironment.getApplication(), new SceneAdRequest(positionId), null,
                new AdListenerAdapter());
        worker.load();
        worker.show(Robolectric.buildActivity(Activity.class).setup().get());
    }

    private String storedArpu() {
        String json = MmkvUtils.getMmkv("ad_arpu").getString("arpu_record", null);
        // Null until a record exists; the value is compared as text, so "3.000" checks its
        // three-decimal format too.
        return json == null ? null : JSON.parseObject(json).getString("accumulativeARPU");
    }

    private int feedShows() {
        return MmkvUtils.getMmkv("ad_feed_count").getInt("count", 0);
    }

    @Test
    public void shownAdsAddUpToTheStoredArpuAndTheTrackersValuesReachTheBackend() throws Exception {
        BackendServer.start();
        showAd("t1", 10);
        showAd("t2", 20);
        // Waits up to about 2 s (100 × 20 ms) for both shows to be counted; the asserts below then
        // name whichever value is still off.
        for (int i = 0; i < 100 && !("3.000".equals(storedArpu()) && feedShows() == 2); i++) {
            Thread.sleep(20);
        }
        assertEquals("3.000", storedArpu());
        assertEquals(2, feedShows());
        // Waits up to about 5 s for the tracker request, whose body must carry a trackerId field.
        for (int i = 0; i < 100 && BackendServer.received().stream().noneMatch(r -> r.path.equals("/api/device/tracker")); i++) {
            Thread.sleep(50);
        }
        assertTrue(BackendServer.received().stream().anyMatch(r -> r.path.equals("/api/device/tracker") && r.text().contains("trackerId")));
    }
}

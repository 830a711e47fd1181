/*
 * Tests AdWorker's load and show path against StandInSource, whose behaviour depends on the ad
 * unit id: waterfall fall-through, bidding, the preload cache, a destroyed preload and the install
 * report for a clicked download ad. Each test writes a position config, builds a worker through
 * worker(), which registers the shared source and records listener callbacks in heard, then loads
 * and maybe shows it on a Robolectric Activity. The source's log records each loader creation and
 * each win or loss report, so tests assert on call order as well as on the outcome.
 */
package com.telmeno.core.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.telmeno.core.adcore.ad.data.PositionConfigProvider;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdListenerAdapter;
import unnamed.StatManager;

@RunWith(RobolectricTestRunner.class)
public class AdWorkerTest {
    /**
     * JUnit builds a new instance for each test, so log and heard start empty every time.
     */
    private final StandInSource source = new StandInSource();
    private final List<String> heard = new ArrayList<>();

    private AdWorker worker(String positionId) {
        // The config's adPlatform 'StandIn' matches this source's type, so the units get their
        // loaders from it.
        AdSource.register(source);
        return new AdWorker(RuntimeEnvironment.getApplication(), new SceneAdRequest(positionId), null, new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                heard.add("loaded");
            }

            @Override
            public void onAdFailed(String s) {
                heard.add("failed");
            }

            @Override
            public void onAdShowed() {
                heard.add("shown");
            }

            @Override
            public void onAdClosed() {
                heard.add("closed");
            }
        });
    }

    @Test
    public void loadsAndShowsThroughTheSourceOfTheConfig() {
        PositionConfigProvider.putConfigs("[{positionId:'p1',adConfig:[{adId:'u1',adType:2,adPlatform:'StandIn'}]}]");
        AdWorker worker = worker("p1");
        worker.load();
        worker.show(Robolectric.buildActivity(Activity.class).setup().get());
        // The source's show fires showed, clicked and closed; the adapter here records no click.
        assertEquals(Arrays.asList("loaded", "shown", "closed"), heard);
        assertEquals("u1", worker.getSucceedLoader().getPositionId());
    }

    @Test
    public void waterfallGoesOnAfterAFailure() {
        PositionConfigProvider.putConfigs("[{positionId:'p2',adConfig:[{adId:'fail1',adPlatform:'StandIn'},"
                + "{adId:'u2',adPlatform:'StandIn'},{adId:'u3',adPlatform:'StandIn'}]}]");
        AdWorker worker = worker("p2");
        worker.load();
        // fail1 moves on with loadNext and its failure never reaches the worker's listener; u2 is
        // the first unit to load.
        assertEquals(Arrays.asList("loaded"), heard);
        assertEquals("u2", worker.getSucceedLoader().getPositionId());
        // A loader for u3 is created too, after u2 has already loaded.
        assertEquals(Arrays.asList("create fail1", "create u2", "create u3"), source.log);
    }

    @Test
    public void biddingHigherPriceWinsAndTheLoserHearsItLost() {
        PositionConfigProvider.putConfigs("[{positionId:'p3',adConfig:[{adId:'low',ecpm:10,bidding:true,adPlatform:'StandIn'},"
                + "{adId:'high',ecpm:20,bidding:true,adPlatform:'StandIn'},{adId:'failbid',ecpm:30,bidding:true,adPlatform:'StandIn'}]}]");
        AdWorker worker = worker("p3");
        worker.load();
        assertEquals("high", worker.getSucceedLoader().getPositionId());
        // failbid bids 30 but fails to load, so high (20) beats low (10): the win goes to high,
        // low's loss report names high, and failbid hears neither.
        assertEquals(Arrays.asList("create low", "create high", "create failbid", "win high", "loss low to high"), source.log);
    }

    @Test
    public void aShownPreloadedAdIsNotHandedOutAgain() {
        PositionConfigProvider.putConfigs("[{positionId:'p4',adConfig:[{adId:'u4',adPlatform:'StandIn'}]}]");
        AdWorker first = worker("p4");
        // After the preloaded ad is shown, a second worker for p4 must create a new loader rather
        // than reuse it, hence two creations.
        first.loadPushCacheSafe();
        first.show(Robolectric.buildActivity(Activity.class).setup().get());
        worker("p4").load();
        assertEquals(Arrays.asList("create u4", "create u4"), source.log);
    }

    @Test
    public void aWorkerDestroyedWhilePreloadingLeavesNoAdForTheNext() {
        PositionConfigProvider.putConfigs("[{positionId:'p6',adConfig:[{adId:'late6',adPlatform:'StandIn'}]}]");
        AdWorker first = worker("p6");
        first.loadPushCacheSafe();
        first.destroy();
        // Runs the late load posted before destroy; the ad it yields must not be cached for the
        // next worker, which posts and runs its own.
        shadowOf(Looper.getMainLooper()).idle();
        worker("p6").load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("create late6", "create late6"), source.log);
    }

    @Test
    public void positionWithoutConfigFails() {
        // No config was put for "none", so the only callback is failed.
        worker("none").load();
        assertEquals(Arrays.asList("failed"), heard);
    }

    @Test
    public void clickedDownloadAdIsReportedInstalledWhenItsAppIsInstalled() throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        // Events may be added off the test thread while it polls, hence the copy-on-write list.
        StatManager.getInstance(AdCore.getContext()).init((name, json) -> events.add(name));
        // An ad id with a dot makes the loader record it as the ad's app package name.
        PositionConfigProvider.putConfigs("[{positionId:'p5',adConfig:[{adId:'com.example.download',adPlatform:'StandIn'}]}]");
        AdWorker worker = worker("p5");
        worker.load();
        worker.show(Robolectric.buildActivity(Activity.class).setup().get());
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.download";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        // Each round moves the clock 60 s and sleeps 100 ms, up to 20 rounds, so a later check can
        // see the installed package; exactly one ad_install is expected.
        for (int i = 0; i < 20 && !events.contains("ad_install"); i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
            Thread.sleep(100);
        }
        assertEquals(1, events.stream().filter("ad_install"::equals).count());
    }
}

/*
 * Loads and shows each configured ad type through AdLoaderTestBench, then checks which adapter
 * class won and which callbacks were heard, in order. The server-side bidding cases set a system
 * property for the mode before loading. They then start the backend with a bid price for one unit
 * and a second bidder, and collect the notice paths the backend received. The @After method clears
 * that property, so the other tests run with it unset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.SdkParams;

import backend.BackendServer;
import backend.BidAnswers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The GDT ad types, loaded and shown through AdWorker from positions configured to GDT. */
@RunWith(RobolectricTestRunner.class)
public class GdtAdsTest {

    @Before
    public void setUp() {
        AdCore.init(RuntimeEnvironment.getApplication(), SdkParams.N().a());
    }

    private static AdLoaderTestBench loadAndShow(String items) {
        return new AdLoaderTestBench().load("gdt", items).show(Duration.ofSeconds(1));
    }

    @Test
    public void nativeAdIsRenderedInGdtsContainerAndExposed() {
        AdLoaderTestBench bench = loadAndShow("{adId:'native',adType:7,adPlatform:'GDT'}");
        assertEquals(GdtNativeAdapter.class, bench.worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown"), bench.heard);
    }

    @Test
    public void expressAdIsRenderedAndExposed() {
        // The first entry, with an empty id, fails, so the express adapter succeeds from the
        // second entry.
        AdLoaderTestBench bench = loadAndShow("{adId:'',adType:3,adPlatform:'GDT'},{adId:'express',adType:3,adPlatform:'GDT'}");
        assertEquals(GdtNativeExpressAd.class, bench.worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown"), bench.heard);
    }

    @Test
    public void rewardVideoRewardsAndCloses() {
        AdLoaderTestBench bench = loadAndShow("{adId:'reward',adType:6,adPlatform:'GDT'}");
        assertEquals(RewardVideoAdAdapter.class, bench.worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown", "video finished", "reward", "closed"), bench.heard);
    }

    @Test
    public void interstitialsAreShownAndClosed() {
        // Type 9 closes without a video-finished event, while type 12 reports one before it
        // closes.
        AdLoaderTestBench half = loadAndShow("{adId:'half',adType:9,adPlatform:'GDT'}");
        AdLoaderTestBench full = loadAndShow("{adId:'full',adType:12,adPlatform:'GDT'}");
        assertEquals(GdtInterstitialAd.class, full.worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown", "closed"), half.heard);
        assertEquals(Arrays.asList("loaded", "shown", "video finished", "closed"), full.heard);
    }

    @Test
    public void splashAndBannerShowInTheContainer() {
        AdLoaderTestBench splash = loadAndShow("{adId:'splash',adType:8,adPlatform:'GDT'}");
        AdLoaderTestBench banner = loadAndShow("{adId:'banner',adType:10,adPlatform:'GDT'}");
        assertEquals(GdtBannerAdapter.class, banner.worker.getSucceedLoader().getClass());
        // The splash reports the video finishing before it closes, while the banner only loads and
        // shows.
        assertEquals(Arrays.asList("loaded", "shown", "video finished", "closed"), splash.heard);
        assertEquals(Arrays.asList("loaded", "shown"), banner.heard);
    }

    @After
    public void clientSideBidding() {
        System.clearProperty("gdt.bidding.mode");
    }

    /** a GDT ad unit bidding server to server against a Baidu bidder; the backend's notices it was sent */
    private List<String> serverSideBid(long gdtPriceInCents) throws Exception {
        // The property is set before the load so the loader can read it, and clientSideBidding
        // clears it after each test.
        System.setProperty("gdt.bidding.mode", "1");
        BackendServer.start();
        BackendServer.clear();
        BidAnswers.bid("s2s", gdtPriceInCents);
        new AdLoaderTestBench().load("gdt-s2s", "{adId:'s2s',adType:6,adPlatform:'GDT',bidding:true},"
                + "{adId:'feed',adType:2,adPlatform:'baidu',bidding:true}");
        List<String> notices = new ArrayList<>();
        // Gathers the received paths containing gdt_ afresh on each poll until at least one
        // arrives. Clearing the list first keeps repeated polls from adding duplicates.
        AdLoaderTestBench.await(() -> {
            notices.clear();
            for (BackendServer.Received received : BackendServer.received()) {
                if (received.path.contains("gdt_")) {
                    notices.add(received.path);
                }
            }
            return !notices.isEmpty();
        });
        return notices;
    }

    @Test
    public void serverSideBidWinsWithItsPriceAndSendsTheWinNotice() throws Exception {
        List<String> notices = serverSideBid(250);
        // At 250 cents the s2s unit wins, and its win notice is the only one sent, with an empty
        // price.
        assertEquals(Arrays.asList("/?gdt_win=s2s&price="), notices);
    }

    @Test
    public void serverSideBidLosesAndReportsTheWinner() throws Exception {
        List<String> notices = serverSideBid(50);
        // At 50 cents the s2s unit loses. The loss notice gives price 1, the other bidder's
        // platform name hashed as the winner, and code 1.
        assertEquals(Arrays.asList("/?gdt_loss=s2s&price=1&winner=" + FileHashUtils.hash("baidu") + "&code=1"), notices);
    }
}

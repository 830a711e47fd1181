/*
 * Exercises one ad platform's loaders end to end through AdLoaderTestBench, which configures a
 * position, loads it with AdWorker and records callback names in heard. Tests pick ad types by
 * number and assert the callback order and the fall-through to the next waterfall entry on a load
 * error. They also cover server-side bidding, where the backend's bid answers rank the candidates
 * and win and loss notices are sent back. The backend starts once per class, and AdCore is
 * initialised before every test with fresh parameters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.SdkParams;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.BidAnswers;

/** The Kuaishou loaders, one test per ad type family, through AdWorker and the stand-in SDK. */
@RunWith(RobolectricTestRunner.class)
public class KuaishouLoadersTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void initSdk() {
        AdCore.init(RuntimeEnvironment.getApplication(), new SdkParams());
    }

    /**
     * Builds one ad config entry in the lenient JSON form the loader config accepts. For example,
     * item(9, 9) gives {adId:'9',adType:9,adPlatform:'KuaiShou'}, so the id passed in becomes the
     * ad id.
     */
    private static String item(long posId, int adType) {
        return "{adId:'" + posId + "',adType:" + adType + ",adPlatform:'KuaiShou'}";
    }

    @Test
    public void rewardVideoLoadsShowsRewardsAndCloses() {
        // Type 9 is expected to produce the full reward sequence, in exactly this order.
        AdLoaderTestBench bench = new AdLoaderTestBench().load("ks-reward", item(9, 9)).show();
        assertEquals(Arrays.asList("loaded", "shown", "video finished", "reward", "closed"), bench.heard);
    }

    @Test
    public void fullScreenVideosAndInterstitialLoadShowAndClose() {
        // For these three types the heard list only has to contain loaded, shown and closed, so
        // any extra callbacks in between do not fail the test.
        for (int adType : new int[]{7, 10, 11}) {
            AdLoaderTestBench bench = new AdLoaderTestBench().load("ks-full-" + adType, item(adType, adType)).show();
            assertTrue("ad type " + adType, bench.heard.containsAll(Arrays.asList("loaded", "shown", "closed")));
        }
    }

    @Test
    public void splashAndFeedShowInTheContainerAndClose() {
        for (int adType : new int[]{3, 4}) {
            AdLoaderTestBench bench = new AdLoaderTestBench().load("ks-view-" + adType, item(adType, adType)).show();
            // These types render into a container and close only on the close click. After that
            // click, heard must be exactly three entries.
            bench.clickClose();
            assertEquals("ad type " + adType, Arrays.asList("loaded", "shown", "closed"), bench.heard);
        }
    }

    @Test
    public void drawAndNativeAdsShowInTheContainer() {
        for (int adType : new int[]{1, 2, 5}) {
            AdLoaderTestBench bench = new AdLoaderTestBench().load("ks-native-" + adType, item(adType, adType)).show();
            // Showing is asynchronous for these types. The test waits for shown and then checks
            // that no closed follows it.
            AdLoaderTestBench.await(() -> bench.heard.contains("shown"));
            assertEquals("ad type " + adType, Arrays.asList("loaded", "shown"), bench.heard);
        }
    }

    @Test
    public void loadErrorMovesTheWaterfallOn() {
        // Ad id 0 is expected to fail to load, and the worker moves on to id 19. Only one loaded
        // callback is heard, and the succeeded loader holds position 19.
        AdLoaderTestBench bench = new AdLoaderTestBench().load("ks-waterfall", item(0, 9) + "," + item(19, 9));
        assertEquals(Arrays.asList("loaded"), bench.heard);
        assertEquals("19", bench.worker.getSucceedLoader().getPositionId());
    }

    @Test
    public void serverBiddingRanksByTheBidAndNotifiesWinnerAndLoser() {
        // Clears earlier requests so that only this test's notices are counted.
        BackendServer.clear();
        // Bid prices are in cents: 1234 becomes the eCPM of 12.34 asserted below, and 500 ranks ad
        // 92 second.
        BidAnswers.bid("91", 1234);
        BidAnswers.bid("92", 500);
        AdLoaderTestBench bench = new AdLoaderTestBench().load("ks-bid",
                "{adId:'91',adType:9,adPlatform:'KuaiShou',bidding:true},{adId:'92',adType:9,adPlatform:'KuaiShou',bidding:true}");
        assertEquals(Arrays.asList("loaded"), bench.heard);
        assertEquals("91", bench.worker.getSucceedLoader().getPositionId());
        assertEquals(12.34, bench.worker.getSucceedLoader().getEcpm(), 0.001);
        List<String> notices = new ArrayList<>();
        // Notices go out asynchronously. Each poll rebuilds the list from the received paths and
        // keeps only their query part, until both notices are present.
        AdLoaderTestBench.await(() -> {
            notices.clear();
            for (BackendServer.Received received : BackendServer.received()) {
                if (received.path.contains("_win=") || received.path.contains("_loss=")) {
                    notices.add(received.path.substring(received.path.indexOf('?')));
                }
            }
            return notices.size() == 2;
        });
        // The win notice carries the winner's own price and the second price, while the loss
        // notice carries the winning price.
        assertTrue(notices.toString(), notices.contains("?ks_win=91&price=1234&second=500"));
        assertTrue(notices.toString(), notices.contains("?ks_loss=92&price=1234"));
    }

    @Test
    public void noBidMovesTheWaterfallOn() {
        // With no bid answers set, ad 93 gets no bid and the waterfall falls through to the plain
        // entry 94.
        BidAnswers.clear();
        AdLoaderTestBench bench = new AdLoaderTestBench().load("ks-nobid",
                "{adId:'93',adType:9,adPlatform:'KuaiShou',bidding:true}," + item(94, 9));
        assertEquals("94", bench.worker.getSucceedLoader().getPositionId());
    }
}

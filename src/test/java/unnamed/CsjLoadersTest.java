/*
 * Puts each ad type number through AdLoaderTestBench, which loads a position from the JSON entries
 * built by item(), shows it and records the callbacks in heard. Each test then checks the order of
 * those callbacks. The backend is started once for the class and answers configuration, bidding
 * and notice requests. AdCore is initialised again before every test with new params. Some cases
 * also check the views: the container's children, the countdown text, or which loader won, whether
 * through the waterfall or through the bid price.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.telmeno.core.R;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.SdkParams;
import com.telmeno.core.csjcore.bidding.pb.CSJS2SBiddingBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import backend.BackendServer;
import backend.BidAnswers;

/** The CSJ/Pangle loaders, one test per ad type family, through AdWorker and the stand-in SDK. */
@RunWith(RobolectricTestRunner.class)
public class CsjLoadersTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void initSdk() {
        AdCore.init(RuntimeEnvironment.getApplication(), new SdkParams());
    }

    /**
     * Builds one relaxed-JSON position entry, with unquoted keys and single-quoted strings, and a
     * fixed adPlatform. Entries joined by commas form a waterfall, as in
     * loadErrorMovesTheWaterfallOn.
     */
    private static String item(String adId, int adType) {
        return "{adId:'" + adId + "',adType:" + adType + ",adPlatform:'CSJ'}";
    }

    @Test
    public void rewardVideoLoadsShowsRewardsAndCloses() {
        AdLoaderTestBench bench = new AdLoaderTestBench().load("csj-reward", item("c2", 2)).show();
        // A reward position reports the video finishing before the reward, and both of them before
        // the close.
        assertEquals(Arrays.asList("loaded", "shown", "video finished", "reward", "closed"), bench.heard);
    }

    @Test
    public void fullScreenVideosLoadShowAndClose() {
        for (int adType : new int[]{5, 25, 26, 27}) {
            AdLoaderTestBench bench = new AdLoaderTestBench().load("csj-full-" + adType, item("c" + adType, adType)).show();
            assertEquals("ad type " + adType, Arrays.asList("loaded", "shown", "video finished", "closed"), bench.heard);
        }
    }

    @Test
    public void splashShowsInTheContainerAndClosesOnSkip() {
        AdLoaderTestBench bench = new AdLoaderTestBench().load("csj-splash", item("c7", 7)).show();
        // clickClose acts as the skip. After it, 'closed' is expected as the third and last
        // callback.
        bench.clickClose();
        assertEquals(Arrays.asList("loaded", "shown", "closed"), bench.heard);
    }

    @Test
    public void expressAdsShowInTheContainerAndCloseOnDislike() {
        for (int adType : new int[]{15, 16, 20, 23}) {
            AdLoaderTestBench bench = new AdLoaderTestBench().load("csj-express-" + adType, item("c" + adType, adType)).show();
            bench.clickClose();
            assertEquals("ad type " + adType, Arrays.asList("loaded", "shown", "closed"), bench.heard);
        }
    }

    @Test
    public void destroyedWorkerReleasesTheShownBanner() {
        AdLoaderTestBench bench = new AdLoaderTestBench().load("csj-banner-destroy", item("c20d", 20)).show();
        // The shown banner is the container's only child, and destroy() on the worker has to
        // remove it again.
        assertEquals(1, bench.container.getChildCount());
        bench.worker.destroy();
        assertEquals(0, bench.container.getChildCount());
    }

    @Test
    public void nativeAdsRenderAndAreShown() {
        for (int adType : new int[]{4, 6, 8, 12, 17, 21, 22}) {
            AdLoaderTestBench bench = new AdLoaderTestBench().load("csj-native-" + adType, item("c" + adType, adType)).show();
            // The 'shown' callback may arrive after show() returns, so the test waits for it. It
            // then checks only the first two events and leaves any later ones unchecked.
            AdLoaderTestBench.await(() -> bench.heard.contains("shown"));
            assertEquals("ad type " + adType, Arrays.asList("loaded", "shown"), bench.heard.subList(0, 2));
        }
    }

    @Test
    public void interstitialStyleCountsDownEachSecondUntilClosed() {
        AdLoaderTestBench bench = new AdLoaderTestBench().load("csj-interaction", item("c6c", 6)).show();
        TextView countdown = bench.activity.findViewById(R.id.sceneAdSdk_count_down_close);
        // The close countdown starts at 5 and drops by one each second, so after 2 idle seconds on
        // the main looper it reads 3.
        assertEquals("5", countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("3", countdown.getText().toString());
        // Clicking close stops the countdown, so five more idle seconds leave the text at 3.
        bench.activity.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("3", countdown.getText().toString());
    }

    @Test
    public void loadErrorMovesTheWaterfallOn() {
        // The first entry has an empty ad id and fails. The waterfall then loads the second entry,
        // so only one 'loaded' is heard and the winning loader is c2b.
        AdLoaderTestBench bench = new AdLoaderTestBench().load("csj-waterfall", item("", 2) + "," + item("c2b", 2));
        assertEquals(Arrays.asList("loaded"), bench.heard);
        assertEquals("c2b", bench.worker.getSucceedLoader().getPositionId());
    }

    @Test
    public void bidTokenReachesTheBiddingRequestAndTheBidPriceRanks() throws InvalidProtocolBufferException {
        // Clearing the request log leaves only this test's requests. BidAnswers makes the backend
        // bid 250 for position c2bid.
        BackendServer.clear();
        BidAnswers.bid("c2bid", 250);
        AdLoaderTestBench bench = new AdLoaderTestBench().load("csj-bid",
                "{adId:'c2bid',adType:2,adPlatform:'CSJ',bidding:true}");
        assertEquals(Arrays.asList("loaded"), bench.heard);
        // The backend's bid of 250 comes back as an ecpm of 2.5, which is a division by 100.
        assertEquals(2.5, bench.worker.getSucceedLoader().getEcpm(), 0.001);
        // the bidding request is the protobuf one among the start's and the statistics' JSON requests
        CSJS2SBiddingBean.Req req = CSJS2SBiddingBean.Req.parseFrom(BackendServer.received().stream()
                .filter(r -> r.body.length > 0 && r.body[0] != '{').findFirst().get().body);
        assertTrue(req.getToken().length() > 0);
        // The requested ad slot ends with the position's ad id.
        assertTrue(req.getAdsLots(0).endsWith("c2bid"));
        // the won bid's notice, sent as the backend gave it, arrives
        AdLoaderTestBench.await(() -> BackendServer.received().stream().anyMatch(r -> r.path.contains("csj_win=c2bid")));
        // The win notice carries the price 250 as the backend sent it, not the 2.5 ecpm.
        assertTrue(BackendServer.received().stream().anyMatch(r -> r.path.contains("csj_win=c2bid&price=250")));
    }
}

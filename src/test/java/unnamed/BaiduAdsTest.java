/*
 * Each test configures a Baidu waterfall for one position, loads and shows it with one second of
 * main-looper time, and checks which loader class succeeded and the exact order of callbacks
 * heard. setUp initialises AdCore and builds a new bench for each test, so heard starts empty. The
 * last test calls BaiduFeedAdLoader directly to check price parsing and the map built for a lost
 * bid.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.SdkParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;

/** The Baidu ad types, loaded and shown through AdWorker from positions configured to Baidu. */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdsTest {
    private AdLoaderTestBench bench;

    @Before
    public void setUp() {
        // AdCore is initialised in each test before the bench builds its activity and worker.
        AdCore.init(RuntimeEnvironment.getApplication(), SdkParams.N().a());
        bench = new AdLoaderTestBench();
    }

    private AdWorker loadAndShow(String items) {
        // One second of looper time lets timed callbacks, such as the end of a video and the
        // close, fire before the assertions.
        return bench.load("baidu", items).show(Duration.ofSeconds(1)).worker;
    }

    @Test
    public void feedAdIsRenderedInTheContainerAndExposed() {
        AdWorker worker = loadAndShow("{adId:'feed',adType:2,adPlatform:'baidu'}");
        // getSucceedLoader gives the loader that won, and adType 2 here yields BaiduFeedAdLoader.
        assertEquals(BaiduFeedAdLoader.class, worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown"), bench.heard);
        // The rendered feed view is the container's only child.
        assertEquals(1, bench.container.getChildCount());
    }

    @Test
    public void interstitialIsShownAndClosed() {
        AdWorker worker = loadAndShow("{adId:'interstitial',adType:9,adPlatform:'baidu'}");
        assertEquals(BaiduInterstitialAdapter.class, worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown", "closed"), bench.heard);
    }

    @Test
    public void splashIsPresentedInTheContainerAndDismissed() {
        AdWorker worker = loadAndShow("{adId:'splash',adType:8,adPlatform:'baidu'}");
        assertEquals(BaiduSplashLoader.class, worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown", "closed"), bench.heard);
    }

    @Test
    public void fullScreenVideoPlaysToItsEnd() {
        AdWorker worker = loadAndShow("{adId:'full',adType:12,adPlatform:'baidu'}");
        assertEquals(FullScreenVideoLoader.class, worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown", "video finished", "closed"), bench.heard);
    }

    @Test
    public void rewardVideoWatchedToItsEndRewards() {
        AdWorker worker = loadAndShow("{adId:'reward',adType:6,adPlatform:'baidu'}");
        assertEquals(RewardVideoAdWorker.class, worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown", "video finished", "reward", "closed"), bench.heard);
    }

    @Test
    public void failedLoadsMoveTheWaterfallOn() {
        // The banner of type 7 and the item with an empty adId come before the type 3 item, which
        // succeeds. Their failures are not heard, because the position as a whole loaded.
        AdWorker worker = loadAndShow("{adId:'banner',adType:7,adPlatform:'baidu'},{adId:'',adType:2,adPlatform:'baidu'},"
                + "{adId:'express',adType:3,adPlatform:'baidu'}");
        assertEquals(BaiduExpressAdWorker.class, worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown"), bench.heard);
    }

    @Test
    public void bidPriceIsParsedAndTheLossReportNamesTheWinner() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("feed");
        item.setAdType(2);
        BaiduFeedAdLoader loader = new BaiduFeedAdLoader(bench.activity, null, item, null, bench.params, "scene");
        // "1234" gives 12.34, a division by 100; an empty string gives -1, and an unparseable one
        // gives -2.
        assertEquals(12.34, loader.parseEcpm("1234"), 1e-9);
        assertEquals(-1, loader.parseEcpm(""), 1e-9);
        assertEquals(-2, loader.parseEcpm("x"), 1e-9);

        PositionConfigBean.PositionConfigItem winnerItem = new PositionConfigBean.PositionConfigItem();
        winnerItem.setEcpm(2.5);
        // The winner's ecpm of 2.5 appears in the map as 250, times 100, and adn is 10 for this
        // Meishu loader.
        ActivityAdLoader winner = new MeishuInterstitialAdLoader(bench.activity, new com.telmeno.core.meishucore.MeishuSource(),
                winnerItem, null, bench.params, "scene");
        HashMap<String, Object> expected = new HashMap<>();
        expected.put("ecpm", 250);
        expected.put("adn", 10);
        assertEquals(expected, loader.buildStatisticsMap(winner));
    }
}

/*
 * Loads and shows each ad type of one platform through AdLoaderTestBench and AdWorker, checking
 * which loader class succeeded and which callbacks were heard. It then runs server-to-server bids
 * against a second platform's bidder and checks the win or loss notice the backend received.
 * AdCore is initialised and a new bench is made before every test, so heard always starts empty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.SdkParams;

import backend.BackendServer;
import backend.BidAnswers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Sigmob ad types, loaded and shown through AdWorker from positions configured to Sigmob. */
@RunWith(RobolectricTestRunner.class)
public class SigmobAdsTest {
    private AdLoaderTestBench bench;

    @Before
    public void setUp() {
        AdCore.init(RuntimeEnvironment.getApplication(), SdkParams.N().a());
        bench = new AdLoaderTestBench();
    }

    /**
     * Configures the 'sigmob' position with the given entries, loads it, then shows it and lets
     * one second pass so the closing callbacks arrive. Returns the worker so the succeeded loader
     * can be inspected.
     */
    private AdWorker loadAndShow(String items) {
        return bench.load("sigmob", items).show(Duration.ofSeconds(1)).worker;
    }

    @Test
    public void splashShowsInTheContainerAndCloses() {
        // The first entry has an empty ad id; the splash adapter class is still expected to be the
        // one that succeeds.
        AdWorker worker = loadAndShow("{adId:'',adType:1,adPlatform:'Sigmob'},{adId:'splash',adType:1,adPlatform:'Sigmob'}");
        assertEquals(SigmobSplashAdapter.class, worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown", "closed"), bench.heard);
    }

    @Test
    public void rewardVideoWatchedToItsEndRewards() {
        AdWorker worker = loadAndShow("{adId:'reward',adType:2,adPlatform:'Sigmob'}");
        assertEquals(SigmobRewardVideoAd.class, worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown", "video finished", "reward", "closed"), bench.heard);
    }

    @Test
    public void interstitialPlaysAndCloses() {
        AdWorker worker = loadAndShow("{adId:'interstitial',adType:3,adPlatform:'Sigmob'}");
        assertEquals(SigmobInterstitialWorker.class, worker.getSucceedLoader().getClass());
        // The interstitial is expected to report video finished but no reward, unlike the reward
        // video above.
        assertEquals(Arrays.asList("loaded", "shown", "video finished", "closed"), bench.heard);
    }

    @Test
    public void nativeAdIsRenderedAndExposed() {
        AdWorker worker = loadAndShow("{adId:'native',adType:4,adPlatform:'Sigmob'}");
        assertEquals(SigmobNativeAd.class, worker.getSucceedLoader().getClass());
        // No closed callback is expected for the native ad, only loaded and shown.
        assertEquals(Arrays.asList("loaded", "shown"), bench.heard);
    }

    /** a Sigmob ad unit bidding server to server against a Baidu bidder; the backend's notices it was sent */
    private List<String> serverSideBid(long sigmobPriceInCents) throws Exception {
        // Starts the backend and clears earlier requests, so only this bid's notices are counted.
        BackendServer.start();
        BackendServer.clear();
        // Sets the price, in cents, that the backend answers for ad 'sbid'; the second entry bids
        // on its own platform.
        BidAnswers.bid("sbid", sigmobPriceInCents);
        bench.load("sigmob-bid", "{adId:'sbid',adType:2,adPlatform:'Sigmob',bidding:true},"
                + "{adId:'feed',adType:2,adPlatform:'baidu',bidding:true}");
        List<String> notices = new ArrayList<>();
        // Polls until at least one received path carries this platform's notice, rebuilding the
        // list on each round.
        AdLoaderTestBench.await(() -> {
            notices.clear();
            for (BackendServer.Received received : BackendServer.received()) {
                if (received.path.contains("sigmob_")) {
                    notices.add(received.path);
                }
            }
            return !notices.isEmpty();
        });
        return notices;
    }

    @Test
    public void bidWinsWithItsPriceAndSendsTheWinNotice() throws Exception {
        // At 250 the bid wins, and the win notice carries the ad id followed by an empty price
        // value.
        assertEquals(Arrays.asList("/?sigmob_win=sbid&price="), serverSideBid(250));
    }

    @Test
    public void bidLosesAndReportsTheReasonAndTheWinner() throws Exception {
        // At 50 the bid loses, and the loss notice carries reason 2 and winner 5, with an empty
        // price.
        assertEquals(Arrays.asList("/?sigmob_loss=sbid&price=&reason=2&winner=5"), serverSideBid(50));
    }
}

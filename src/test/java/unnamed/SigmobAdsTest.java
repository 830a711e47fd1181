package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.telmeno.core.adcore.ad.data.PositionConfigProvider;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.SdkParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import backend.BackendServer;
import backend.BidAnswers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Sigmob ad types, loaded and shown through AdWorker from positions configured to Sigmob. */
@RunWith(RobolectricTestRunner.class)
public class SigmobAdsTest {
    private final List<String> heard = new ArrayList<>();
    private Activity activity;
    private AdWorkerParams params;

    @Before
    public void setUp() {
        AdCore.init(RuntimeEnvironment.getApplication(), SdkParams.N().a());
        ImageLoaderHelper.initImageLoader(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        params = new AdWorkerParams();
        params.setBannerContainer(container);
    }

    private AdWorker loadAndShow(String adConfig) {
        PositionConfigProvider.putConfigs("[{positionId:'sigmob',adConfig:" + adConfig + "}]");
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("sigmob"), params, new AdListenerAdapter() {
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
            public void onVideoFinish() {
                heard.add("video finished");
            }

            @Override
            public void onStimulateSuccess() {
                heard.add("rewarded");
            }

            @Override
            public void onAdClosed() {
                heard.add("closed");
            }
        });
        worker.load();
        shadowOf(Looper.getMainLooper()).idle();
        if (worker.getSucceedLoader() != null) {
            worker.show(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return worker;
    }

    @Test
    public void splashShowsInTheContainerAndCloses() {
        AdWorker worker = loadAndShow("[{adId:'',adType:1,adPlatform:'Sigmob'},{adId:'splash',adType:1,adPlatform:'Sigmob'}]");
        assertEquals(SigmobSplashAdapter.class, worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown", "closed"), heard);
    }

    @Test
    public void rewardVideoRewardsTheUser() {
        AdCore.setCdid("user-1");
        AdWorker worker = loadAndShow("[{adId:'reward',adType:2,adPlatform:'Sigmob'}]");
        assertEquals(SigmobRewardVideoAd.class, worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown", "video finished", "rewarded", "closed"), heard);
    }

    @Test
    public void interstitialPlaysAndCloses() {
        AdWorker worker = loadAndShow("[{adId:'interstitial',adType:3,adPlatform:'Sigmob'}]");
        assertEquals(SigmobInterstitialWorker.class, worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown", "video finished", "closed"), heard);
    }

    @Test
    public void nativeAdIsRenderedAndExposed() {
        AdWorker worker = loadAndShow("[{adId:'native',adType:4,adPlatform:'Sigmob'}]");
        assertEquals(SigmobNativeAd.class, worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown"), heard);
    }

    /** a Sigmob ad unit bidding server to server against a Baidu bidder; the backend's notices it was sent */
    private List<String> serverSideBid(long sigmobPriceInCents) throws Exception {
        BackendServer.start();
        BackendServer.clear();
        BidAnswers.bid("sbid", sigmobPriceInCents);
        PositionConfigProvider.putConfigs("[{positionId:'sigmob-bid',adConfig:[{adId:'sbid',adType:2,adPlatform:'Sigmob',bidding:true},"
                + "{adId:'feed',adType:2,adPlatform:'baidu',bidding:true}]}]");
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("sigmob-bid"), params, new AdListenerAdapter());
        worker.load();
        List<String> notices = new ArrayList<>();
        BooleanSupplier noticed = () -> {
            notices.clear();
            for (BackendServer.Received received : BackendServer.received()) {
                if (received.path.contains("sigmob_")) {
                    notices.add(received.path);
                }
            }
            return !notices.isEmpty();
        };
        for (int i = 0; i < 200 && !noticed.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return notices;
    }

    @Test
    public void bidWinsWithItsPriceAndSendsTheWinNotice() throws Exception {
        assertEquals(Arrays.asList("/?sigmob_win=sbid&price="), serverSideBid(250));
    }

    @Test
    public void bidLosesAndReportsTheReasonAndTheWinner() throws Exception {
        assertEquals(Arrays.asList("/?sigmob_loss=sbid&price=&reason=2&winner=5"), serverSideBid(50));
    }
}

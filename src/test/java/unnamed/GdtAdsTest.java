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

import org.junit.After;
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

/** The GDT ad types, loaded and shown through AdWorker from positions configured to GDT. */
@RunWith(RobolectricTestRunner.class)
public class GdtAdsTest {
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
        PositionConfigProvider.putConfigs("[{positionId:'gdt',adConfig:" + adConfig + "}]");
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("gdt"), params, new AdListenerAdapter() {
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
    public void nativeAdIsRenderedInGdtsContainerAndExposed() {
        AdWorker worker = loadAndShow("[{adId:'native',adType:7,adPlatform:'GDT'}]");
        assertEquals(GdtNativeAdapter.class, worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown"), heard);
    }

    @Test
    public void expressAdIsRenderedAndExposed() {
        AdWorker worker = loadAndShow("[{adId:'',adType:3,adPlatform:'GDT'},{adId:'express',adType:3,adPlatform:'GDT'}]");
        assertEquals(GdtNativeExpressAd.class, worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown"), heard);
    }

    @Test
    public void rewardVideoRewardsAndCloses() {
        AdWorker worker = loadAndShow("[{adId:'reward',adType:6,adPlatform:'GDT'}]");
        assertEquals(RewardVideoAdAdapter.class, worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown", "video finished", "rewarded", "closed"), heard);
    }

    @Test
    public void interstitialsAreShownAndClosed() {
        loadAndShow("[{adId:'half',adType:9,adPlatform:'GDT'}]");
        AdWorker full = loadAndShow("[{adId:'full',adType:12,adPlatform:'GDT'}]");
        assertEquals(GdtInterstitialAd.class, full.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown", "closed", "loaded", "shown", "video finished", "closed"), heard);
    }

    @Test
    public void splashAndBannerShowInTheContainer() {
        loadAndShow("[{adId:'splash',adType:8,adPlatform:'GDT'}]");
        AdWorker banner = loadAndShow("[{adId:'banner',adType:10,adPlatform:'GDT'}]");
        assertEquals(GdtBannerAdapter.class, banner.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown", "video finished", "closed", "loaded", "shown"), heard);
    }

    @After
    public void clientSideBidding() {
        System.clearProperty("gdt.bidding.mode");
    }

    /** a GDT ad unit bidding server to server against a Baidu bidder; the backend's notices it was sent */
    private List<String> serverSideBid(long gdtPriceInCents) throws Exception {
        System.setProperty("gdt.bidding.mode", "1");
        BackendServer.start();
        BackendServer.clear();
        BidAnswers.bid("s2s", gdtPriceInCents);
        PositionConfigProvider.putConfigs("[{positionId:'gdt-s2s',adConfig:[{adId:'s2s',adType:6,adPlatform:'GDT',bidding:true},"
                + "{adId:'feed',adType:2,adPlatform:'baidu',bidding:true}]}]");
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("gdt-s2s"), params, new AdListenerAdapter());
        worker.load();
        List<String> notices = new ArrayList<>();
        BooleanSupplier noticed = () -> {
            notices.clear();
            for (BackendServer.Received received : BackendServer.received()) {
                if (received.path.contains("gdt_")) {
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
    public void serverSideBidWinsWithItsPriceAndSendsTheWinNotice() throws Exception {
        List<String> notices = serverSideBid(250);
        assertEquals(Arrays.asList("/?gdt_win=s2s&price="), notices);
    }

    @Test
    public void serverSideBidLosesAndReportsTheWinner() throws Exception {
        List<String> notices = serverSideBid(50);
        assertEquals(Arrays.asList("/?gdt_loss=s2s&price=1&winner=" + FileHashUtils.hash("baidu") + "&code=1"), notices);
    }
}

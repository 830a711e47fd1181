package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.data.PositionConfigProvider;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.SdkParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** The Baidu ad types, loaded and shown through AdWorker from positions configured to Baidu. */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdsTest {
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
        PositionConfigProvider.putConfigs("[{positionId:'baidu',adConfig:" + adConfig + "}]");
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("baidu"), params, new AdListenerAdapter() {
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
    public void feedAdIsRenderedInTheContainerAndExposed() {
        AdWorker worker = loadAndShow("[{adId:'feed',adType:2,adPlatform:'baidu'}]");
        assertEquals(BaiduFeedAdLoader.class, worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown"), heard);
        assertEquals(1, params.getBannerContainer().getChildCount());
    }

    @Test
    public void interstitialIsShownAndClosed() {
        AdWorker worker = loadAndShow("[{adId:'interstitial',adType:9,adPlatform:'baidu'}]");
        assertEquals(BaiduInterstitialAdapter.class, worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown", "closed"), heard);
    }

    @Test
    public void splashIsPresentedInTheContainerAndDismissed() {
        AdWorker worker = loadAndShow("[{adId:'splash',adType:8,adPlatform:'baidu'}]");
        assertEquals(BaiduSplashLoader.class, worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown", "closed"), heard);
    }

    @Test
    public void fullScreenVideoPlaysToItsEnd() {
        AdWorker worker = loadAndShow("[{adId:'full',adType:12,adPlatform:'baidu'}]");
        assertEquals(FullScreenVideoLoader.class, worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown", "video finished", "closed"), heard);
    }

    @Test
    public void rewardVideoRewardsTheVerifiedUser() {
        AdCore.setCdid("user-1");
        AdWorker worker = loadAndShow("[{adId:'reward',adType:6,adPlatform:'baidu'}]");
        assertEquals(RewardVideoAdWorker.class, worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown", "video finished", "rewarded", "closed"), heard);
    }

    @Test
    public void failedLoadsMoveTheWaterfallOn() {
        AdWorker worker = loadAndShow("[{adId:'banner',adType:7,adPlatform:'baidu'},{adId:'',adType:2,adPlatform:'baidu'},"
                + "{adId:'express',adType:3,adPlatform:'baidu'}]");
        assertEquals(BaiduExpressAdWorker.class, worker.getSucceedLoader().getClass());
        assertEquals(Arrays.asList("loaded", "shown"), heard);
    }

    @Test
    public void bidPriceIsParsedAndTheLossReportNamesTheWinner() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("feed");
        item.setAdType(2);
        BaiduFeedAdLoader loader = new BaiduFeedAdLoader(activity, null, item, null, params, "scene");
        assertEquals(12.34, loader.parseEcpm("1234"), 1e-9);
        assertEquals(-1, loader.parseEcpm(""), 1e-9);
        assertEquals(-2, loader.parseEcpm("x"), 1e-9);

        PositionConfigBean.PositionConfigItem winnerItem = new PositionConfigBean.PositionConfigItem();
        winnerItem.setEcpm(2.5);
        ActivityAdLoader winner = new MeishuInterstitialAdLoader(activity, new com.telmeno.core.meishucore.MeishuSource(),
                winnerItem, null, params, "scene");
        HashMap<String, Object> expected = new HashMap<>();
        expected.put("ecpm", 250);
        expected.put("adn", 10);
        assertEquals(expected, loader.buildStatisticsMap(winner));
    }
}

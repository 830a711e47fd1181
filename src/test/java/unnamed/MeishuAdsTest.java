/*
 * Loads and shows an interstitial on one ad platform through AdWorker, with a position configured
 * by putConfigs, and records callbacks in order. Two entries are configured, the first with an
 * empty ad id. The test expects the interstitial loader class to succeed at an eCPM of 1.0, and
 * then be shown and closed within one second of main-looper time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.telmeno.core.adcore.ad.data.PositionConfigProvider;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.SdkParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Meishu interstitial, loaded and shown through AdWorker from a position configured to Meishu. */
@RunWith(RobolectricTestRunner.class)
public class MeishuAdsTest {

    @Test
    public void interstitialIsPricedShownAndClosed() {
        // AdCore must be initialised before the config is put and the worker is built.
        AdCore.init(RuntimeEnvironment.getApplication(), SdkParams.N().a());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Configs are keyed by positionId, which must match the id given to the SceneAdRequest
        // below.
        PositionConfigProvider.putConfigs("[{positionId:'meishu',adConfig:[{adId:'',adType:1,adPlatform:'Meishu'},"
                + "{adId:'interstitial',adType:1,adPlatform:'Meishu'}]}]");
        List<String> heard = new ArrayList<>();
        // Only three callbacks are overridden and the adapter covers the rest, so heard records
        // nothing else.
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("meishu"), null, new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                heard.add("loaded");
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
        worker.load();
        // Runs the queued main-looper work so the load finishes before the succeeded loader is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MeishuInterstitialAdLoader.class, worker.getSucceedLoader().getClass());
        assertEquals(1.0, worker.getSucceedLoader().getEcpm(), 1e-9);
        worker.show(activity);
        // Advances main-looper time by one second so that both the show and the close run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("loaded", "shown", "closed"), heard);
    }
}

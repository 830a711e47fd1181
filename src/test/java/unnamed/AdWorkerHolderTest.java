/*
 * Shows that two AdWorkerHolder instances for the same position share one ad loader. StandInSource
 * logs each ad it creates. The first holder starts preloading and the second stops. Only the
 * second holder's listener hears the load, the source creates u1 once, and both holders return the
 * same loader.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telmeno.core.adcore.ad.data.PositionConfigProvider;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.StandInSource;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdWorkerHolderTest {

    @Test
    public void twoHoldersOfOneAdUnitShareOneLoad() throws InterruptedException {
        StandInSource source = new StandInSource();
        StandInSource.register(source);
        PositionConfigProvider.putConfigs("[{positionId:'shared',adConfig:[{adId:'u1',adType:2,adPlatform:'StandIn'}]}]");
        List<String> heard = new ArrayList<>();
        // The first holder has no listener of its own, so any entry in heard comes from the
        // second.
        AdWorkerHolder first = new AdWorkerHolder(RuntimeEnvironment.getApplication(), new SceneAdRequest("shared"));
        AdWorkerHolder second = new AdWorkerHolder(RuntimeEnvironment.getApplication(), new SceneAdRequest("shared"),
                new AdWorkerParams(), new AdListenerAdapter() {
                    @Override
                    public void onAdLoaded() {
                        heard.add("second loaded");
                    }
                });
        first.startPreload();
        second.stopPreload();
        // Polls up to 100 times, sleeping 20 ms and then draining the main looper, about 2 s in
        // all, until the listener has been heard.
        for (int i = 0; i < 100 && heard.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("second loaded"), heard);
        // A single create entry shows that the two holders caused one load of u1.
        assertEquals(Arrays.asList("create u1"), source.log);
        // assertSame checks that both holders return the very same loader object, not just equal
        // ones.
        assertSame(first.getAdLoader(), second.getAdLoader());
    }
}

/*
 * Checks what the App's startup does once the test backend is running: the ad SDK is initialised
 * with MainActivity, a position configured at the backend loads, and the account picks up the
 * backend's user for this install's app id. The backend answers on other threads, so two tests
 * poll, sleeping and draining the main looper until the expected state appears.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import com.syvetor.basis.componentprovider.ComponentRegistry;
import com.syvetor.basis.net.NetConfigHelper;
import com.syvetor.basis.utils.AppContext;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import unnamed.AdListenerAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application runs startup, initWithConfig and initSdk; the SDK's init callback reaches the app; the account fetches its user. */
@RunWith(RobolectricTestRunner.class)
public class AppStartupTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the whole class, before any test, so the startup's requests have
        // somewhere to go.
        BackendServer.start();
    }

    @Test
    public void positionConfiguredAtTheBackendLoadsThroughTheConfigTheStartFetched() throws Exception {
        List<String> heard = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Polls up to 100 times, 50 ms apart (about five seconds), with a new AdWorker each round.
        // The position config arrives asynchronously, and the loop repeats until a load calls
        // onAdLoaded.
        for (int i = 0; i < 100 && heard.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            new AdWorker(activity, new SceneAdRequest("1"), null, new AdListenerAdapter() {
                @Override
                public void onAdLoaded() {
                    heard.add("loaded");
                }
            }).load();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one entry is expected, because the loop stops at the first round that hears
        // anything.
        assertEquals(List.of("loaded"), heard);
    }

    @Test
    public void theStartFetchesTheBackendsUserOfThisInstallIntoTheAccount() throws Exception {
        String user = "user-" + NetConfigHelper.getAppId(RuntimeEnvironment.getApplication());
        ComponentRegistry.Account account = ComponentRegistry.ComponentProvider.getInstance().getAccount();
        // Uses the same polling bound, comparing against "user-" followed by this install's app
        // id.
        for (int i = 0; i < 100 && !user.equals(account.getUserId()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(user, account.getUserId());
    }

    @Test
    public void applicationStartsTheAppAndTheAdSdk() {
        assertSame(RuntimeEnvironment.getApplication(), AppContext.get());
        assertNotNull(AdCore.getApplication());
        assertEquals(MainActivity.class, AdCore.getParams().getMainActivityClass());
        assertEquals(MainActivity.class, ComponentRegistry.ComponentProvider.getInstance().getCore().getConfig().launchActivity);
    }
}

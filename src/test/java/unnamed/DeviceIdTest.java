/*
 * Checks two device identifiers. The cdid comes from CdidManager and is reported to a params
 * result listener and to AdCore's user identity. A second id comes from DeviceIdProvider, is kept
 * in PrefsStore and is answered from there. Results come back on other threads, so the tests
 * collect them in blocking queues, poll with timeouts, and idle the main looper where the provider
 * posts work.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.SdkParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * CdidManager obtains the cdid through the Shuzilm stand-in and keeps it in the SDK's identity;
 * DeviceIdProvider obtains the TongDun id, caches it and answers from the cache while the SDK has not answered.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {

    @Test
    public void cdidIsObtainedAndKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BlockingQueue<String> results = new ArrayBlockingQueue<>(4);
        // The listener is set on AdCore's current params while init receives withKey, and the
        // first result is still expected on that listener.
        AdCore.getParams().setResultListener((valid, cdid) -> results.add(valid + " " + cdid));
        SdkParams withKey = SdkParams.N().a("shuzilm-app-key").a();

        CdidManager.getInstance().init(app, withKey);
        String first = results.poll(5, TimeUnit.SECONDS);
        assertTrue(first.startsWith("true "));
        // The result reads as "valid cdid", so skipping the five characters of "true " leaves the
        // cdid.
        String cdid = first.substring(5);
        assertFalse(cdid.isEmpty());
        assertEquals(cdid, AdCore.getUserIdentity().getCdid());

        // A second init reports the same cdid again, and the identity keeps it.
        CdidManager.getInstance().init(app, withKey);
        assertEquals("true " + cdid, results.poll(5, TimeUnit.SECONDS));
        assertEquals(cdid, AdCore.getUserIdentity().getCdid());
    }

    @Test
    public void withoutAppKeyThereIsNoCdid() throws Exception {
        BlockingQueue<String> results = new ArrayBlockingQueue<>(1);
        SdkParams noKey = SdkParams.N().a("").a();
        noKey.setResultListener((valid, cdid) -> results.add(valid + " " + cdid));
        CdidManager.getInstance().init(RuntimeEnvironment.getApplication(), noKey);
        // With an empty app key, the listener hears false and a null cdid within a second.
        assertEquals("false null", results.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void tongDunIdIsCachedAndAnsweredFromTheCache() throws Exception {
        // Both static results are cleared first so that a value from an earlier test is not
        // reused.
        DeviceIdProvider.primaryResult = null;
        DeviceIdProvider.fallbackResult = null;
        DeviceIdProvider.init(RuntimeEnvironment.getApplication());
        // Polls up to 50 times, 50 ms apart (about 2.5 s in all), running main-looper tasks until
        // PrefsStore holds a non-empty id.
        for (int i = 0; i < 50 && PrefsStore.getContent().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        String id = PrefsStore.getContent();
        assertFalse(id.isEmpty());
        BlockingQueue<String> answers = new ArrayBlockingQueue<>(2);
        DeviceIdProvider.requestDeviceId(answers::add);
        assertEquals(id, answers.poll(1, TimeUnit.SECONDS));

        // With the in-memory results cleared again, the answer has to come from what PrefsStore
        // holds.
        DeviceIdProvider.primaryResult = null;
        DeviceIdProvider.fallbackResult = null;
        DeviceIdProvider.requestDeviceId(answers::add);
        assertEquals(id, answers.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void aWaitingRequestIsStillAnsweredAfterALaterOneWasAnsweredAtOnce() throws Exception {
        DeviceIdProvider.primaryResult = null;
        DeviceIdProvider.fallbackResult = null;
        PrefsStore.setLastCount(100);
        BlockingQueue<String> answers = new ArrayBlockingQueue<>(2);
        DeviceIdProvider.requestDeviceId(answers::add);
        // A request with a null callback follows straight after the waiting one. The waiting
        // request must still receive a non-null answer once the looper has run for 100 ms.
        DeviceIdProvider.requestDeviceId(null);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNotNull(answers.poll(2, TimeUnit.SECONDS));
    }
}

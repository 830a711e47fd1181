/*
 * Sends requests through the app's network clients to a local backend and checks both what the
 * backend received and what the caller got back. It covers a signed and encoded JSON post and its
 * 404 path, an encrypted post, a decryptor applied to an answer, a signed GET, the retry policy, a
 * protobuf round trip, and deduplication of a repeated record. firstReceived and await are
 * package-level helpers that other test classes call too. await polls on the test thread while
 * idling the main looper, where the callbacks are delivered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.ApiRequest;
import com.syvetor.basis.utils.CipherUtils;
import com.telmeno.core.base.net.AppIdentity;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.encode.EncodeUtils;
import com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    /**
     * the first request a test sent, after those of the program's start (ad config, the account's user, activation) and
     * the statistics batches (plain JSON), which may go out at any time
     */
    static BackendServer.Received firstReceived() {
        // Skips requests to the config, user info and device paths, and any statistics batch
        // (recognised by a "list" field), then takes the first one left. get throws if nothing
        // remains, so each caller clears the backend and sends its request first.
        return BackendServer.received().stream().filter(r -> !r.path.equals("/api/ad/config") && !r.path.contains("/api/user/info")
                && !r.path.startsWith("/api/device/") && !r.text().contains("\"list\"")).findFirst().get();
    }

    /** Runs the main looper until the answer is there (10 s at most). */
    static <T> T await(Supplier<T> answer) throws InterruptedException {
        // 200 rounds of 50 ms give the 10 s cap. A null answer means "not yet", so a caller
        // polling a boolean must map false to null.
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            Thread.sleep(50);
            // Idling after each sleep delivers callbacks that were posted to the main thread.
            // Without it the answer would never be set.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the cap runs out, this returns null, and the caller's next assertion fails.
        return answer.get();
    }

    @Test
    public void signedPostReachesBackendAndServerErrorReachesErrorListener() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BackendServer.clear();
        AtomicReference<JSONObject> data = new AtomicReference<>();
        // Posts a body with coin 5. On success the data callback is expected to receive an object
        // with a received key.
        ApiRequests.postJson(context, AppIdentity.getHost(), new JSONObject().put("coin", 5), data::set, null);
        assertTrue(await(data::get).has("received"));
        BackendServer.Received sent = firstReceived();
        // The sent body is decoded with EncodeUtils; the payload sits under the empty key, where
        // coin must equal 5.
        assertEquals(5, new JSONObject(EncodeUtils.decode(sent.text())).getJSONObject("").getInt("coin"));
        // The app identity header must include a signature.
        assertTrue(sent.headers.get(AppIdentity.HEADER).get(0).contains("sign"));

        AtomicReference<VolleyError> error = new AtomicReference<>();
        // An unknown path must reach the error listener as a server error whose code is 404.
        ApiRequests.postJson(context, AppIdentity.getHost() + "nowhere", new JSONObject(), null, error::set);
        assertEquals(404, ((StarbabaServerError) await(error::get)).getErrorCode());
    }

    @Test
    public void encryptedPostReachesBackend() throws Exception {
        BackendServer.clear();
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        ApiClient3.getInstance().postRequest("open", "hello", 3, answer::set, null);
        assertEquals(0, await(answer::get).getInt("code"));
        // The body arrives Base64-encoded. Decoding it and decrypting with CipherUtils yields the
        // JSON the client built, with 3 under the empty key and a sign field.
        byte[] sealed = android.util.Base64.decode(firstReceived().body, android.util.Base64.DEFAULT);
        JSONObject sent = new JSONObject(new String(CipherUtils.decrypt(sealed), "UTF-8"));
        assertEquals(3, sent.getInt(""));
        assertTrue(sent.has("sign"));
    }

    @Test
    public void aRequestsDecryptedAnswerIsWhatItsCallerGets() throws Exception {
        // A request with no encryptor and a decryptor that rewrites the answer text. The caller is
        // expected to see the rewritten msg, so the decryptor's output is what gets parsed.
        BaseRequest<com.alibaba.fastjson.JSONObject> request = new BaseRequest<com.alibaba.fastjson.JSONObject>() {
            protected StringCipher getEncryptor() { return null; }
            protected StringCipher getDecryptor() { return answer -> answer.replace("\"ok\"", "\"opened\""); }
        };
        AtomicReference<com.alibaba.fastjson.JSONObject> answer = new AtomicReference<>();
        request.execute(RuntimeEnvironment.getApplication(), AppIdentity.getHost(), "{}", new RequestCallback<com.alibaba.fastjson.JSONObject>() {
            public void onSuccess(com.alibaba.fastjson.JSONObject result) { answer.set(result); }
            public void onFailure(String message) { }
        });
        assertEquals("opened", await(answer::get).getString("msg"));
    }

    @Test
    public void signedGetReachesBackendAndAnswerReachesCaller() throws Exception {
        BackendServer.clear();
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        ApiClient2.getInstance().sendSignedGet(answer::set, null);
        assertEquals(0, await(answer::get).getInt("code"));
        // A signed GET must reach the backend with appid in its query string.
        assertTrue(BackendServer.received().stream().anyMatch(r -> r.method.equals("GET") && r.path.contains("?appid=")));
    }

    @Test
    public void theAppsRequestsTakeTimeoutAndRetriesFromTheStartsNetworkConfig() {
        // Once retrying is switched on, the request is expected to use a 7000 ms timeout and no
        // retry attempts, so retrying the first timeout rethrows it.
        ApiRequest request = new ApiRequest(AppIdentity.getHost(), null, null, null);
        request.setShouldRetry(true);
        assertEquals(7000, request.getTimeoutMs());
        assertThrows(TimeoutError.class, () -> request.getRetryPolicy().retry(new TimeoutError()));
    }

    @Test
    public void protobufRequestRoundTrips() throws Exception {
        // position id 1: the body is the bytes 0x08 0x01, which a text trim would drop
        KuaiShouS2SBiddingBean.AdImpInfo req = KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(1).build();
        AtomicReference<Object> answer = new AtomicReference<>();
        ProtobufRequest.newBuilder(RuntimeEnvironment.getApplication(), KuaiShouS2SBiddingBean.AdImpInfo.getDefaultInstance())
                .setRequestMessage(req).url(AppIdentity.getHost()).method(1).success(answer::set).build().request();
        // The parsed answer must equal the sent message field for field.
        assertEquals(req, await(answer::get));
    }

    @Test
    public void matchRecordSentTwiceIsRequestedOnce() throws Exception {
        MatchRecord record = new MatchRecord();
        record.owner = "owner-1";
        record.testName = "test-once";
        // The same record is submitted twice back to back, then a third time after the first has
        // gone out. Only one request carrying its test name may reach the backend.
        RequestDeduper.getInstance().submit(record);
        RequestDeduper.getInstance().submit(record);
        // await treats null as "not yet", so the boolean is mapped to true or null.
        await(() -> BackendServer.received().stream().anyMatch(r -> r.text().contains("test-once")) ? true : null);
        // The sleeps give any duplicate request time to arrive, so a count of 1 means it was not
        // sent, rather than just late.
        Thread.sleep(300);
        RequestDeduper.getInstance().submit(record);
        Thread.sleep(300);
        assertEquals(1, BackendServer.received().stream().filter(r -> r.text().contains("test-once")).count());
    }
}

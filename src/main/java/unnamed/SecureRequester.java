/*
 * Sends caller-supplied JSON as one encrypted, Base64-encoded field inside the common request
 * parameters, using a lazily created single instance. Both post methods share encryptPayload,
 * which stamps the product code, app id and current time into the data before encrypting it.
 * postSecure also adds the session sequence number and keeps the queue's default retry policy,
 * while postWithTimeout skips the sequence and sets its own retry policy.
 */
package unnamed;

import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.syvetor.basis.net.ApiRequest;
import com.syvetor.basis.net.BaseRequester;
import com.syvetor.basis.net.NetConfigHelper;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppInfoProvider;
import com.syvetor.basis.utils.CipherUtils;
import com.syvetor.basis.utils.SessionState;
import com.syvetor.vipgift.StringDecoder;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class SecureRequester extends BaseRequester {
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile SecureRequester instance;

    public static SecureRequester getInstance() {
        if (instance == null) {
            synchronized (SecureRequester.class) {
                if (instance == null) {
                    instance = new SecureRequester();
                }
            }
        }
        return instance;
    }

    private SecureRequester() {
        super(AppContext.get());
    }

    @Override
    protected String getTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private String encryptPayload(JSONObject data) {
        try {
            // Writes into the caller's JSONObject, so the added fields stay in the caller's object
            // after the call.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.PRODUCT_CODE);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetConfigHelper.getAppId(context));
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

            // The JSON text's bytes are encrypted, then Base64-encoded with NO_WRAP so the result
            // has no line breaks and fits in one JSON string value.
            byte[] encrypted = CipherUtils.encrypt(data.toString().getBytes(), 3);
            return new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return data.toString();
        }
    }

    public RequestHandle postSecure(JSONObject data,
                                     Response.Listener<JSONObject> success,
                                     Response.ErrorListener failure) throws Exception {
        String url = NetConfigHelper.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), AppInfoProvider.isDebug());
        JSONObject wrapper = NetConfigHelper.buildBaseParams(context);

        // The sequence from SessionState goes into the caller's data before encryption, so it
        // travels inside the encrypted payload.
        int seq = SessionState.getInstance().getSequence();
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seq);

        // Only this one field of the wrapper carries the encrypted data; the rest goes through
        // encodeParams like an ordinary request.
        wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptPayload(data));

        ApiRequest request = new ApiRequest(url,
                NetConfigHelper.encodeParams(wrapper, AppInfoProvider.isDebug()), success, failure);
        request.setShouldCache(true);
        queue.add(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Encrypted request with a 5-second timeout and no retries.
     */
    public RequestHandle postWithTimeout(JSONObject data,
                                          Response.Listener<JSONObject> success,
                                          Response.ErrorListener failure) throws Exception {
        String url = NetConfigHelper.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), AppInfoProvider.isDebug());
        JSONObject wrapper = NetConfigHelper.buildBaseParams(context);
        // Unlike postSecure, no sequence number is added before encryption.
        wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptPayload(data));

        ApiRequest request = new ApiRequest(url,
                NetConfigHelper.encodeParams(wrapper, AppInfoProvider.isDebug()), success, failure);
        request.setShouldCache(true);
        // With zero retries the backoff multiplier never applies, so the single attempt is cut off
        // at 5000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0.0f));
        queue.add(request);
        return RequestHandle.wrap(request);
    }
}

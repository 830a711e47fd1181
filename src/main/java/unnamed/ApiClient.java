/*
 * Singleton network client on top of BaseNetClient, built from AdCore's application object.
 * fetchJson builds a relative path from product id, channel and optional params. It passes that
 * path through buildSignedUrl, which joins AppIdentity's host with getEndpoint(), and sends a
 * NetRequest. A reply goes to handleResponse, which unwraps its "data" object or reports an error,
 * while a transport failure goes to deliverError. postData sends a JSON body through
 * requestBuilder and only logs the outcome.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.net.AppIdentity;
import com.telmeno.core.base.net.BaseNetClient;
import com.telmeno.core.base.net.NetRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley API 客户端
 */
public class ApiClient extends BaseNetClient {

    /**
     * Initialization-on-demand holder: the JVM creates the instance the first time InstanceHolder
     * is touched, and class initialization makes that creation thread-safe without locking.
     */
    private static class InstanceHolder {
        private static final ApiClient instance = new ApiClient();
    }

    /**
     * Every caller gets the same client, so the constructor runs once, at the first call.
     */
    public static ApiClient getInstance() {
        long methodStart = System.currentTimeMillis();
        ApiClient result = InstanceHolder.instance;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1692773678712L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * AdCore.getApplication() must already return the application when getInstance is first
     * called, because the base client receives it here.
     */
    protected ApiClient() {
        super(AdCore.getApplication());
    }

    @Override
    protected String buildSignedUrl(String url) {
        long methodStart = System.currentTimeMillis();
        // Both fetchJson and postData resolve their relative paths here, with this client's
        // endpoint inserted between host and path.
        String result = AppIdentity.buildUrl(AppIdentity.getHost(), this.getEndpoint(), url);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1692773678712L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Asynchronous: the method returns after starting the request, and listener or errorListener
     * is called later through handleResponse or deliverError.
     */
    public void fetchJson(String params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long methodStart = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so if the primary channel is "" and the
        // fallback is "x", the channel is "x".
        String channel = TextUtils.isEmpty(AdCore.getPrimaryChannel()) ? AdCore.getFallbackChannel() : AdCore.getPrimaryChannel();
        String requestUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdCore.getConfig().getProductId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        // Params are appended only when non-empty, so null and "" params yield the same URL.
        if (!TextUtils.isEmpty(params)) {
            requestUrl += StringDecoder.decode(new byte[]{}, new byte[]{}) + params;
        }
        ((NetRequest) NetRequest.builder(AdCore.getApplication()).url(this.buildSignedUrl(requestUrl))
                .success(response -> ApiClient.handleResponse(listener, errorListener, response.toString()))
                .fail(error -> ApiClient.deliverError(errorListener, error)).build())
                .request();
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1692773678712L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理响应
     */
    private static void handleResponse(Response.Listener listener, Response.ErrorListener errorListener, String response) {
        long methodStart = System.currentTimeMillis();
        // For each response, one of listener or errorListener is called.
        try {
            // Only the top-level "data" member is passed on; optJSONObject gives null when it is
            // missing or not an object, and that case goes to the error listener.
            JSONObject jsonObject = new JSONObject(response).optJSONObject("data");
            if (jsonObject == null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                listener.onResponse(jsonObject);
            }
        } catch (JSONException e) {
            // A body that is not valid JSON is wrapped in a VolleyError, so callers see parse
            // failures through the same errorListener as network failures.
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1692773678712L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分发错误
     */
    private static void deliverError(Response.ErrorListener errorListener, VolleyError error) {
        long methodStart = System.currentTimeMillis();
        // Passes the Volley error through unchanged.
        errorListener.onErrorResponse(error);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1692773678712L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * POST请求
     */
    public void postData(String deviceId, String userId, String data) {
        long methodStart = System.currentTimeMillis();
        // The URL is built before the try block, so an exception here is not caught below.
        String url = this.buildSignedUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
            // The user id key is omitted entirely when userId is null or empty.
            if (!TextUtils.isEmpty(userId)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);

            // method(1) is Volley's POST code; success and failure are only logged, so postData's
            // caller never learns the result.
            this.requestBuilder().url(url).json(jsonObject).success(ApiClient::onPostSuccess)
                    .fail(ApiClient::onPostError).method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1692773678712L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void onPostSuccess(JSONObject response) {
        long methodStart = System.currentTimeMillis();
        LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1692773678712L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void onPostError(VolleyError error) {
        long methodStart = System.currentTimeMillis();
        // The Volley error's message is appended to the logged text.
        LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1692773678712L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getEndpoint() {
        long methodStart = System.currentTimeMillis();
        // The endpoint is a decoded constant, the same on each call.
        String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1692773678712L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return endpoint;
    }
}

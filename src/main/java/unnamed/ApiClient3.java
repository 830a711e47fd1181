/*
 * Singleton network client that sends encrypted JSON POST requests. getInstance lazily builds a
 * single instance on the application context. postRequest merges an action, a content string and
 * an app version number into the shared base parameters, encodes them and queues the request on
 * the inherited queue. Responses and errors go straight to the supplied Volley listeners, and the
 * returned handle wraps the queued request.
 */
package unnamed;

import com.android.volley.Response;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.NetConfigHelper;
import com.syvetor.basis.net.ApiRequest;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.AppInfoProvider;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class ApiClient3 extends BaseNetController {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile ApiClient3 instance;

    private ApiClient3() {
        super(AppContextHolder.get());
    }

    public static ApiClient3 getInstance() {
        if (instance == null) {
            synchronized (ApiClient3.class) {
                if (instance == null) {
                    instance = new ApiClient3();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getServiceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Any exception while building the body, such as from JSONObject.put, is thrown before
     * anything is queued; once queued, outcomes arrive only through listener or errorListener.
     */
    public RequestHandle postRequest(String action, String content, int appVersionNum, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetConfigHelper.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), AppInfoProvider.isDebug());
        JSONObject postBody = NetConfigHelper.buildBaseParams(context);
        postBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
        postBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        postBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appVersionNum);
        ApiRequest request = new ApiRequest(url, NetConfigHelper.encodeParams(postBody, AppInfoProvider.isDebug()), listener, errorListener);
        request.setEncrypted(true);
        queue.add(request);
        return RequestHandle.wrap(request);
    }

}

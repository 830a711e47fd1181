/*
 * Posts small JSON bodies to endpoints of a service through the request builder inherited from
 * BaseNetController. Each sender resolves a path with buildUrl, puts its arguments into a fresh
 * JSONObject and issues the request with method 1, which is POST in Volley's Request.Method
 * numbering, passing the caller's listeners on to the builder. Any exception raised while building
 * or issuing the request is logged under TAG and goes no further.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

public class BasicRequest extends BaseNetController {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected BasicRequest(Context context) {
        super(context);
    }


    @Override
    protected String getServiceName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Package-private; the caller's code goes into the body under a single key, and a
     * JSONException from put or a failure from the builder is logged rather than reaching the
     * caller.
     */
    void postString(String code, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            requestBuilder().url(url).json(body).success(listener).fail(errorListener).method(1).build().request();
        } catch (Exception e){
            LogUtils2.error(TAG, e);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike postString, the URL comes from the static endpoint field, and the three counters go
     * into the body as JSON numbers, not strings.
     */
    void postCounters(long launchCt, int release, int startCt, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(endpoint);
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), release);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), launchCt);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startCt);
            requestBuilder().url(url).json(body).success(listener).fail(errorListener).method(1).build().request();
        } catch (Exception e) {
            // Failures are both logged under TAG and printed, and no exception reaches the caller.
            LogUtils2.error(TAG, e);
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

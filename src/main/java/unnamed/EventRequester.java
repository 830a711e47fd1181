/*
 * Builds and queues the request that reports one match record, using a lazily created single
 * instance of the base requester. RequestDeduper is its caller.
 */
package unnamed;

import com.android.volley.Response;
import com.syvetor.basis.net.ApiRequest;
import com.syvetor.basis.net.BaseRequester;
import com.syvetor.basis.net.NetConfigHelper;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppInfoProvider;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class EventRequester extends BaseRequester {
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile EventRequester instance;

    protected EventRequester() {
        super(AppContext.get());
    }

    public static EventRequester getInstance() {
        if (instance == null) {
            synchronized (EventRequester.class) {
                if (instance == null) {
                    instance = new EventRequester();
                }
            }
        }
        return instance;
    }

    /**
     * Sends a match record to the server.
     */
    public RequestHandle postEvent(MatchRecord record,
                                    Response.Listener<JSONObject> success,
                                    Response.ErrorListener failure) throws Exception {
        // The path comes from a decoded string, and the debug flag picks the host variant. The
        // base params carry the common fields before the record's match, owner and test name are
        // added.
        String url = NetConfigHelper.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
            getHost(), AppInfoProvider.isDebug());
        JSONObject data = NetConfigHelper.buildBaseParams(context);
        // A failure while building the body, such as a JSONException, leaves through throws
        // Exception before anything is queued.
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.match);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.owner);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.testName);
        ApiRequest req = new ApiRequest(url,
            NetConfigHelper.encodeParams(data, AppInfoProvider.isDebug()), success, failure);
        req.setShouldCache(true);
        queue.add(req);
        // The returned handle wraps the same request object that was just added to the queue.
        return RequestHandle.wrap(req);
    }

    @Override
    protected String getTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

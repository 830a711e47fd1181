/*
 * A singleton network controller that sends JSON requests through a Volley queue. Every send
 * method follows the same steps: build the URL from a decoded path plus the host and debug flag,
 * gather parameters, wrap them in an ApiRequest, mark it encrypted, add it to the queue and return
 * a RequestHandle. Responses reach the caller's listener and error listener asynchronously. The
 * queue and context fields used here are inherited from BaseNetController.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentRegistry.ComponentProvider;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.ApiRequest;
import com.syvetor.basis.net.NetConfigHelper;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppInfoProvider;
import com.syvetor.basis.utils.CipherUtils;
import com.syvetor.basis.utils.UserInfoUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.sensorsdata.SensorsDataUtils;

import org.json.JSONObject;

public class ApiClient2 extends BaseNetController {

    /**
     * volatile makes the reference published in getInstance visible to other threads only after
     * construction finishes, which double-checked locking needs.
     */
    private static volatile ApiClient2 instance;

    private ApiClient2() {
        // The base class is built with the application-wide context from AppContext, so the
        // singleton does not hold onto a short-lived one.
        super(AppContext.getContext());
    }

    /**
     * The first null check skips locking once the instance exists. The second check, under the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static ApiClient2 getInstance() {
        if (instance == null) {
            synchronized (ApiClient2.class) {
                if (instance == null) {
                    instance = new ApiClient2();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getServiceName() {
        // This override supplies the base class with the service name, decoded at each call.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestHandle sendSignedGet(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // The only request data is the appid query plus a decoded suffix. No encoded parameter
        // body is passed below.
        String url = NetConfigHelper.buildUrl("?appid=" + NetConfigHelper.getAppId(AppContext.getContext()) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                getHost(), AppInfoProvider.isDebug());
        ApiRequest request = new ApiRequest(url, null, listener, errorListener);
        request.setEncrypted(true);
        queue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle sendWithDeviceInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetConfigHelper.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), AppInfoProvider.isDebug());
        JSONObject params = NetConfigHelper.getCommonParams(context);
        // Any exception here is only printed, and the request is still sent. For example, if
        // getDeviceId throws, the device info field stays set but the id and register time are
        // never added.
        try {
            String deviceInfo = SensorsDataUtils.getDeviceInfo();
            // A null or empty device info string leaves its field out entirely.
            if (!TextUtils.isEmpty(deviceInfo)) {
                // The bytes are encrypted with CipherUtils using argument 3, then Base64-encoded
                // without line breaks. The second String argument is the charset name used to turn
                // those bytes into text.
                byte[] encryptDeviceInfo = CipherUtils.encrypt(deviceInfo.getBytes(), 3);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new String(Base64.encode(encryptDeviceInfo, Base64.NO_WRAP),
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            String baseId = ComponentProvider.getInstance().getCore().getDeviceId();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), baseId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserInfoUtils.getInstance().getRegisterTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiRequest request = new ApiRequest(url, NetConfigHelper.encodeParams(params, AppInfoProvider.isDebug()), listener, errorListener);
        request.setEncrypted(true);
        queue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle sendWithCommonParams(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetConfigHelper.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), AppInfoProvider.isDebug());
        // This uses the three-argument variant of getCommonParams, unlike sendWithDeviceInfo and
        // sendWithStringParam.
        JSONObject params = NetConfigHelper.getCommonParams(context, false, false);
        ApiRequest request = new ApiRequest(url, NetConfigHelper.encodeParams(params, AppInfoProvider.isDebug()), listener, errorListener);
        request.setEncrypted(true);
        queue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle sendWithStringParam(String param, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetConfigHelper.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), AppInfoProvider.isDebug());
        JSONObject params = NetConfigHelper.getCommonParams(context);
        // With org.json, putting a null value removes the key, so a null param leaves the field
        // absent.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        ApiRequest request = new ApiRequest(url, NetConfigHelper.encodeParams(params, AppInfoProvider.isDebug()), listener, errorListener);
        request.setEncrypted(true);
        queue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle sendWithIntParam(int param, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // The app type is read before the URL and parameters are built and is sent alongside the
        // int argument.
        String type = AppContext.getType();
        String url = NetConfigHelper.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), AppInfoProvider.isDebug());
        JSONObject params = NetConfigHelper.getCommonParams(context, false, false);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        // The int is stored as a JSON number, not a string.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);

        ApiRequest request = new ApiRequest(url, NetConfigHelper.encodeParams(params, AppInfoProvider.isDebug()), listener, errorListener);
        request.setEncrypted(true);
        queue.add(request);
        return RequestHandle.wrap(request);
    }
}

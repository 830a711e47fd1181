/*
 * Builds, signs and queues the account HTTP requests used by AccountManager and the login flows.
 * Every public request method follows the same steps. It builds a URL through NetConfigHelper,
 * either from a path plus getApiPath or from the current host, a path and getSessionKey. It starts
 * from createBaseParams, adds its own fields, and signs them with the app info. The result goes
 * into an ApiRequest with retry enabled, which is added to the inherited requestQueue and returned
 * wrapped in a RequestHandle. Responses and errors go only to the listeners the caller passes in.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentRegistry.ComponentProvider;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.net.ApiRequest;
import com.syvetor.basis.net.BaseRequest;
import com.syvetor.basis.net.NetConfigHelper;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppInfoProvider;
import com.syvetor.basis.utils.DeviceInfo;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * 账号相关接口请求
 */
public class AccountRequest extends BaseRequest {
    /**
     * Only read and written inside the synchronized getInstance.
     */
    private static AccountRequest instance;

    /**
     * Built with the context from AppContext; callers normally go through getInstance.
     */
    protected AccountRequest() {
        super(AppContext.getContext());
    }

    /**
     * The whole method is synchronized, so every call takes the class lock, unlike the
     * double-checked AccountManager.getInstance.
     */
    public static synchronized AccountRequest getInstance() {
        if (instance == null) {
            instance = new AccountRequest();
        }
        return instance;
    }

    @Override
    protected String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Passed as the second argument of buildUrl in every path-based request below.
     */
    protected String getApiPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Copies seven LoadResult fields into the body. A null loadResult throws before anything is
     * queued. Android's JSONObject.put removes the key for a null value, so empty fields are
     * simply absent.
     */
    public RequestHandle requestLogin(LoadResult loadResult, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetConfigHelper.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), AppInfoProvider.getAppInfo());
        JSONObject requestData = NetConfigHelper.createBaseParams(context);
        requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loadResult.userId);
        requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loadResult.token);
        requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loadResult.phone);
        requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loadResult.code);
        requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loadResult.nickname);
        requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loadResult.avatar);
        requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loadResult.channel);
        // Signing happens after every field is put, so the signed payload includes all of them.
        ApiRequest request = new ApiRequest(url, NetConfigHelper.sign(requestData, AppInfoProvider.getAppInfo()), listener, errorListener);
        // Retry is switched on for every request this class sends.
        request.setShouldRetry(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Sends only the base parameters to the fixed path "/api/user/alipay/auth".
     */
    public RequestHandle requestSignedJson(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetConfigHelper.buildUrl("/api/user/alipay/auth", getApiPath(), AppInfoProvider.getAppInfo());
        JSONObject requestData = NetConfigHelper.createBaseParams(context);
        ApiRequest request = new ApiRequest(url, NetConfigHelper.sign(requestData, AppInfoProvider.getAppInfo()), listener, errorListener);
        request.setShouldRetry(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Sends the two ids from the authorization result; a null result throws before queueing.
     */
    public RequestHandle requestAlipayLogin(AlipayAuthBean result, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetConfigHelper.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), AppInfoProvider.getAppInfo());
        JSONObject requestData = NetConfigHelper.createBaseParams(context);
        requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.aliOpenId);
        requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.aliUserId);
        ApiRequest request = new ApiRequest(url, NetConfigHelper.sign(requestData, AppInfoProvider.getAppInfo()), listener, errorListener);
        request.setShouldRetry(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Used by AccountManager.fetchVipInfo; the body holds only the base parameters.
     */
    public RequestHandle requestAccountStatus(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetConfigHelper.buildUrl("/api/user/vip", getApiPath(), AppInfoProvider.getAppInfo());
        JSONObject requestData = NetConfigHelper.createBaseParams(context);
        ApiRequest request = new ApiRequest(url, NetConfigHelper.sign(requestData, AppInfoProvider.getAppInfo()), listener, errorListener);
        request.setShouldRetry(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Only the LoadResult's code is added to the base parameters.
     */
    public RequestHandle requestBindAccount(LoadResult loadResult, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetConfigHelper.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), AppInfoProvider.getAppInfo());
        JSONObject requestData = NetConfigHelper.createBaseParams(context);
        requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loadResult.code);
        ApiRequest request = new ApiRequest(url, NetConfigHelper.sign(requestData, AppInfoProvider.getAppInfo()), listener, errorListener);
        request.setShouldRetry(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Uses the host-based URL with the session key rather than getApiPath;
     * AccountManager.fetchUserInfo parses this response.
     */
    public RequestHandle requestUserProfile(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetConfigHelper.buildHostUrl(NetConfigHelper.getHost(AppInfoProvider.getAppInfo()), "/api/user/info", getSessionKey(), AppInfoProvider.getAppInfo());
        JSONObject requestData = NetConfigHelper.createBaseParams(context);
        int versionCode = DeviceInfo.getInstance().getVersionCode();
        // Version code is sent only when positive, so an unknown value of 0 is left out.
        if (versionCode > 0) {
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionCode);
        }
        String userId = ComponentProvider.getInstance().getUserService().getUserId();
        // User id is sent only when non-empty; on a first login there may be none.
        if (!TextUtils.isEmpty(userId)) {
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        }
        String channel = DeviceInfo.getInstance().getChannel();
        // Channel is always put, but a null channel removes the key again.
        requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        ApiRequest request = new ApiRequest(url, NetConfigHelper.sign(requestData, AppInfoProvider.getAppInfo()), listener, errorListener);
        request.setShouldRetry(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Host-based URL with the session key, carrying only the base parameters.
     */
    public RequestHandle requestRefreshSession(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetConfigHelper.buildHostUrl(NetConfigHelper.getHost(AppInfoProvider.getAppInfo()), StringDecoder.decode(new byte[]{}, new byte[]{}), getSessionKey(), AppInfoProvider.getAppInfo());
        JSONObject requestData = NetConfigHelper.createBaseParams(context);
        ApiRequest request = new ApiRequest(url, NetConfigHelper.sign(requestData, AppInfoProvider.getAppInfo()), listener, errorListener);
        request.setShouldRetry(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle requestWithStatus(int status, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetConfigHelper.buildHostUrl(NetConfigHelper.getHost(AppInfoProvider.getAppInfo()), StringDecoder.decode(new byte[]{}, new byte[]{}), getSessionKey(), AppInfoProvider.getAppInfo());
        JSONObject requestData = NetConfigHelper.createBaseParams(context);
        // The status value is always sent, including 0 or negatives, since there is no range
        // check.
        requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        ApiRequest request = new ApiRequest(url, NetConfigHelper.sign(requestData, AppInfoProvider.getAppInfo()), listener, errorListener);
        request.setShouldRetry(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }
}

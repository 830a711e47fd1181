package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentRegistry.ComponentProvider;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.NetParamsUtils;
import com.syvetor.basis.net.NetRequest;
import com.syvetor.basis.net.NetRequestHandle;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppInfoProvider;
import com.syvetor.basis.utils.CipherUtils;
import com.syvetor.basis.utils.DeviceUtils;
import com.syvetor.basis.utils.UserInfoManager;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class ApiClient2 extends BaseNetController {

    private static volatile ApiClient2 instance;

    private ApiClient2() {
        super(AppContext.getContext());
    }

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
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public NetRequestHandle sendSignedGet(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetParamsUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + NetParamsUtils.getPathParam(AppContext.getContext()) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                getHost(), AppInfoProvider.get());
        NetRequest request = new NetRequest(url, null, listener, errorListener);
        request.setEncrypt(true);
        requestQueue.add(request);
        return NetRequestHandle.from(request);
    }

    public NetRequestHandle sendWithDeviceInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetParamsUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), AppInfoProvider.get());
        JSONObject params = NetParamsUtils.getParamJsonObject(baseInfo);
        try {
            String deviceInfo = DeviceUtils.getDeviceInfo(baseInfo);
            if (!TextUtils.isEmpty(deviceInfo)) {
                byte[] encryptDeviceInfo = CipherUtils.encrypt(deviceInfo.getBytes(), 3);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new String(Base64.encode(encryptDeviceInfo, Base64.NO_WRAP),
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            String baseId = ComponentProvider.getInstance().getBaseComponent().getBaseId();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), baseId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserInfoManager.getInstance().getRegisterTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetRequest request = new NetRequest(url, NetParamsUtils.buildRequestBody(params, AppInfoProvider.get()), listener, errorListener);
        request.setEncrypt(true);
        requestQueue.add(request);
        return NetRequestHandle.from(request);
    }

    public NetRequestHandle sendWithCommonParams(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetParamsUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), AppInfoProvider.get());
        JSONObject params = NetParamsUtils.getCommonParams(baseInfo, false);
        NetRequest request = new NetRequest(url, NetParamsUtils.buildRequestBody(params, AppInfoProvider.get()), listener, errorListener);
        request.setEncrypt(true);
        requestQueue.add(request);
        return NetRequestHandle.from(request);
    }

    public NetRequestHandle sendWithStringParam(String param, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetParamsUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), AppInfoProvider.get());
        JSONObject params = NetParamsUtils.getParamJsonObject(baseInfo);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        NetRequest request = new NetRequest(url, NetParamsUtils.buildRequestBody(params, AppInfoProvider.get()), listener, errorListener);
        request.setEncrypt(true);
        requestQueue.add(request);
        return NetRequestHandle.from(request);
    }

    public NetRequestHandle sendWithIntParam(int param, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String type = AppContext.getType();
        String url = NetParamsUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), AppInfoProvider.get());
        JSONObject params = NetParamsUtils.getCommonParams(baseInfo, false);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);

        NetRequest request = new NetRequest(url, NetParamsUtils.buildRequestBody(params, AppInfoProvider.get()), listener, errorListener);
        request.setEncrypt(true);
        requestQueue.add(request);
        return NetRequestHandle.from(request);
    }
}

package unnamed;

import com.android.volley.Response;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.NetHelper;
import com.syvetor.basis.net.PostRequest;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.NetEnvironment;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class ApiClient3 extends BaseNetController {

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

    public RequestHandle postRequest(String action, String content, int appVersionNum, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetHelper.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), NetEnvironment.current());
        JSONObject postBody = NetHelper.createParams(sceneId);
        postBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
        postBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        postBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appVersionNum);
        PostRequest request = new PostRequest(url, NetHelper.buildBody(postBody, NetEnvironment.current()), listener, errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

}

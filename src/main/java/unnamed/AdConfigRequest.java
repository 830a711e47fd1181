package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.AppIdentity;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigRequest extends BaseNetController {
    protected AdConfigRequest(Context mContext) {
        super(mContext);
    }

    @Override
    protected String getServiceName() {
        long currentTimeMillis = System.currentTimeMillis();
        String serviceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serviceName;
    }

    private String getBaseUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        if (ServiceLocator.getService(IModuleSceneAdService.class).getNetMode() == 0) {
            String baseUrl = AppIdentity.getHost();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1692773678713L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baseUrl;
        } else {
            String baseUrl = AppIdentity.getHost();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1692773678713L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baseUrl;
        }
    }

    public void requestAdConfig(final String mode) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((NetRequest) NetRequest.builder(context)
                .url(url)
                .json(params)
                .method(1)
                .success(new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        long currentTimeMillis = System.currentTimeMillis();
                        handleResponse((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692773678713L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void handleResponse(JSONObject response){
                        long currentTimeMillis = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692773678713L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }


                })
                .fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692773678712L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                })
                .build()).request();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void requestAdWithType(final String mode, int type) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventReporter.selectLabel(type));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((NetRequest) NetRequest.builder(context)
                .url(url)
                .json(params)
                .method(1)
                .success(new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        long currentTimeMillis = System.currentTimeMillis();
                        handleResponse((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692773678713L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void handleResponse(JSONObject response){
                        long currentTimeMillis = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692773678713L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }


                })
                .fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1692773678713L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                })
                .build()).request();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected String buildUrl(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        String u = AppIdentity.buildUrl(getBaseUrl(), getServiceName(), url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return u;
    }

}

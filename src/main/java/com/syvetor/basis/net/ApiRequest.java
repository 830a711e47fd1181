package com.syvetor.basis.net;

import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.syvetor.basis.utils.CipherUtils;
import com.telmeno.core.base.net.StarbabaServerError;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import unnamed.InterceptorRegistry;
import unnamed.NetConfig;
import unnamed.RequestInterceptor;

/**
 * A POST of JSON to the app's backend (a GET where there is no body). Encrypted, its body goes as Base64 of CipherUtils mode 3. The answer is the
 * envelope {code, msg, data}: code 0 reaches the listener whole, another code the error listener.
 */
public class ApiRequest extends JsonRequest<JSONObject> {

    private final JSONObject body;
    private boolean encrypted;

    public ApiRequest(String url, JSONObject body, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        super(body == null ? Method.GET : Method.POST, url, body == null ? null : body.toString(), listener, errorListener);
        this.body = body;
        setShouldRetry(true);
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    /**
     * The timeout of the app's network config (kept in InterceptorRegistry at start); with retry, a failed request (a
     * server error too) is sent again up to its retries, where its interceptor decides so.
     */
    public void setShouldRetry(boolean shouldRetry) {
        RequestInterceptor interceptor = InterceptorRegistry.getRequestInterceptor();
        NetConfig config = interceptor.getNetConfig();
        setShouldRetryServerErrors(true);
        setRetryPolicy(new DefaultRetryPolicy(config.getTimeoutSeconds() * 1000, shouldRetry ? config.getRetries() : 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT) {
            @Override
            public void retry(VolleyError error) throws VolleyError {
                NetworkResponse answer = error.networkResponse;
                if (!interceptor.shouldRetry(answer == null ? 0 : answer.statusCode,
                        answer == null ? "" : new String(answer.data, StandardCharsets.UTF_8))) throw error;
                super.retry(error);
            }
        });
    }

    @Override
    public byte[] getBody() {
        if (!encrypted || body == null) return super.getBody();
        byte[] sealed = CipherUtils.encrypt(body.toString().getBytes(StandardCharsets.UTF_8), 3);
        return Base64.encode(sealed, Base64.NO_WRAP);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            JSONObject json = new JSONObject(new String(response.data, StandardCharsets.UTF_8));
            int code = json.optInt("code");
            if (code != 0) {
                StarbabaServerError error = new StarbabaServerError();
                error.setErrorCode(code);
                error.setMessage(json.optString("msg"));
                return Response.error(error);
            }
            return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}

package com.syvetor.basis.net;

import android.util.Base64;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.syvetor.basis.utils.CipherUtils;
import com.telmeno.core.base.net.StarbabaServerError;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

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
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    /** With retry, a request that timed out is sent once more. */
    public void setShouldRetry(boolean shouldRetry) {
        setRetryPolicy(new com.android.volley.DefaultRetryPolicy(com.android.volley.DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                shouldRetry ? 1 : 0, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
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

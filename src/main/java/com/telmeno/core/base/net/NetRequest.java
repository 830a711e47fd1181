/*
 * Turns a RequestBuilder's values into a Volley JsonObjectRequest that adds the identity header
 * and unwraps the backend envelope. createRequest overrides getHeaders to add the phead header on
 * top of Volley's own headers. It overrides parseNetworkResponse to decide success or failure from
 * the body's code, then applies the builder's retry policy when one was given.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A JSON request to the backend. Its answer is the envelope {code, msg, data}: code 0 reaches the success listener
 * whole, any other code reaches the error listener as a {@link StarbabaServerError}.
 */
public class NetRequest extends BaseNetRequest<NetRequest, JSONObject> {

    protected NetRequest(RequestBuilder builder) {
        super(builder);
    }

    public static RequestBuilder builder(Context context) {
        return RequestBuilder.create(context);
    }

    @Override
    protected Request<?> createRequest(String header, JSONObject data) {
        Request<JSONObject> request = new JsonObjectRequest(method, requestUrl, data, successListener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley's default header map is an empty immutable map, so it is copied before
                // the header is added.
                Map<String, String> headers = new HashMap<>(super.getHeaders());
                headers.put(AppIdentity.HEADER, header);
                return headers;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    JSONObject body = new JSONObject(new String(response.data, StandardCharsets.UTF_8));
                    // A missing code reads as 0, so a body without code counts as success. For
                    // example, {"code":5,"msg":"x"} becomes a StarbabaServerError with code 5 and
                    // message x.
                    int code = body.optInt("code");
                    if (code != 0) {
                        StarbabaServerError error = new StarbabaServerError();
                        error.setErrorCode(code);
                        error.setMessage(body.optString("msg"));
                        return Response.error(error);
                    }
                    return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
                } catch (Exception e) {
                    // A body that is not a JSON object, such as an HTML error page, reaches the
                    // error listener as a ParseError.
                    return Response.error(new ParseError(e));
                }
            }
        };
        if (retryPolicy != null) request.setRetryPolicy(retryPolicy);
        return request;
    }
}

/*
 * Sends signed, encoded JSON requests through one lazily built OkHttp client and reports the
 * outcome to Volley-style listeners. postJson builds a header JSON from AppIdentity, adds a
 * timestamp and a signature, and places it in a single HTTP header. It wraps params under one key,
 * encodes the payload and enqueues the call. The OkHttp callback decodes the reply and sorts it
 * into success (code 0), server error, missing body or parse error. It then hands the matching
 * notify method to ThreadDispatcher.postToMainThread, and each notify method logs the exchange
 * through logResponse or logError before calling the listener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.AppIdentity;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequests {
    /**
     * Used as the tag for every verbose line written by logResponse and logError.
     */
    protected static final String logTag = StringDecoder.decode(new byte[]{},new byte[]{});
    /** Single shared client, created on first use. */
    private static OkHttpClient client;

    /**
     * Get an OkHttp client instance to send http request.
     */
    public static OkHttpClient getHttpClient() {
        long startTime=System.currentTimeMillis();
        	// The first call builds the client with a 30-second connect timeout, retry on
        	// connection failure and a CallTimingListener on every call. Later calls return that
        	// same instance.
        	if (client == null) {
		            client = new OkHttpClient.Builder()
		                    .connectTimeout(30, TimeUnit.SECONDS)
		                    .eventListenerFactory(CallTimingListener.factory())
		                    .retryOnConnectionFailure(true)
		                    .build();
		        }
		
		        OkHttpClient result= client;long elapsed=System.currentTimeMillis() - startTime; if(elapsed>1692773679220L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}) ); return result;
    }

    public static void postJson(final Context context, final String url, final JSONObject params,
                                final com.android.volley.Response.Listener<JSONObject> listener,
                                final com.android.volley.Response.ErrorListener errorListener) {
        long startTime=System.currentTimeMillis();
		        // The timestamp is added before signing, so the signature covers it. The sign
		        // field is added only after it is computed, so it is not part of the signed
		        // content.
		        JSONObject jsonObject = AppIdentity.buildHeader(context);
		        try {
		            long timestamp = System.currentTimeMillis();
		            jsonObject.put("timestamp",timestamp);
		            String sign = EncodeUtils.sign(jsonObject);
		            jsonObject.put("sign",sign);
		        }catch (JSONException e){}
		        final String header = jsonObject.toString();
		        Headers.Builder headerBuilder = new Headers.Builder();
		        final String headerKey = AppIdentity.HEADER;
		        // addUnsafeNonAscii lets the header value carry non-ASCII characters, which
		        // Headers.Builder.add would reject.
		        headerBuilder.addUnsafeNonAscii(headerKey,header);
		
		        Request.Builder builder = new Request.Builder()
		                .url(url)
		                .headers(headerBuilder.build());
		
		        // With null params no body is attached, and the builder keeps OkHttp's default GET
		        // method instead of POST.
		        if (params != null) {
		            final JSONObject payload = new JSONObject();
		            try {
		                // The caller's params are nested under a single key of a new wrapper
		                // object. If that put fails, the trace is printed and the wrapper goes out
		                // empty.
		                payload.put(StringDecoder.decode(new byte[]{},new byte[]{}), params);
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
		            // The wrapper's JSON text is passed through EncodeUtils.encode, so the body
		            // holds the encoded string, not raw JSON.
		            RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{},new byte[]{})), EncodeUtils.encode(payload.toString()));
		            builder = builder.post(body);
		        }
		        Request request = builder.build();
		
		        // enqueue returns at once. Every listener call happens later, from the callback
		        // below.
		        getHttpClient().newCall(request).enqueue(new Callback() {
		            @Override
		            public void onFailure(Call call, IOException e) {
		                long startTime=System.currentTimeMillis();
		                	if (errorListener != null) {
			                    // Transport failures are reported only when an errorListener was
			                    // given. A null errorListener means the failure is silently
			                    // dropped.
			                    ThreadDispatcher.postToMainThread(() -> notifyFailure(call, header, params, e, errorListener));
			                }
		                long elapsed=System.currentTimeMillis() - startTime; if(elapsed>1692773679220L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}) );
            }

            // Logs the request with the exception, then gives the listener a VolleyError that
            // carries only the IOException's message.
            private static void notifyFailure(Call call, String header, JSONObject params, IOException e, com.android.volley.Response.ErrorListener listener) {
                long startTime=System.currentTimeMillis();
                	logError(call, params, header, e);
			                    listener.onErrorResponse(new VolleyError(e.getMessage()));
                long elapsed=System.currentTimeMillis() - startTime; if(elapsed>1692773679220L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}) );
            }

            @Override
            public void onResponse(Call call, Response response) {
                long startTime=System.currentTimeMillis();
                	try {
		                    ResponseBody responseBody = response.body();
		                    if (responseBody != null) {
		                        // The body is read as a string once, decoded with
		                        // EncodeUtils.decode, then parsed. A failure in any of these steps
		                        // falls to the catch below as a ParseError.
		                        String notEncodedResponse = responseBody.string();
		                        String responseStr = EncodeUtils.decode(notEncodedResponse);
		                        JSONObject jsonResponse = new JSONObject(responseStr);
		                        // optInt returns 0 when "code" is missing or not numeric, so a
		                        // reply with no code at all is treated as success. For example,
		                        // {"data":{}} reaches notifySuccess.
		                        int code = jsonResponse.optInt("code");
		                        if (code == 0) {
		                            if (listener != null) {
		                                ThreadDispatcher.postToMainThread(() -> notifySuccess(call, header, params, jsonResponse, listener));
		                            }
		                        } else {
		                            // For any non-zero code, "msg" (an empty string if absent) and
		                            // the code are copied into a StarbabaServerError for the error
		                            // listener.
		                            String message = jsonResponse.optString("msg");
		                            StarbabaServerError serverError = new StarbabaServerError();
		                            serverError.setErrorCode(code);
		                            serverError.setMessage(message);
		                            if (null != errorListener) {
		                                ThreadDispatcher.postToMainThread(() -> notifyServerError(call, header, params, jsonResponse, errorListener, serverError));
		                            }
		                        }
		                    } else {
		                        // A null body is reported as a ParseError wrapping a
		                        // NullPointerException. The exception's stack trace is copied onto
		                        // the error so both point to this callback.
		                        NullPointerException exception = new NullPointerException(StringDecoder.decode(new byte[]{},new byte[]{}));
		                        VolleyError error = new ParseError(exception);
		                        error.setStackTrace(exception.getStackTrace());
		                        if (null != errorListener) {
		                            ThreadDispatcher.postToMainThread(() -> notifyNullBody(call, header, params, exception, errorListener, error));
		                        }
		                    }
		                } catch (Exception e) {
		                    // The stack trace is printed only when LogUtils2 logging is enabled.
		                    if (LogUtils2.isEnabled()) {
		                        e.printStackTrace();
		                    }
		                    // Any exception from reading, decoding or parsing the body is wrapped
		                    // in a ParseError that carries the original stack trace.
		                    VolleyError error = new ParseError(e);
		                    error.setStackTrace(e.getStackTrace());
		                    if (null != errorListener) {
		                        ThreadDispatcher.postToMainThread(() -> notifyParseError(call, header, params, e, errorListener, error));
		                    }
		                }
                long elapsed=System.currentTimeMillis() - startTime; if(elapsed>1692773679220L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}) );
            }

            // Logs the whole decoded reply but passes the listener only its "data" object.
            // optJSONObject gives null when "data" is missing or not an object, so the listener
            // can receive null.
            private static void notifySuccess(Call call, String header, JSONObject params, JSONObject body, com.android.volley.Response.Listener<JSONObject> listener) {
                long startTime=System.currentTimeMillis();
                	logResponse(call, params, header, body);
                                listener.onResponse(body.optJSONObject("data"));
                long elapsed=System.currentTimeMillis() - startTime; if(elapsed>1692773679220L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}) );
            }

            // Logs the full reply, then hands the listener the StarbabaServerError built from its
            // code and msg.
            private static void notifyServerError(Call call, String header, JSONObject params, JSONObject body, com.android.volley.Response.ErrorListener listener, StarbabaServerError e) {
                long startTime=System.currentTimeMillis();
	                            logResponse(call, params, header, body);
	                            listener.onErrorResponse(e);
                long elapsed=System.currentTimeMillis() - startTime; if(elapsed>1692773679220L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}) );
            }

            // Logs the request with the NullPointerException's message, then delivers the prepared
            // ParseError.
            private static void notifyNullBody(Call call, String header, JSONObject params, NullPointerException e, com.android.volley.Response.ErrorListener listener, VolleyError error) {
                long startTime=System.currentTimeMillis();
	                            logError(call, params, header, e);
	                            listener.onErrorResponse(error);
                long elapsed=System.currentTimeMillis() - startTime; if(elapsed>1692773679220L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}) );
            }

            // Same as notifyNullBody, but for exceptions thrown while reading, decoding or parsing
            // the reply.
            private static void notifyParseError(Call call, String header, JSONObject params, Exception e, com.android.volley.Response.ErrorListener listener, VolleyError error) {
                long startTime=System.currentTimeMillis();
	                            logError(call, params, header, e);
	                            listener.onErrorResponse(error);
                long elapsed=System.currentTimeMillis() - startTime; if(elapsed>1692773679220L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}) );
            }
        });
        long elapsed=System.currentTimeMillis() - startTime; if(elapsed>1692773679220L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}) );
    }

    /**
     * Here body is the caller's request params and response is the decoded reply. When logging is
     * enabled, it writes the method, URL, params (empty if null), header and reply between fixed
     * lines.
     */
    private static void logResponse(Call call, JSONObject body, String header, JSONObject response) {
        long startTime=System.currentTimeMillis();
	        if (LogUtils2.isEnabled()) {
	                LogUtils2.verbose(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
	                LogUtils2.verbose(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
	                Request request = call.request();
	                LogUtils2.verbose(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + request.method());
	                LogUtils2.verbose(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + request.url());
	                LogUtils2.verbose(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + (body == null ? "" : body.toString()));
	                LogUtils2.verbose(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + header);
	                LogUtils2.verbose(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + response);
	                LogUtils2.verbose(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
	        }
        long elapsed=System.currentTimeMillis() - startTime; if(elapsed>1692773679220L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}) );
	    }

	    /**
	     * Mirrors logResponse, writing the exception's message in place of the reply.
	     */
	    private static void logError(Call call, JSONObject body, String header, Exception e) {
        long startTime=System.currentTimeMillis();
	        if (LogUtils2.isEnabled()) {
	                LogUtils2.verbose(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
	                LogUtils2.verbose(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
	                Request request = call.request();
	                LogUtils2.verbose(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + request.method());
	                LogUtils2.verbose(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + request.url());
	                LogUtils2.verbose(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + (body == null ? "" : body.toString()));
	                LogUtils2.verbose(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + header);
	                LogUtils2.verbose(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + e.getMessage());
	                LogUtils2.verbose(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
	        }
        long elapsed=System.currentTimeMillis() - startTime; if(elapsed>1692773679220L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}) );
    }
}

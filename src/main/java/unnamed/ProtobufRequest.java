/*
 * Sends a protobuf message over Volley and decodes the reply, which arrives as a
 * NetProtobuf.Response envelope whose code picks success or failure. A caller gets a Builder from
 * newBuilder with a prototype of the expected reply type, sets the request message, and calls
 * create or build. When the inherited BaseNetRequest machinery calls createRequest, it wraps
 * everything in a ProtobufVolleyRequest. The Volley request serializes the body, attaches the
 * header and parses the envelope. Its results flow back through this class's private
 * deliverResponse and deliverError, which log and then forward to the inherited successListener
 * and errorListener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.AppIdentity;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.RequestQueueManager;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @param <T> 应答Bean
 * @Description 带protobuf的Request
 */
public class ProtobufRequest<T extends Message> extends BaseNetRequest<ProtobufRequest<T>, T> {

    /**
     * Request payload taken from the builder; it may be null, in which case getBody of the Volley
     * request returns null and no body is sent.
     */
    private final Message message;
    /**
     * Instance of the expected reply type, used only as a factory: its newBuilderForType() gives
     * an empty builder that the envelope's data bytes are merged into.
     */
    private final T responsePrototype;


    /**
     * Only entry point that sets the response type, because Builder's constructor and
     * setResponseType are private; the queue comes from RequestQueueManager for the given context.
     */
    public static <T extends Message> Builder<T> newBuilder(Context context, T responsePrototype) {
        long measureStart = System.currentTimeMillis();
        Builder<T> builder = new Builder<T>(context, RequestQueueManager.getRequestQueue(context)).setResponseType(responsePrototype);
        long measureEnd = System.currentTimeMillis() - measureStart;
        if (measureEnd > 1692773679221L) {
            System.out.println(measureEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Copies the builder's message and prototype after the base class has taken its shared
     * settings, so both are fixed for the lifetime of this request.
     */
    protected ProtobufRequest(Builder<T> builder) {
        super(builder);
        this.message = builder.requestMessage;
        this.responsePrototype = builder.responseType;
        requestMode = 0;
    }

    /**
     * Called by the base class to produce the actual Volley request; requestUrl is the target
     * address, while the url argument is passed into the token slot of ProtobufVolleyRequest and
     * so becomes the AppIdentity.HEADER value when non-empty.
     */
    @Override
    protected Request<?> createRequest(final String url, final JSONObject jo) {
        final long start = System.currentTimeMillis();
        // 声明为final的变量,以便于内部类引用
        final ProtobufRequest<T> owner = this;
        // Both listeners route through this instance, so every outcome passes the logging in
        // deliverResponse or deliverError before reaching the caller's listeners.
        Request<?> request = new ProtobufVolleyRequest<T>(method, requestUrl, url, message,
                responsePrototype, new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                owner.deliverResponse(url, response);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                owner.deliverError(url, error);
            }
        });

        // A retry policy set on the base request wins; otherwise the default applies.
        if (null != retryPolicy) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // Volley grows the timeout by timeout times multiplier per retry, so this allows a
            // first attempt of 30 000 ms and one retry of 60 000 ms before the error is delivered.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        }

        // Logging below runs only when LogUtils2 is enabled; the request is already fully built,
        // so it has no effect on what is sent.
        if (LogUtils2.isEnabled()) {
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
            // Logs requestData when the base class holds one, and otherwise falls back to a JSON
            // rendering of the protobuf message, or an empty string when there is none.
            if (requestData != null) {
                LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestData.toString());
            } else {
                LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (message != null ? JsonFormat.printToString(message) : ""));
            }
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long temLong = System.currentTimeMillis() - start;
        if (temLong > 1692773679222L) {
            System.out.println(temLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Receives the decoded reply from ProtobufVolleyRequest, logs the call context, then hands the
     * reply to the inherited success listener.
     */
    private void deliverResponse(String url, Message response) {
        long start = System.currentTimeMillis();
        if (LogUtils2.isEnabled()) {
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (message != null ? JsonFormat.printToString(message) : ""));
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

            // The reply is rendered as JSON only when it is non-null and its class's simple name
            // differs from one fixed name; the inner null check is already guaranteed by the outer
            // condition.
            if (null != response
                    && !response.getClass().getSimpleName()
                    .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder
                        .decode(new byte[]{}, new byte[]{})
                        + (response != null ? JsonFormat.printToString(response) : ""));
            }
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // successListener is typed loosely in the base class, hence the unchecked cast; if no
        // listener was registered the reply is dropped silently.
        if (null != successListener) {
            @SuppressWarnings("unchecked")
            Response.Listener<Message> listener = (Response.Listener<Message>) successListener;
            listener.onResponse(response);
        }
        long temp = System.currentTimeMillis() - start;
        if (temp > 1692773679222L) {
            System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives Volley errors, including server-code errors and parse errors built in
     * handleResponse, logs them with the request context and passes them to the inherited error
     * listener unchanged.
     */
    private void deliverError(String url, VolleyError error) {
        long start = System.currentTimeMillis();
        if (LogUtils2.isEnabled()) {
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (message != null ? JsonFormat.printToString(message) : ""));
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (null != errorListener) {
            errorListener.onErrorResponse(error);
        }
        long temp = System.currentTimeMillis() - start;
        if (temp > 1692773679222L) {
            System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volley request that keeps the raw response bytes from the network thread and does the
     * protobuf decoding in deliverResponse, on Volley's delivery thread.
     */
    public static class ProtobufVolleyRequest<T extends Message> extends Request<byte[]> {

        private final MessageLite requestMessage;
        private final Response.Listener<T> listener;
        private final T prototype;
        private final String token;
        /**
         * Guards only the read of listener in handleResponse.
         */
        private final Object lock = new Object();

        public final static int DEFAULT_VALUE = 0;

        /**
         * Volley calls this after parseNetworkResponse succeeds; the envelope is decoded here
         * rather than during parsing, so envelope failures reach the error listener through
         * handleResponse.
         */
        @Override
        protected void deliverResponse(byte[] response) {
            long start = System.currentTimeMillis();
            handleResponse(response);
            long temp = System.currentTimeMillis() - start;
            if (temp > 1692773679221L) {
                System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Parameter order matters: the third argument is the header token, not the URL, and
         * callers in this document pass createRequest's url argument there.
         */
        public ProtobufVolleyRequest(int method, String url, String token, MessageLite requestMessage, T prototype, Response.Listener<T> listener, Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.token = token;
            this.requestMessage = requestMessage;
            this.listener = listener;
            this.prototype = prototype;
        }

        @Override
        public String getBodyContentType() {
            long start = System.currentTimeMillis();
            String test = StringDecoder.decode(new byte[]{}, new byte[]{});
            long temp = System.currentTimeMillis() - start;
            if (temp > 1692773679221L) {
                System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return test;
        }

        /**
         * With a non-empty token the result is a fresh map holding only that one header, and the
         * headers from super.getHeaders() are not merged in; with a null or empty token the
         * superclass headers are returned as they are.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long start = System.currentTimeMillis();
            if (!TextUtils.isEmpty(token)) {
                Map<String, String> header = new HashMap<>();
                header.put(AppIdentity.HEADER, token);
                long temp = System.currentTimeMillis() - start;
                if (temp > 1692773679221L) {
                    System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return header;
            }
            Map<String, String> head = super.getHeaders();
            long temp = System.currentTimeMillis() - start;
            if (temp > 1692773679221L) {
                System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return head;
        }

        /**
         * Serializes the protobuf message to its wire bytes on each call.
         */
        @Override
        public byte[] getBody() {
            long start = System.currentTimeMillis();
            if (requestMessage != null) {
                byte[] arrays = requestMessage.toByteArray();
                long temp = System.currentTimeMillis() - start;
                if (temp > 1692773679221L) {
                    System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return arrays;
            }
            long temp = System.currentTimeMillis() - start;
            if (temp > 1692773679221L) {
                System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        /**
         * Does no decoding: the body bytes are passed through with cache metadata from
         * HttpHeaderParser. Any exception, for example from header parsing, turns into a
         * ParseError.
         */
        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long start = System.currentTimeMillis();
            try {
                Response<byte[]> result = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
                long temp = System.currentTimeMillis() - start;
                if (temp > 1692773679221L) {
                    System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception e) {
                Response<byte[]> result = Response.error(new ParseError(e));
                long temp = System.currentTimeMillis() - start;
                if (temp > 1692773679221L) {
                    System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }


        /**
         * Decodes the envelope and dispatches by its code: 0 means success and builds a T from the
         * data field, while any other code becomes an error carrying the server's code and
         * message.
         */
        @SuppressWarnings("unchecked")
        protected void handleResponse(byte[] response) {
            long start = System.currentTimeMillis();

            try {
                // Throws InvalidProtocolBufferException on bytes that are not a valid envelope;
                // the catch below turns it into a ParseError.
                NetProtobuf.Response result = NetProtobuf.Response.parseFrom(response);
                if (LogUtils2.isEnabled()) {
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(result));
                }

                switch (result.getCode()) {
                    case 0:
                        if (listener != null) {
                            // only the listener is read under the lock; the callback runs outside it
                            Response.Listener<T> responseListener;
                            synchronized (lock) {
                                responseListener = listener;
                            }
                            // The merge can also throw InvalidProtocolBufferException when the
                            // data field does not match T, and that lands in the same catch. The
                            // cast is unchecked but holds because the builder comes from the T
                            // prototype.
                            responseListener.onResponse((T) prototype.newBuilderForType().mergeFrom(result.getData()).build());
                        }
                        break;
                    default:
                        // Example: code 3 with msg "x" yields an error with errorCode 3 and
                        // message "x", delivered through Volley's deliverError to the error
                        // listener passed to the constructor.
                        StarbabaServerError error = new StarbabaServerError();
                        error.setErrorCode(result.getCode());
                        error.setMessage(result.getMsg());
                        deliverError(error);
                        break;

                }
            } catch (InvalidProtocolBufferException e) {
                if (LogUtils2.isEnabled()) {
                    e.printStackTrace();
                }
                // The ParseError takes the protobuf exception's stack trace, so logs point at the
                // decode site.
                VolleyError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
            long temp = System.currentTimeMillis() - start;
            if (temp > 1692773679221L) {
                System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Collects the request message and reply prototype on top of the shared BaseBuilder settings;
     * create() checks the URL before building.
     */
    public static class Builder<T extends Message> extends BaseNetRequest.BaseBuilder {
        private Message requestMessage;
        private T responseType;

        /**
         * Widens create() to the base builder's return type so generic callers can build without
         * knowing T.
         */
        @Override
        public BaseNetRequest build() {
            long start = System.currentTimeMillis();
            BaseNetRequest test = create();
            long temp = System.currentTimeMillis() - start;
            if (temp > 1692773679221L) {
                System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return test;
        }

        private Builder(Context ctx, RequestQueue requestQueue) {
            super(ctx, requestQueue);
        }

        /**
         * Accepts any message type for the request body, independent of the reply type T; passing
         * null leaves the request without a body.
         */
        public <M extends Message> Builder<T> setRequestMessage(M request) {
            long start = System.currentTimeMillis();
            requestMessage = request;

            long temp = System.currentTimeMillis() - start;
            if (temp > 1692773679221L) {
                System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        private Builder<T> setResponseType(T response) {
            long start = System.currentTimeMillis();
            responseType = response;

            long temp = System.currentTimeMillis() - start;
            if (temp > 1692773679221L) {
                System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        /**
         * Validates and constructs: a missing requestJson is replaced by an empty JSONObject so
         * later code never sees null, and a null requestUrl throws IllegalArgumentException before
         * any request exists.
         */
        public ProtobufRequest<T> create() {
            long start = System.currentTimeMillis();
            if (requestJson == null) {
                requestJson = new JSONObject();
            }

            if (requestUrl == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long temp = System.currentTimeMillis() - start;
                if (temp > 1692773679221L) {
                    System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;

            }
            ProtobufRequest<T> test = new ProtobufRequest<T>(this);
            long temp = System.currentTimeMillis() - start;
            if (temp > 1692773679221L) {
                System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return test;

        }

    }

}

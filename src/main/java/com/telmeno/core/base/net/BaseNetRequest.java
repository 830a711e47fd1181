/*
 * Describes one backend request in two steps. A BaseBuilder subclass collects the URL, method,
 * JSON body, retry policy and listeners, and its build() makes a BaseNetRequest that copies them
 * into its own fields. request() then builds the identity header from the context, asks the
 * subclass's createRequest for a Volley request and adds that request to the builder's queue. S is
 * the request's own type, and T is the type the success listener receives.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import org.json.JSONObject;

/**
 * One request to the backend, made by a builder: {@link #request()} puts the Volley request that the subclass
 * creates on the queue, with the SDK's identity header.
 */
public abstract class BaseNetRequest<S extends BaseNetRequest<S, T>, T> {

    protected final Context context;
    protected final RequestQueue requestQueue;
    /**
     * A Volley Request.Method value; if the builder never sets it, it stays 0, which Volley treats
     * as GET.
     */
    protected int method;
    protected String requestUrl;
    protected JSONObject requestData;
    protected RetryPolicy retryPolicy;
    protected Response.Listener<T> successListener;
    protected Response.ErrorListener errorListener;
    protected int requestMode;

    /**
     * Takes each builder value at construction, so later builder calls do not change this request;
     * requestData is the same JSONObject instance, though, so editing that object afterwards does
     * change it.
     */
    @SuppressWarnings("unchecked")
    protected BaseNetRequest(BaseBuilder builder) {
        context = builder.context;
        requestQueue = builder.requestQueue;
        method = builder.method;
        requestUrl = builder.requestUrl;
        requestData = builder.requestJson;
        retryPolicy = builder.retryPolicy;
        successListener = builder.successListener;
        errorListener = builder.errorListener;
    }

    /** The Volley request for {@link #requestUrl}; header is the identity header's JSON text. */
    protected abstract Request<?> createRequest(String header, JSONObject data);

    /**
     * The header is rebuilt on each call, so it carries the package version read at send time.
     * Each call adds a new Volley request, so calling this twice sends the request twice.
     */
    public void request() {
        requestQueue.add(createRequest(AppIdentity.buildHeader(context).toString(), requestData));
    }

    /**
     * The setters return BaseBuilder<T>, so a chain of calls loses the subclass type; each
     * subclass supplies its own build().
     */
    public abstract static class BaseBuilder<T> {
        protected final Context context;
        protected final RequestQueue requestQueue;
        protected int method;
        protected String requestUrl;
        protected JSONObject requestJson;
        protected RetryPolicy retryPolicy;
        protected Response.Listener<T> successListener;
        protected Response.ErrorListener errorListener;

        protected BaseBuilder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
        }

        public BaseBuilder<T> url(String url) {
            requestUrl = url;
            return this;
        }

        public BaseBuilder<T> json(JSONObject json) {
            requestJson = json;
            return this;
        }

        public BaseBuilder<T> method(int method) {
            this.method = method;
            return this;
        }

        public BaseBuilder<T> retryPolicy(RetryPolicy policy) {
            retryPolicy = policy;
            return this;
        }

        public BaseBuilder<T> success(Response.Listener<T> listener) {
            successListener = listener;
            return this;
        }

        public BaseBuilder<T> fail(Response.ErrorListener listener) {
            errorListener = listener;
            return this;
        }

        public abstract BaseNetRequest build();
    }
}

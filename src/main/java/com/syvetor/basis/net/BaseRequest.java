package com.syvetor.basis.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.telmeno.core.base.net.RequestQueueManager;

/** Base of the app's requests to its backend: the context, the Volley queue and the service the URLs lead to. */
public abstract class BaseRequest {

    protected final Context context;
    protected final RequestQueue requestQueue;

    protected BaseRequest(Context context) {
        this.context = context;
        this.requestQueue = RequestQueueManager.getRequestQueue(context);
    }

    protected abstract String getBaseUrl();

    /** The service part of this request's URLs. */
    protected String getSessionKey() {
        return getBaseUrl();
    }
}
